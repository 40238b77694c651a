package org.bukkit.block;

/**
 * Represents a captured state of either a command block.
 */
public interface CommandBlock extends TileState {

    /**
     * Gets the command run by this command block
     *
     * @return Command text
     */
    String getCommand();

    /**
     * Sets the command run by this command block
     *
     * @param command New command
     */
    void setCommand(String command);

    /**
     * Gets the name of this command block
     *
     * @return Name of this command block
     */
    String getName();

    /**
     * Sets the name of this command block
     *
     * @param name New name
     */
    void setName(String name);
}
