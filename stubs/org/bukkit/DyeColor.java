// Stand-in for the server's DyeColor: only named by the project.
package org.bukkit;

/**
 * Unlike Bukkit's DyeColor, this has no colours.
 */
public enum DyeColor {
}
