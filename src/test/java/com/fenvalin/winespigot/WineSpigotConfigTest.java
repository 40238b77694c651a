/*
 * Drives WineSpigotConfig through TestServer.load on a fresh temporary directory for each test. It
 * checks the static fields the load fills, the text written back and the query methods. Because
 * the options are static, each test loads its own file before asserting. The edited YAML mixes
 * valid values with wrong types, unknown names, duplicates and reversed corners to show how each
 * option treats bad input.
 */
package com.fenvalin.winespigot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvalin.winespigot.object.KnockbackProfile;
import com.fenvalin.winespigot.region.InvisRegion;

import java.io.File;
import java.nio.file.Path;
import java.util.Collections;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.EntityTNTPrimed;
import net.minecraft.server.v1_8_R3.Items;
import net.minecraft.server.v1_8_R3.MinecraftServer;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WineSpigotConfigTest {
    @TempDir
    Path dir;

    /**
     * Each bad entry is deliberate: 'yes' is a string where a boolean is read; NOT_A_BLOCK, NOPE
     * and x are unknown names or numbers; GLASS appears twice; and the region corners are swapped.
     */
    private static final String EDITED = String.join("\n",
            "explosion:",
            "  knockback-arrows: 'yes'",
            "obsidian-destroyer:",
            "  obsidian-durability: 9",
            "  custom-durabilities: ['GLASS:3:2.5', 'NOT_A_BLOCK:5', 'SAND', 'STONE:x']",
            "items:",
            "  enderpearl: {max-stack-size: 8}",
            "entities:",
            "  item:",
            "    max-stack-sizes: ['GLASS:7', 'GLASS:8']",
            "protection-blocks:",
            "  types: [DIAMOND_BLOCK]",
            "invis-regions:",
            "  arena:",
            "    r1: {x1: 20, x2: 10, y1: 5, y2: 1, z1: 3, z2: 0}",
            "combat:",
            "  knockback:",
            "    sprinting-horizontal-modifier: 2.0",
            "    entity-specific:",
            "      PLAYER: {horizontal: 0.9}",
            "server:",
            "  mob-ai-bypass:",
            "    arena: [PRIMED_TNT]",
            "  random-tick-exceptions: [SAND, NOPE]",
            "  hard-place-distance-limit: 0",
            "  fps-menu:",
            "    sand-toggle: {off-type: NOPE}",
            "");

    @Test
    void firstLoadWritesEveryDefault() throws Exception {
        File file = TestServer.load(dir, null);

        String written = TestServer.read(file);
        // These compare exact text, so the header and the writer's block layout, with list dashes
        // at the parent key's indent, are part of what is checked.
        assertTrue(written.startsWith("# This is the main configuration for WineSpigot.\n"));
        assertTrue(written.contains("explosion:\n  sound-distance-modifier: 1.0\n"));
        assertTrue(written.contains("  disable-sounds: false\n"));
        assertTrue(written.contains("  obsidian-durability: 4\n"));
        assertTrue(written.contains("invis-regions:\n  world-name:\n    region1:\n      x1: 150\n"));
        assertTrue(written.contains("mob-ai-bypass:\n    world-one:\n    - VILLAGER\n"));
        assertEquals(4, WineSpigotConfig.obsidianDurability);
        // 5000 for SAND is a default item stack size; the edited test shows that all defaults are
        // dropped once the list is given.
        assertEquals(5000, (int) WineSpigotConfig.maxEntityItemStackSizes.get(Material.SAND));
        assertEquals(1, WineSpigotConfig.invisRegions.get("world-name").size());
        assertEquals(256, WineSpigotConfig.hardPlaceDistanceLimit);
    }

    @Test
    void editedValuesListsAndSectionsAreReadAndReloaded() throws Exception {
        File file = TestServer.load(dir, EDITED);

        assertEquals(9, WineSpigotConfig.obsidianDurability);
        // A value of the wrong type reads as the option's default.
        assertTrue(WineSpigotConfig.allowArrowShooting);
        // 'GLASS:3:2.5' reads as durability 3 and resistance 2.5. A bare 'SAND' falls back to
        // durability 1 and resistance 10, and 'STONE:x' also keeps durability 1. 'NOT_A_BLOCK:5'
        // is skipped, which leaves three entries.
        assertEquals(3, (int) WineSpigotConfig.durabilityMap.get(Material.GLASS.getId()).a());
        assertEquals(2.5f, WineSpigotConfig.durabilityMap.get(Material.GLASS.getId()).b());
        assertEquals(1, (int) WineSpigotConfig.durabilityMap.get(Material.SAND.getId()).a());
        assertEquals(10f, WineSpigotConfig.durabilityMap.get(Material.SAND.getId()).b());
        assertEquals(1, (int) WineSpigotConfig.durabilityMap.get(Material.STONE.getId()).a());
        assertEquals(3, WineSpigotConfig.durabilityMap.size());
        // Of the duplicate GLASS entries the later one, 8, wins, and no default sizes remain.
        assertEquals(Collections.singletonMap(Material.GLASS, 8), WineSpigotConfig.maxEntityItemStackSizes);
        assertEquals(Collections.singletonList(Material.DIAMOND_BLOCK.getId()), WineSpigotConfig.protectionBlockTypes);
        // NOPE is dropped from the list instead of failing the load, unlike an unknown protection
        // block.
        assertEquals(Collections.singleton(Material.SAND), WineSpigotConfig.randomTickExceptions);
        // A limit of 0 is read as -1.
        assertEquals(-1, WineSpigotConfig.hardPlaceDistanceLimit);
        // An unknown off-type leaves the sand toggle's default off item, WOOL with data 4.
        assertSame(Material.WOOL, WineSpigotConfig.sandIsOff);
        assertEquals(4, WineSpigotConfig.sandIsOffData);

        // The corners were given high first; the region still spans x 10..20, y 1..5, z 0..3.
        WorldServer arena = new WorldServer("arena");
        EntityPlayer player = new EntityPlayer(arena);
        player.locX = 15;
        player.locY = 3;
        player.locZ = 2;
        InvisRegion region = WineSpigotConfig.invisRegions.get("arena").iterator().next();
        assertTrue(region.insideRegion(player));
        // Giving invis-regions replaces the default world-name section rather than adding to it.
        assertFalse(WineSpigotConfig.invisRegions.containsKey("world-name"));

        // The edited values are kept in the file, and the missing options are added.
        String written = TestServer.read(file);
        assertTrue(written.contains("obsidian-durability: 9\n"));
        assertTrue(written.contains("obsidian-resistance: 20.0\n"));

        // The running item takes the stack size only on a reload while the server is up.
        assertEquals(8, WineSpigotConfig.enderpearlMaxStackSize);
        // After the first load the field is 8 but the item still reports 16; only the reload made
        // after a MinecraftServer exists changes the item.
        assertEquals(16, Items.ENDER_PEARL.getMaxStackSize());
        TestServer.write(file, written.replace("obsidian-durability: 9", "obsidian-durability: 12"));
        new MinecraftServer();
        // The reload reads the file again, so it sees the edit to 12 written just above.
        WineSpigotConfig.reloadConfig();
        assertEquals(12, WineSpigotConfig.obsidianDurability);
        assertEquals(8, Items.ENDER_PEARL.getMaxStackSize());
    }

    @Test
    void optionQueries() throws Exception {
        TestServer.load(dir, EDITED);
        WorldServer arena = new WorldServer("arena");
        EntityPlayer player = new EntityPlayer(arena);
        EntityTNTPrimed tnt = new EntityTNTPrimed(arena, 0, 0, 0);

        KnockbackProfile playerProfile = WineSpigotConfig.getFromEntity(player);
        // PLAYER's entity-specific section sets horizontal 0.9 and takes defaults for the rest,
        // 0.36 vertical and 1.0 sprinting horizontal, without inheriting the edited global 2.0.
        assertEquals(0.9, playerProfile.kbHorizontalModifier);
        assertEquals(0.36, playerProfile.kbVerticalModifier);
        assertEquals(1.0, playerProfile.kbSprintingHorizontal);
        // Primed TNT has no specific section, so it gets the global profile: the default 0.4
        // horizontal with the edited 2.0 sprinting horizontal.
        KnockbackProfile defaultProfile = WineSpigotConfig.getFromEntity(tnt);
        assertEquals(0.4, defaultProfile.kbHorizontalModifier);
        assertEquals(2.0, defaultProfile.kbSprintingHorizontal);
        assertEquals(1.0, defaultProfile.kbSprintingVertical);

        // mob-ai-bypass is per world. PRIMED_TNT is listed for arena only, so the same kind of
        // entity in world "other" is refused, as is a player in arena.
        assertTrue(WineSpigotConfig.aiAllowed(tnt));
        assertFalse(WineSpigotConfig.aiAllowed(player));
        assertFalse(WineSpigotConfig.aiAllowed(new EntityTNTPrimed(new WorldServer("other"), 0, 0, 0)));

        NBTTagCompound compound = new NBTTagCompound();
        assertFalse(WineSpigotConfig.bypassesMapDisable(null));
        assertFalse(WineSpigotConfig.bypassesMapDisable(compound));
        compound.setBoolean("other", true);
        assertFalse(WineSpigotConfig.bypassesMapDisable(compound));
        // Only the key's presence counts: even set to false, it still bypasses.
        compound.setBoolean("bypass-map-disable", false);
        assertTrue(WineSpigotConfig.bypassesMapDisable(compound));
    }

    @Test
    void badYamlIsRefusedAndTheFileLeftAsItWas() throws Exception {
        String broken = "explosion:\n  disable-sounds: [true\n";
        File file = dir.resolve("wine.yml").toFile();
        TestServer.write(file, broken);

        // The load fails and the file is not rewritten, so the user's text survives.
        assertThrows(RuntimeException.class, () -> TestServer.load(dir, null));
        assertEquals(broken, TestServer.read(file));
    }

    @Test
    void anUnknownProtectionBlockStopsTheLoadAndTheSave() throws Exception {
        String yaml = "protection-blocks:\n  types: [NOT_A_BLOCK]\n";

        // An unknown protection block fails the whole load before anything is written back, unlike
        // unknown names in the other lists.
        assertThrows(IllegalArgumentException.class, () -> TestServer.load(dir, yaml));
        assertEquals(yaml, TestServer.read(dir.resolve("wine.yml").toFile()));
    }

    @Test
    void theOldInstaFallKeyMovesToTheNewOne() throws Exception {
        File file = TestServer.load(dir, "entities:\n  insta-falling:\n    insta-falls-onto-sand: true\n");

        assertTrue(WineSpigotConfig.sandInstafallsOnSand);
        // The old key is removed from the file once its value moves to the new key.
        assertFalse(TestServer.read(file).contains("insta-falls-onto-sand"));
        // The setting now comes from the new key alone.
        WineSpigotConfig.reloadConfig();
        assertTrue(WineSpigotConfig.sandInstafallsOnSand);
    }
}
