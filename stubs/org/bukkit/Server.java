// Stand-in for the server's Server interface: its logger, plugins, commands and inventories.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.CommandMap;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {
    /**
     * Only four of Bukkit's Server methods are declared here.
     */
    Logger getLogger();

    PluginManager getPluginManager();

    CommandMap getCommandMap();

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
