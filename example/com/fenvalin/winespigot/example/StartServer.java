/*
 * Starts the server in the order the code needs: the server instance is set before anything calls
 * Bukkit, and the options load before /fps is made, since its constructor builds the menu from
 * them.
 */
package com.fenvalin.winespigot.example;

import com.fenvalin.winespigot.WineSpigotConfig;
import com.fenvalin.winespigot.commands.FPSCommand;

import java.io.File;

import net.minecraft.server.v1_8_R3.DispenserRegistry;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * Does the server's part at start, on the stand-in server in stubs/: makes the server, bootstraps,
 * loads the options file (the first argument, wine.yml by default) and registers /fps.
 */
public class StartServer {
    public static void main(String[] args) {
        Bukkit.setServer(new CraftServer());
        DispenserRegistry.c();
        WineSpigotConfig.init(new File(args.length > 0 ? args[0] : "wine.yml"));
        Bukkit.getCommandMap().register("winespigot", new FPSCommand());
    }
}
