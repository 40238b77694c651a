/*
 * Checks the region's containment test. A player counts as inside only in the world matching the
 * region's name and only within the box spanned by the two corner positions, both corners
 * included.
 */
package com.fenvalin.winespigot.region;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.junit.jupiter.api.Test;

class InvisRegionTest {
    /**
     * The first argument is matched against the player's world name, as the lobby case shows.
     */
    private final InvisRegion region = new InvisRegion("arena", new BlockPosition[]{new BlockPosition(0, 10, 0), new BlockPosition(5, 20, 5)});

    private boolean inside(String world, double x, double y, double z) {
        EntityPlayer player = new EntityPlayer(new WorldServer(world));
        player.locX = x;
        player.locY = y;
        player.locZ = z;
        return region.insideRegion(player);
    }

    @Test
    void bothCornersAreInsideAndOtherWorldsNever() {
        assertTrue(inside("arena", 0, 10, 0));
        assertTrue(inside("arena", 5, 20, 5));
        // Points just past a corner, such as x 5.01 or y 9.9, fall outside.
        assertFalse(inside("arena", 5.01, 20, 5));
        assertFalse(inside("arena", 3, 9.9, 3));
        assertFalse(inside("lobby", 3, 15, 3));
    }
}
