/*
 * Gives tests one entry point for loading options. load sets the server only once, because Bukkit
 * refuses a second server, then points WineSpigotConfig at wine.yml in the given directory.
 */
package com.fenvalin.winespigot;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.v1_8_R3.DispenserRegistry;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * Starts the stand-in server as the start example does, then loads wine.yml from dir, first
 * written with yaml when that is not null.
 */
public final class TestServer {
    public static File load(Path dir, String yaml) throws IOException {
        if (Bukkit.getServer() == null) Bukkit.setServer(new CraftServer());
        DispenserRegistry.c();
        File file = dir.resolve("wine.yml").toFile();
        // With null the file is left as found, so a test can write broken text first or let the
        // first load create the defaults.
        if (yaml != null) write(file, yaml);
        WineSpigotConfig.init(file);
        return file;
    }

    public static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
