// Stand-in for the server's Player: messages, open inventories and FPS settings.
package org.bukkit.entity;

import org.bukkit.FPSSettings;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface Player extends Entity, CommandSender {
    FPSSettings getFPSSettings();

    InventoryView openInventory(Inventory inventory);

    InventoryView getOpenInventory();
}
