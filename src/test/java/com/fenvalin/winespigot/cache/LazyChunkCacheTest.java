/*
 * Builds a world with blocks in several chunks and wraps it in a LazyChunkCache. It then checks
 * block types, tile entities, emptiness and redstone power read through the cache, how a given
 * chunk is read and what a negative size does.
 */
package com.fenvalin.winespigot.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.Blocks;
import net.minecraft.server.v1_8_R3.EnumDirection;
import net.minecraft.server.v1_8_R3.TileEntity;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.junit.jupiter.api.Test;

class LazyChunkCacheTest {
    private final WorldServer world = new WorldServer("world");

    @Test
    void readsBlocksInsideAndOutsideTheRegion() {
        // With 16-block chunks, x 17, z 5 lies in chunk (1, 0), which is why the tile entity goes
        // there. (-1, -1) floors into chunk (-1, -1), and (200, 200) into chunk (12, 12).
        BlockPosition stone = new BlockPosition(17, 64, 5);
        BlockPosition power = new BlockPosition(-1, 64, -1);
        BlockPosition far = new BlockPosition(200, 64, 200);
        world.setTypeUpdate(stone, Blocks.STONE.getBlockData());
        world.setTypeUpdate(power, Blocks.REDSTONE_BLOCK.getBlockData());
        world.setTypeUpdate(far, Blocks.STONE.getBlockData());
        TileEntity tileEntity = new TileEntity();
        world.getChunkAt(1, 0).tileEntities.put(stone, tileEntity);

        LazyChunkCache cache = new LazyChunkCache(world, -1, -1, 4);

        assertSame(Blocks.STONE, cache.getType(stone).getBlock());
        assertSame(tileEntity, cache.getTileEntity(stone));
        assertFalse(cache.isEmpty(stone));
        assertTrue(cache.isEmpty(stone.up()));
        // A block far outside the cached area still reads correctly.
        assertSame(Blocks.STONE, cache.getType(far).getBlock());
        assertSame(Blocks.STONE, cache.getTypeWithChunkSafe(stone, null, true).getBlock());
        assertEquals(15, cache.getBlockPower(power, EnumDirection.UP));
        assertEquals(0, cache.getBlockPower(stone, EnumDirection.UP));
        // A chunk that is passed in is read as it is, even when it does not hold the position.
        assertSame(Blocks.AIR, cache.getTypeWithChunkSafe(stone, world.getChunkAt(0, 0)).getBlock());
        // The last argument sizes an array, so a negative value fails while the cache is built.
        assertThrows(NegativeArraySizeException.class, () -> new LazyChunkCache(world, 0, 0, -1));
    }
}
