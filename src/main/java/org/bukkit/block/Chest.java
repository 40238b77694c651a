package org.bukkit.block;

import org.bukkit.inventory.Inventory;

/**
 * Represents a captured state of a chest.
 */
public interface Chest extends TileState, ContainerBlock {

    /**
     * Returns the inventory of the block. If the block is a double-chest, this
     * method will not return the top and bottom inventories, which do not
     * actually exist if there are two blocks. Instead, it will return a
     * non-placeable inventory which is not an instance of DoubleChestInventory
     * and is not linked to the location or any blocks.
     *
     * @return The inventory.
     */
    Inventory getBlockInventory();
}
