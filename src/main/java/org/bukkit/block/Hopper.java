/*
 * A hopper state: a tile state holding an inventory, adding nothing else.
 */
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public interface Hopper extends TileState, InventoryHolder {

}
