// Stand-in for the server's CraftServer: the one server, with its logger, plugins, commands and inventories.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.CommandMap;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public class CraftServer implements Server {
    private final Logger logger = Logger.getLogger("Minecraft");
    private final PluginManager pluginManager = new PluginManager();
    private final CommandMap commandMap = new CommandMap();

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CommandMap getCommandMap() {
        return commandMap;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // No size check here, unlike CraftServer, which rejects sizes that are not a multiple of
        // 9.
        return new CraftInventory(owner, size, title);
    }
}
