// Stand-in for the server's banner Pattern: only named by the project.
package org.bukkit.block.banner;

/**
 * Empty here; Bukkit's Pattern holds a dye color and a pattern type.
 */
public class Pattern {
}
