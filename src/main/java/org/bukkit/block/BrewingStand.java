package org.bukkit.block;

import org.bukkit.inventory.BrewerInventory;

/**
 * Represents a captured state of either a brewing stand.
 */
public interface BrewingStand extends TileState, ContainerBlock {

    /**
     * Gets the brewing time for this brewing stand.
     *
     * @return Brewing time in ticks remaining
     */
    int getBrewingTime();

    /**
     * Sets the brewing time for this brewing stand.
     *
     * @param brewTime Brewing time in ticks remaining.
     */
    void setBrewingTime(int brewTime);

    /**
     * Narrows the inherited inventory return type to BrewerInventory, so callers need no cast.
     */
    @Override
    BrewerInventory getInventory();
}
