/*
 * Exercises obsidian as a BlockDurability under the default options, where obsidian starts at 4
 * durability. Each explode call takes its last argument off the remaining durability and returns
 * true once the block breaks. Right-clicking with a potato reports what is left.
 */
package com.fenvalin.winespigot.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvalin.winespigot.TestServer;
import com.fenvalin.winespigot.WineSpigotConfig;

import java.nio.file.Path;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.Blocks;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.EnumDirection;
import net.minecraft.server.v1_8_R3.IBlockData;
import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.Items;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlockDurabilityTest {
    @TempDir
    Path dir;
    private final WorldServer world = new WorldServer("world");
    private final BlockPosition position = new BlockPosition(33, 64, -1);
    private final IBlockData obsidian = Blocks.OBSIDIAN.getBlockData();
    /**
     * This cast throws ClassCastException if the obsidian block stops implementing
     * BlockDurability.
     */
    private final BlockDurability block = (BlockDurability) Blocks.OBSIDIAN;
    private EntityPlayer player;

    @BeforeEach
    void start() throws Exception {
        // Loading the defaults before each test undoes option fields that tests set by hand, such
        // as an obsidianDurability of -1.
        TestServer.load(dir, null);
        world.setTypeUpdate(position, obsidian);
        player = new EntityPlayer(world);
        player.inventory.itemInHand = new ItemStack(Items.POTATO);
    }

    private boolean interact(BlockPosition at) {
        return block.interact(world, at, obsidian, player, EnumDirection.UP, 0, 0, 0);
    }

    @Test
    void explosionsChipThenBreakAndAPotatoTellsTheDurability() {
        // 4 - 1 leaves 3, so the block stays and explode returns false.
        assertFalse(block.explode(world, obsidian, position, 1));
        assertEquals(3, world.getDurability(position));
        // Interacting only reports the durability and returns false; the message is the one
        // checked next.
        assertFalse(interact(position));
        assertEquals("\u00a7cThis block has \u00a7f3\u00a7c durability.", player.messages.get(0).getText());

        // 3 - 3 reaches zero, so this explosion breaks the block.
        assertTrue(block.explode(world, obsidian, position, 3));
    }

    @Test
    void theDurabilityIsOnlyToldWhereItApplies() {
        // Each of the four interactions below must stay silent: a held ender pearl, a position
        // without obsidian, a durability of 0 and the destroyer turned off.
        player.inventory.itemInHand = new ItemStack(Items.ENDER_PEARL);
        interact(position);
        player.inventory.itemInHand = new ItemStack(Items.POTATO);
        interact(new BlockPosition(33, 0, -1));
        WineSpigotConfig.obsidianDurability = 0;
        interact(position);
        WineSpigotConfig.obsidianDurability = 4;
        WineSpigotConfig.obsidianDestroyer = false;
        interact(position);
        assertTrue(player.messages.isEmpty());

        // A default durability of -1 keeps the block out of the system: explosions never break it.
        WineSpigotConfig.obsidianDurability = -1;
        assertFalse(block.explode(world, obsidian, position, 100));
    }
}
