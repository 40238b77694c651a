// Stand-in for the server's ContainerBlock: a block with an inventory.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public interface ContainerBlock {
    Inventory getInventory();
}
