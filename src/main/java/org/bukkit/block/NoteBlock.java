package org.bukkit.block;

import org.bukkit.Instrument;
import org.bukkit.Note;

/**
 * Represents a captured state of either a note block.
 */
public interface NoteBlock extends TileState {

    /**
     * Get the note currently in this note block.
     *
     * @return note
     */
    public Note getNote();

    /**
     * Get the note currently in this note block.
     *
     * @return note
     */
    @Deprecated
    public byte getRawNote();

    /**
     * Set the note for this note block.
     *
     * @param note Note object to set the block to
     */
    public void setNote(Note note);

    /**
     * Set the note for this note block.
     *
     * @param note note value to set the block to
     */
    @Deprecated
    public void setRawNote(byte note);

    /**
     * Plays the note for this note block.
     *
     * @return true if successful, otherwise false. The block must remain a
     *     note block with a valid note for this to be successful
     */
    public boolean play();

    /**
     * Plays the note for this note block.
     *
     * @param instrument The instrument to use
     * @param note The note to play
     *
     * @return true if successful, otherwise false. The block must remain a
     *     note block with a valid note for this to be successful
     */
    @Deprecated
    public boolean play(byte instrument, byte note);

    /**
     * Plays an arbitrary note for this note block
     *
     * @param instrument The instrument to use
     * @param note The note to play
     *
     * @return true if successful, otherwise false. The block must remain a
     *     note block with a valid note for this to be successful
     */
    public boolean play(Instrument instrument, Note note);
}
