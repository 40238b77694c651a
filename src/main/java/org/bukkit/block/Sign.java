package org.bukkit.block;

/**
 * Represents a captured state of either a sign, or a wall sign.
 *
 */
public interface Sign extends TileState {

    /**
     * Gets all lines of text on the sign. Note that there are only 4 lines on a
     * sign. Use {@link Sign#getLine(int)} to obtain the contents of each of the
     * lines.
     *
     * @return array containing all lines of text from the sign
     */
    public String[] getLines();

    /**
     * Gets the line of text at the specified index.
     * <p>
     * For example, getLine(0) will return the first line of text.
     *
     * @param index Line number to get the text from, starting at 0
     * @return Text on the given line
     * @throws IndexOutOfBoundsException Thrown when the line does not exist
     */
    public String getLine(int index) throws IndexOutOfBoundsException;

    /**
     * Sets the line of text at the specified index.
     * <p>
     * For example, setLine(0, text) will set the first line of text.
     * <p>
     * Note that the line will be truncated to 15 characters if it is longer.
     *
     * @param index Line number to set the text at, starting from 0
     * @param line New text to set at the specified index
     * @throws IndexOutOfBoundsException If the index is out of the range 0..3
     */
    public void setLine(int index, String line) throws IndexOutOfBoundsException;
}
