/*
 * Checks the redstone power queries for the dispenser position (2, 64, 0). A power source beside
 * that position powers it. Power also passes through an adjacent occluding block, but not across
 * air. The BUD check additionally looks once at the block directly above.
 */
package com.fenvalin.winespigot.world;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.v1_8_R3.Block;
import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.Blocks;
import net.minecraft.server.v1_8_R3.EnumDirection;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.junit.jupiter.api.Test;

class ElectricityTest {
    private final WorldServer world = new WorldServer("world");
    private final Electricity electricity = new Electricity(world);
    private final BlockPosition dispenser = new BlockPosition(2, 64, 0);

    private void set(int x, int y, int z, Block block) {
        world.setTypeUpdate(new BlockPosition(x, y, z), block.getBlockData());
    }

    @Test
    void aBlockNextToAPowerSourceIsPowered() {
        set(1, 64, 0, Blocks.REDSTONE_BLOCK);

        // The redstone block at x 1 touches the dispenser position, so every check is true; six
        // blocks higher nothing is powered.
        assertTrue(electricity.isBlockIndirectlyPowered(dispenser));
        assertTrue(electricity.isDispenserIndirectlyPowered(dispenser, EnumDirection.UP));
        assertTrue(electricity.isBUDPowered(dispenser, EnumDirection.UP));
        assertFalse(electricity.isBlockIndirectlyPowered(new BlockPosition(2, 70, 0)));
    }

    @Test
    void powerPassesThroughAnOccludingBlockButNotThroughAir() {
        set(0, 64, 0, Blocks.REDSTONE_BLOCK);
        // The source is two blocks away with air between, so the position gets no power.
        assertFalse(electricity.isBlockIndirectlyPowered(dispenser));
        assertFalse(electricity.isDispenserIndirectlyPowered(dispenser, EnumDirection.WEST));

        set(1, 64, 0, Blocks.STONE);
        assertTrue(electricity.isBlockIndirectlyPowered(dispenser));
        assertTrue(electricity.isDispenserIndirectlyPowered(dispenser, EnumDirection.NORTH));
    }

    @Test
    void aBudFallsBackToTheBlockAboveOnce() {
        set(2, 66, 0, Blocks.REDSTONE_BLOCK);

        // The source at y 66 is two blocks above the dispenser. The direct checks fail, but the
        // BUD check inspects y 65, which touches the source.
        assertFalse(electricity.isDispenserIndirectlyPowered(dispenser, EnumDirection.UP));
        assertTrue(electricity.isBUDPowered(dispenser, EnumDirection.UP));
        // The block above is only checked horizontally and in the preferred direction.
        assertFalse(electricity.isBUDPowered(dispenser, EnumDirection.NORTH));
        // From y 63 the block above is y 64, two away from the source, so the fallback does not
        // climb a second time.
        assertFalse(electricity.isBUDPowered(new BlockPosition(2, 63, 0), EnumDirection.UP));
    }
}
