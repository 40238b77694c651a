// Stand-in for the server's Block interface: only named by the project.
package org.bukkit.block;

public interface Block {
}
