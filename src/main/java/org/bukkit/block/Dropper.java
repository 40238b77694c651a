package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

/**
 * Represents a Dropper.
 */
public interface Dropper extends TileState, InventoryHolder {

    /**
     * Attempts to drop the contents of this block.
     */
    public void drop();
}
