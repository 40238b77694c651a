/*
 * A beacon state: a tile state holding an inventory, adding nothing.
 */
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public interface Beacon extends TileState, InventoryHolder {

}
