// Stand-in for the server's Bukkit: static access to the one server.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.CommandMap;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        // Overwrites any earlier server, unlike Bukkit, which throws when one is already set.
        Bukkit.server = server;
    }

    public static Logger getLogger() {
        return server.getLogger();
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static CommandMap getCommandMap() {
        return server.getCommandMap();
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return server.createInventory(owner, size, title);
    }
}
