// Stand-in for the server's SkullType: only named by the project.
package org.bukkit;

/**
 * No constants here, unlike Bukkit's SkullType, which lists the skull kinds.
 */
public enum SkullType {
}
