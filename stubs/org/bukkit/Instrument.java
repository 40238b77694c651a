// Stand-in for the server's Instrument: only named by the project.
package org.bukkit;

/**
 * Unlike Bukkit's Instrument, this has no instruments.
 */
public enum Instrument {
}
