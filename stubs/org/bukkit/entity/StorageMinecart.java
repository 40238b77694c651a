// Stand-in for the server's StorageMinecart: a minecart with an inventory.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface StorageMinecart extends Entity {
    Inventory getInventory();
}
