// Stand-in for the server's PersistentDataContainer: only named by the project.
package org.bukkit.persistence;

public interface PersistentDataContainer {
}
