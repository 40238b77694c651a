// Stand-in for the server's BlockFace: only named by the project.
package org.bukkit.block;

/**
 * No constants here; Bukkit's BlockFace lists the directions, such as NORTH and UP.
 */
public enum BlockFace {
}
