/*
 * Checks which block positions ExplosionOffsetUtil.getFromExplosion selects for a size 4 explosion
 * centred in block (0, y, 0). Each test places blocks in a fresh world and varies the source
 * entity, the explosion's amount and the config settings. Rays reach blocks two away but not eight
 * away, and they stop at water and do not pass beyond obsidian. Columns holding a protection block
 * are skipped, and so is bedrock below a configured height. A block's durability and any custom
 * resistance are weighed against the amount.
 */
package com.fenvalin.winespigot.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvalin.winespigot.TestServer;
import com.fenvalin.winespigot.WineSpigotConfig;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.v1_8_R3.Block;
import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.Blocks;
import net.minecraft.server.v1_8_R3.Entity;
import net.minecraft.server.v1_8_R3.EntityTNTPrimed;
import net.minecraft.server.v1_8_R3.Explosion;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Material;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExplosionOffsetUtilTest {
    @TempDir
    Path dir;
    private WorldServer world;

    /**
     * Both sit two blocks from the blast centre, one along x and one along z.
     */
    private static final BlockPosition STONE = new BlockPosition(2, 64, 0);
    private static final BlockPosition OBSIDIAN = new BlockPosition(0, 64, 2);

    @BeforeEach
    void start() throws Exception {
        TestServer.load(dir, null);
        world = new WorldServer("world");
    }

    private void set(BlockPosition position, Block block) {
        world.setTypeUpdate(position, block.getBlockData());
    }

    /** A size 4 explosion centred in block (0, y, 0). */
    private Set<BlockPosition> explode(boolean byTnt, int y, int amount) {
        // With byTnt false the explosion has no source entity.
        Entity source = byTnt ? new EntityTNTPrimed(world, 0.5, y + 0.5, 0.5) : null;
        Explosion explosion = new Explosion(world, source, 0.5, y + 0.5, 0.5, 4f);
        // amount is the value the durability checks below compare against.
        explosion.amount = amount;
        return ExplosionOffsetUtil.getFromExplosion(explosion);
    }

    @Test
    void selectsTheBlocksTheRaysReach() {
        set(STONE, Blocks.STONE);
        set(OBSIDIAN, Blocks.OBSIDIAN);
        // Behind the obsidian, and out of reach.
        set(new BlockPosition(0, 64, 3), Blocks.STONE);
        set(new BlockPosition(0, 64, -8), Blocks.STONE);

        assertEquals(new HashSet<>(Arrays.asList(STONE, OBSIDIAN)), explode(true, 64, 1));
    }

    @Test
    void waterStopsTheRays() {
        // A wall of water fills x 1 from y 62 to 67 and z -2 to 2, between the centre and the
        // stone at x 2.
        for (int y = 62; y <= 67; y++) {
            for (int z = -2; z <= 2; z++) {
                set(new BlockPosition(1, y, z), Blocks.WATER);
            }
        }
        set(STONE, Blocks.STONE);

        assertTrue(explode(true, 64, 1).isEmpty());
    }

    @Test
    void aProtectionBlockGuardsItsWholeColumn() {
        WineSpigotConfig.protectionBlocksEnabled = true;
        // Obsidian at y 10 below the stone at x 2 guards that whole column, so only the unguarded
        // stone at z -2 is selected.
        WineSpigotConfig.protectionBlockTypes = Collections.singletonList(Material.OBSIDIAN.getId());
        set(new BlockPosition(2, 10, 0), Blocks.OBSIDIAN);
        set(STONE, Blocks.STONE);
        set(new BlockPosition(0, 64, -2), Blocks.STONE);

        assertEquals(Collections.singleton(new BlockPosition(0, 64, -2)), explode(true, 64, 1));
    }

    @Test
    void bedrockUnderTheConfiguredHeightStays() {
        BlockPosition bedrock = new BlockPosition(2, 4, 0);
        set(bedrock, Blocks.BEDROCK);

        // Bedrock at y 4 is kept while the limit is 5 and selected once the limit is 4, so only
        // heights strictly below the limit are protected.
        WineSpigotConfig.preventBedrockBreakingUnderY = 5;
        assertTrue(explode(true, 4, 1).isEmpty());
        WineSpigotConfig.preventBedrockBreakingUnderY = 4;
        assertEquals(Collections.singleton(bedrock), explode(true, 4, 1));
    }

    @Test
    void onlyTntDamagesObsidianWhenCreepersMayNot() {
        set(OBSIDIAN, Blocks.OBSIDIAN);

        // Without a source entity the obsidian is not selected, while a TNT source selects it.
        assertTrue(explode(false, 64, 1).isEmpty());
        assertEquals(Collections.singleton(OBSIDIAN), explode(true, 64, 1));
    }

    @Test
    void durabilityAgainstAmount() {
        set(OBSIDIAN, Blocks.OBSIDIAN);

        // Below the block's durability it is only chipped, which costs the ray nothing.
        assertEquals(Collections.singleton(OBSIDIAN), explode(true, 64, 1));
        // Reaching it, the ray pays the block's full reduction, here more than it has.
        assertTrue(explode(true, 64, 4).isEmpty());
        // A durability of 1 reverses both outcomes: amount 1 no longer selects the block, while
        // amount 4 does.
        world.setDurability(OBSIDIAN, 1);
        assertTrue(explode(true, 64, 1).isEmpty());
        assertEquals(Collections.singleton(OBSIDIAN), explode(true, 64, 4));
        // A negative durability ends the ray.
        world.setDurability(OBSIDIAN, -1);
        assertTrue(explode(true, 64, 4).isEmpty());
    }

    @Test
    void aCustomEntrysResistanceDecidesWhetherTheBlockIsSelected() throws Exception {
        // The custom entry keeps the stone from being selected at amount 1.
        File file = TestServer.load(dir, "obsidian-destroyer:\n  custom-durabilities: ['STONE:1:50']\n");
        set(STONE, Blocks.STONE);
        assertTrue(explode(true, 64, 1).isEmpty());

        // With the entry gone, a reload gives the stone its own resistance again.
        TestServer.write(file, "obsidian-destroyer:\n  custom-durabilities: []\n");
        WineSpigotConfig.reloadConfig();
        assertEquals(Collections.singleton(STONE), explode(true, 64, 1));
    }
}
