/*
 * Builds one shared 27-slot template filled with glass from the loaded options. On each /fps the
 * player gets a fresh copy, with the eight toggle items drawn from that player's FPSSettings.
 * Clicks come back through handleClick, which flips the one setting bound to the slot, sends the
 * matching message and redraws every toggle. Slot numbers, item types, names and messages are
 * static WineSpigotConfig fields read at each call. Only the title and glass are fixed when the
 * template is built, so rebootInventory must run again before changes to them show.
 */
package com.fenvalin.winespigot.commands;

import com.fenvalin.winespigot.WineSpigotConfig;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.FPSSettings;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The /fps command. It opens a menu of the eight FPS toggles, each showing the player's own state,
 * and flips a toggle when its slot is clicked. "On" means the player gets those packets or effects.
 * The server makes it once at start.
 */
public class FPSCommand extends Command {
    /**
     * Set by the constructor, so it holds the most recently made command.
     */
    private static FPSCommand instance;

    /**
     * Built from the options now loaded: the title and glass in every slot. The toggles are drawn
     * on each player's own copy.
     */
    private Inventory menu;

    public FPSCommand() {
        super("fps");
        instance = this;
        // Needs the options loaded and a server set, since it reads WineSpigotConfig and calls
        // Bukkit.createInventory.
        rebootInventory();
    }

    /**
     * Null until the server has made the command.
     */
    public static FPSCommand getInstance() {
        return instance;
    }

    /**
     * Replaces the template rather than editing it, so menus already opened keep their items and
     * only later /fps calls see the new title and glass.
     */
    public void rebootInventory() {
        // 27 slots is three rows of nine; the title's & colour codes are translated first.
        menu = Bukkit.createInventory(null, 27, color(WineSpigotConfig.fpsMenuTitle));
        // One glass stack is built and set into every slot; toggles overwrite their slots only in
        // the per-player copies.
        ItemStack glass = item(Material.STAINED_GLASS_PANE, WineSpigotConfig.glassData, WineSpigotConfig.glassName, WineSpigotConfig.glassLore);
        for (int slot = 0; slot < menu.getSize(); slot++) {
            menu.setItem(slot, glass);
        }
    }

    /**
     * Opens the menu for a player, when the menu is enabled. Any other sender gets nothing.
     */
    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Returning true in every case keeps Bukkit from printing the command's usage text, even
        // when nothing opens.
        if (!(sender instanceof Player) || !WineSpigotConfig.fpsMenuEnabled) return true;

        Player player = (Player) sender;
        // The new inventory takes the template's size and title and is filled slot by slot, so
        // drawing this player's toggles never changes the shared template.
        Inventory inventory = Bukkit.createInventory(null, menu.getSize(), menu.getTitle());
        for (int slot = 0; slot < menu.getSize(); slot++) {
            inventory.setItem(slot, menu.getItem(slot));
        }
        drawToggles(inventory, player.getFPSSettings());
        player.openInventory(inventory);
        return true;
    }

    /**
     * The server hands over each click on the menu. A click on a toggle flips it, tells the player
     * and redraws the toggles; a click on glass changes nothing. No click takes an item out.
     */
    public void handleClick(Player player, int slot) {
        FPSSettings settings = player.getFPSSettings();
        String message;
        // Branches are tried in this order, so if two options share a slot number, a click only
        // ever flips the first of them.
        if (slot == WineSpigotConfig.sandSlot) {
            settings.setBlockSandPackets(!settings.isBlockSandPackets());
            // The flag is read after the flip. If sand packets are now blocked, the player has
            // just turned the toggle off; for example, false becomes true and toggleOffSand is
            // sent.
            message = settings.isBlockSandPackets() ? WineSpigotConfig.toggleOffSand : WineSpigotConfig.toggleOnSand;
        } else if (slot == WineSpigotConfig.tntSlot) {
            settings.setBlockTnTPackets(!settings.isBlockTnTPackets());
            message = settings.isBlockTnTPackets() ? WineSpigotConfig.toggleOffTNT : WineSpigotConfig.toggleOnTNT;
        } else if (slot == WineSpigotConfig.pistonSlot) {
            settings.setBlockPistonPackets(!settings.isBlockPistonPackets());
            message = settings.isBlockPistonPackets() ? WineSpigotConfig.toggleOffPistons : WineSpigotConfig.toggleOnPistons;
        } else if (slot == WineSpigotConfig.redstoneSlot) {
            settings.setBlockRedstonePackets(!settings.isBlockRedstonePackets());
            message = settings.isBlockRedstonePackets() ? WineSpigotConfig.toggleOffRedstone : WineSpigotConfig.toggleOnRedstone;
        } else if (slot == WineSpigotConfig.spawnerSlot) {
            settings.setBlockSpawnerPackets(!settings.isBlockSpawnerPackets());
            message = settings.isBlockSpawnerPackets() ? WineSpigotConfig.toggleOffSpawner : WineSpigotConfig.toggleOnSpawner;
        } else if (slot == WineSpigotConfig.explosionSlot) {
            settings.setBlockExplosionParticles(!settings.isBlockExplosionParticles());
            message = settings.isBlockExplosionParticles() ? WineSpigotConfig.toggleOffExplosionParticles : WineSpigotConfig.toggleOnExplosionParticles;
        } else if (slot == WineSpigotConfig.explosionSoundsSlot) {
            settings.setBlockExplosionSounds(!settings.isBlockExplosionSounds());
            message = settings.isBlockExplosionSounds() ? WineSpigotConfig.toggleOffExplosionSounds : WineSpigotConfig.toggleOnExplosionSounds;
        } else if (slot == WineSpigotConfig.minimalTNTSlot) {
            // Minimal visibility is the "off" state: on means full TNT visibility.
            settings.setMinimalTNTVisibility(!settings.isMinimalTNTVisibility());
            message = settings.isMinimalTNTVisibility() ? WineSpigotConfig.toggleOffMinimalTNT : WineSpigotConfig.toggleOnMinimalTNT;
        } else {
            // Any other slot, glass included, returns here with no message and no redraw.
            return;
        }
        player.sendMessage(color(message));
        // Expects the player's open top inventory to be the menu copy made in execute.
        drawToggles(player.getOpenInventory().getTopInventory(), settings);
    }

    /**
     * Each item is "on" when its block flag is false, meaning the player still receives those
     * packets. If two slots coincide, the later line overwrites the earlier one.
     */
    private static void drawToggles(Inventory inventory, FPSSettings settings) {
        inventory.setItem(WineSpigotConfig.sandSlot, toggle(WineSpigotConfig.sandToggleName, WineSpigotConfig.sandToggleLore, !settings.isBlockSandPackets(),
                WineSpigotConfig.sandIsOn, WineSpigotConfig.sandIsOnData, WineSpigotConfig.sandIsOff, WineSpigotConfig.sandIsOffData));
        inventory.setItem(WineSpigotConfig.tntSlot, toggle(WineSpigotConfig.tntToggleName, WineSpigotConfig.tntToggleLore, !settings.isBlockTnTPackets(),
                WineSpigotConfig.tntIsOn, WineSpigotConfig.tntIsOnData, WineSpigotConfig.tntIsOff, WineSpigotConfig.tntIsOffData));
        inventory.setItem(WineSpigotConfig.pistonSlot, toggle(WineSpigotConfig.pistonToggleName, WineSpigotConfig.pistonToggleLore, !settings.isBlockPistonPackets(),
                WineSpigotConfig.pistonIsOn, WineSpigotConfig.pistonIsOnData, WineSpigotConfig.pistonIsOff, WineSpigotConfig.pistonIsOffData));
        inventory.setItem(WineSpigotConfig.redstoneSlot, toggle(WineSpigotConfig.redstoneToggleName, WineSpigotConfig.redstoneToggleLore, !settings.isBlockRedstonePackets(),
                WineSpigotConfig.redstoneIsOn, WineSpigotConfig.redstoneIsOnData, WineSpigotConfig.redstoneIsOff, WineSpigotConfig.redstoneIsOffData));
        inventory.setItem(WineSpigotConfig.spawnerSlot, toggle(WineSpigotConfig.spawnerToggleName, WineSpigotConfig.spawnerToggleLore, !settings.isBlockSpawnerPackets(),
                WineSpigotConfig.spawnerIsOn, WineSpigotConfig.spawnerIsOnData, WineSpigotConfig.spawnerIsOff, WineSpigotConfig.spawnerIsOffData));
        inventory.setItem(WineSpigotConfig.explosionSlot, toggle(WineSpigotConfig.explosionToggleName, WineSpigotConfig.explosionToggleLore, !settings.isBlockExplosionParticles(),
                WineSpigotConfig.explosionIsOn, WineSpigotConfig.explosionIsOnData, WineSpigotConfig.explosionIsOff, WineSpigotConfig.explosionIsOffData));
        inventory.setItem(WineSpigotConfig.explosionSoundsSlot, toggle(WineSpigotConfig.explosionSoundsToggleName, WineSpigotConfig.explosionSoundsToggleLore, !settings.isBlockExplosionSounds(),
                WineSpigotConfig.explosionSoundsIsOn, WineSpigotConfig.explosionSoundsIsOnData, WineSpigotConfig.explosionSoundsIsOff, WineSpigotConfig.explosionSoundsIsOffData));
        inventory.setItem(WineSpigotConfig.minimalTNTSlot, toggle(WineSpigotConfig.minimalTNTToggleName, WineSpigotConfig.minimalTNTToggleLore, !settings.isMinimalTNTVisibility(),
                WineSpigotConfig.minimalTNTIsOn, WineSpigotConfig.minimalTNTIsOnData, WineSpigotConfig.minimalTNTIsOff, WineSpigotConfig.minimalTNTIsOffData));
    }

    /**
     * The on or off item of a toggle, with {STATUS} in each lore line replaced by the ON or OFF word.
     */
    private static ItemStack toggle(String name, List<String> lore, boolean on, Material onType, int onData, Material offType, int offData) {
        // Example: lore "&7Now {STATUS}" with thingIsOn "&aON" becomes "&7Now &aON"; item then
        // colours the line, so codes inside the status word are translated too.
        String status = on ? WineSpigotConfig.thingIsOn : WineSpigotConfig.thingIsOff;
        // A new list leaves the configured lore list unchanged between draws.
        List<String> lines = new ArrayList<>();
        for (String line : lore) {
            lines.add(line.replace("{STATUS}", status));
        }
        // The on and off states may use different materials and data values, while the name and
        // lore are shared.
        return on ? item(onType, onData, name, lines) : item(offType, offData, name, lines);
    }

    private static ItemStack item(Material type, int data, String name, List<String> lore) {
        // The data value is narrowed to short and becomes the damage value that selects the block
        // variant.
        ItemStack item = new ItemStack(type, 1, (short) data);
        // getItemMeta returns a copy, so the edits take effect only once the meta is set back
        // below.
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(color(name));
        List<String> lines = new ArrayList<>();
        for (String line : lore) {
            lines.add(color(line));
        }
        meta.setLore(lines);
        item.setItemMeta(meta);
        return item;
    }

    private static String color(String text) {
        // Turns & followed by a valid code character into the section sign that Minecraft reads as
        // formatting; any other & stays.
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
