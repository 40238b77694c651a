/*
 * Checks printer mode with no printer plugins loaded. A player is in printer mode only between
 * being added and removed through its Bukkit entity.
 */
package com.fenvalin.winespigot.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvalin.winespigot.TestServer;

import java.nio.file.Path;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PrinterUtilTest {
    @Test
    void withoutPrinterPluginsOnlyThePlayersPutInPrinterModeAreInIt(@TempDir Path dir) throws Exception {
        TestServer.load(dir, null);
        EntityPlayer player = new EntityPlayer(new WorldServer("world"));

        assertFalse(PrinterUtil.playerIsInPrinter(player));
        PrinterUtil.addPlayerToPrinter(player.getBukkitEntity());
        assertTrue(PrinterUtil.playerIsInPrinter(player));
        // Membership is per player, so a fresh player in the same world is not in printer mode.
        assertFalse(PrinterUtil.playerIsInPrinter(new EntityPlayer(new WorldServer("world"))));
        PrinterUtil.removePlayerFromPrinter(player.getBukkitEntity());
        assertFalse(PrinterUtil.playerIsInPrinter(player));
    }
}
