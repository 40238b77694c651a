package org.bukkit.block;

import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.block.banner.Pattern;

/**
 * Represents a captured state of a banner
 */
public interface Banner extends TileState {

    /**
     * Gets the base color of this banner
     *
     * @return The base color
     */
    public DyeColor getBaseColor();

    /**
     * Sets the base color for this banner
     *
     * @param color The new color
     */
    public void setBaseColor(DyeColor color);

    /**
     * Returns the list of patterns associated with this banner
     *
     * @return The patterns associated with this banner
     */
    public List<Pattern> getPatterns();

    /**
     * Sets the patterns associated with this banner
     *
     * @param patterns The new patterns to associate with this banner
     */
    public void setPatterns(List<Pattern> patterns);

    /**
     * Adds a new pattern to this banner
     *
     * @param pattern The pattern to add to this banner
     */
    public void addPattern(Pattern pattern);

    /**
     * Gets the pattern at the specific index
     *
     * @param i The index to check
     * @return Resulting pattern at the given index
     */
    public Pattern getPattern(int i);

    /**
     * Removes the pattern at the specific index
     *
     * @param i The index to remove
     * @return The removed pattern
     */
    public Pattern removePattern(int i);

    /**
     * Sets the pattern at the given index
     *
     * @param i The index to replace
     * @param pattern The pattern to replace at that index
     */
    public void setPattern(int i, Pattern pattern);

    /**
     * Returns the number of patterns associated with this banner
     *
     * @return The number of patterns
     */
    public int numberOfPatterns();
}
