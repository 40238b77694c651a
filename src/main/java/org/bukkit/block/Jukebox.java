package org.bukkit.block;

import org.bukkit.Material;

/**
 * Represents a captured state of a Jukebox.
 */
public interface Jukebox extends TileState {

    /**
     * Gets the record that is currently playing on this jukebox, if any.
     *
     * @return Currently playing Record, or null
     */
    public Material getPlaying();

    /**
     * Sets the record to play on this jukebox.
     * <p>
     * Does not play the record or have any effect if the jukebox is out of
     * range or if there is no record in the jukebox.
     *
     * @param record The record to set or null
     */
    public void setPlaying(Material record);

    /**
     * Check if the jukebox has a record in it.
     *
     * @return Whether or not a record is in this jukebox
     */
    public boolean isPlaying();

    /**
     * Ejects the current record and stops the song this Jukebox is playing
     * @return true if a record is ejected, false if no record was present in
     *         this Jukebox.
     */
    public boolean eject();
}
