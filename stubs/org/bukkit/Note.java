// Stand-in for the server's Note: only named by the project.
package org.bukkit;

public class Note {
}
