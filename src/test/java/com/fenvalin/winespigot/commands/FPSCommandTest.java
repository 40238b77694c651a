/*
 * Drives the fps command end to end. A test server is loaded from a temporary config file and the
 * command is registered in the command map. Dispatching the command from a player opens a 27-slot
 * menu whose items mirror that player's packet-blocking settings. Each click goes through
 * handleClick, which flips one setting, messages the player and redraws that slot in the already
 * open inventory. Editing the config file and then calling reloadConfig changes the title and item
 * names the next time the menu opens.
 */
package com.fenvalin.winespigot.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvalin.winespigot.TestServer;
import com.fenvalin.winespigot.WineSpigotConfig;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FPSCommandTest {
    @TempDir
    Path dir;
    /**
     * Config file written by TestServer.load, which the reload test edits in place.
     */
    private File file;
    private FPSCommand command;
    private CraftPlayer player;

    @BeforeEach
    void start() throws Exception {
        // Each test starts from a freshly written config; the second argument carries extra YAML
        // text, none here.
        file = TestServer.load(dir, null);
        command = new FPSCommand();
        Bukkit.getCommandMap().register("winespigot", command);
        player = new EntityPlayer(new WorldServer("world")).getBukkitEntity();
    }

    /**
     * The dispatch must report the command as handled, and the menu is read from the top inventory
     * of the view it opened.
     */
    private Inventory openMenu() {
        assertTrue(Bukkit.getCommandMap().dispatch(player, "fps"));
        return player.getOpenInventory().getTopInventory();
    }

    /**
     * Checks the item type, the data value, the display name and a lore of exactly one line;
     * colour codes appear as section-sign prefixes.
     */
    private static void assertItem(ItemStack item, Material type, int data, String name, String lore) {
        assertSame(type, item.getType());
        assertEquals(data, item.getDurability());
        assertEquals(name, item.getItemMeta().getDisplayName());
        assertEquals(Collections.singletonList(lore), item.getItemMeta().getLore());
    }

    @Test
    void menuOpensTogglesAndReloads() throws Exception {
        assertSame(command, FPSCommand.getInstance());
        Inventory menu = openMenu();

        assertEquals("\u00a7bFPS Menu", menu.getTitle());
        assertEquals(27, menu.getSize());
        assertItem(menu.getItem(10), Material.SAND, 0, "\u00a7eSand", "\u00a77Toggled: ON");
        assertItem(menu.getItem(11), Material.TNT, 0, "\u00a7cTnT", "\u00a77Toggled: ON");
        assertItem(menu.getItem(12), Material.PISTON_BASE, 0, "\u00a76Pistons", "\u00a77Toggled: ON");
        assertItem(menu.getItem(13), Material.RECORD_12, 0, "\u00a74Explosion Sounds", "\u00a77Toggled: ON");
        assertItem(menu.getItem(14), Material.REDSTONE, 0, "\u00a74Redstone", "\u00a77Toggled: ON");
        assertItem(menu.getItem(15), Material.MOB_SPAWNER, 0, "\u00a7bSpawner", "\u00a77Toggled: ON");
        assertItem(menu.getItem(16), Material.FEATHER, 0, "\u00a7fExplosions", "\u00a77Toggled: ON");
        assertItem(menu.getItem(22), Material.CARPET, 14, "\u00a7cFull TNT Visibility", "\u00a77Toggled: ON");
        // Slot 0 holds filler glass with data 7 and a blank lore line.
        assertItem(menu.getItem(0), Material.STAINED_GLASS_PANE, 7, "\u00a77", "");

        // Turning sand OFF sets blockSandPackets to true, so OFF means these packets are blocked.
        // The icon also swaps to wool with data 4.
        command.handleClick(player, 10);
        assertEquals(Collections.singletonList("\u00a7eToggled sand packets \u00a7cOFF\u00a7e."), player.messages);
        assertTrue(player.getFPSSettings().isBlockSandPackets());
        assertItem(menu.getItem(10), Material.WOOL, 4, "\u00a7eSand", "\u00a77Toggled: OFF");

        command.handleClick(player, 10);
        assertEquals("\u00a7eToggled sand packets \u00a7aON\u00a7e.", player.messages.get(1));
        assertFalse(player.getFPSSettings().isBlockSandPackets());
        assertItem(menu.getItem(10), Material.SAND, 0, "\u00a7eSand", "\u00a77Toggled: ON");

        // Clicking filler sends no message and leaves the very same ItemStack object in the slot.
        ItemStack glass = menu.getItem(0);
        command.handleClick(player, 0);
        assertEquals(2, player.messages.size());
        assertSame(glass, menu.getItem(0));

        // The quoted replacement matches the YAML value exactly, and the & codes in the file
        // become section signs once the config reloads.
        TestServer.write(file, TestServer.read(file).replace("&bFPS Menu", "&aMy Menu").replace("'&eSand'", "'&eFalling Sand'"));
        WineSpigotConfig.reloadConfig();
        menu = openMenu();
        assertEquals("\u00a7aMy Menu", menu.getTitle());
        assertEquals("\u00a7eFalling Sand", menu.getItem(10).getItemMeta().getDisplayName());
    }

    @Test
    void eachToggleFlipsItsOwnSettingWithItsOwnMessage() {
        Inventory menu = openMenu();
        // One click on each of the other seven toggles turns them all OFF. Every other block flag
        // becomes true while sand stays unblocked.
        for (int slot : new int[]{11, 12, 13, 14, 15, 16, 22}) {
            command.handleClick(player, slot);
        }
        EntityPlayer handle = player.getHandle();
        assertTrue(handle.blockTnTPackets && handle.blockPistonPackets && handle.blockExplosionSounds && handle.blockRedstonePackets
                && handle.blockSpawnerPackets && handle.blockExplosionParticles && handle.minimalTNTVisibility);
        assertFalse(handle.blockSandPackets);
        // Messages arrive in click order, so index 6 belongs to slot 22.
        assertEquals("\u00a7eToggled tnt packets \u00a7cOFF\u00a7e.", player.messages.get(0));
        assertEquals("\u00a7eToggled full TNT visibility \u00a7cOFF\u00a7e.", player.messages.get(6));
        // The carpet's data value goes from 14 when the toggle is ON to 0 when it is OFF.
        assertItem(menu.getItem(22), Material.CARPET, 0, "\u00a7cFull TNT Visibility", "\u00a77Toggled: OFF");

        // A second look at the menu shows the player's own state.
        assertItem(openMenu().getItem(11), Material.WOOL, 14, "\u00a7cTnT", "\u00a77Toggled: OFF");
    }

    @Test
    void onlyAPlayerGetsTheMenuAndOnlyWhenItIsEnabled() {
        List<String> console = new ArrayList<>();
        // A message-collecting lambda acts as a non-player sender. The command still counts as
        // handled, but the sender is told nothing and no menu opens.
        assertTrue(Bukkit.getCommandMap().dispatch(console::add, "fps"));
        assertTrue(console.isEmpty());

        // With the menu disabled in config, the dispatch still succeeds but no inventory is
        // opened.
        WineSpigotConfig.fpsMenuEnabled = false;
        assertTrue(Bukkit.getCommandMap().dispatch(player, "fps"));
        assertNull(player.getOpenInventory());
    }
}
