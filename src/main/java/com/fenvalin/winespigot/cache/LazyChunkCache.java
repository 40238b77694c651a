/*
 * Serves block, tile entity and redstone power lookups over a square of chunks, loading each chunk
 * from the world's provider on first use and keeping it in a grid. Each lookup turns a block
 * position into chunk coordinates, then into offsets from the minimum corner; positions off the
 * grid bypass the cache. The grid is never cleared.
 */
package com.fenvalin.winespigot.cache;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.Chunk;
import net.minecraft.server.v1_8_R3.EnumDirection;
import net.minecraft.server.v1_8_R3.IBlockAccess;
import net.minecraft.server.v1_8_R3.IBlockData;
import net.minecraft.server.v1_8_R3.IChunkProvider;
import net.minecraft.server.v1_8_R3.Material;
import net.minecraft.server.v1_8_R3.TileEntity;
import net.minecraft.server.v1_8_R3.WorldServer;

/**
 * Block access that lazily loads and caches the chunks of a square region.
 */
public class LazyChunkCache implements IBlockAccess {

    /**
     * Indexed [x offset][z offset] from minX and minZ; a null slot means that chunk has not been
     * fetched yet.
     */
    private final Chunk[][] chunkStore;
    private final int minX, minZ;
    private final int diameter;
    private final IChunkProvider chunkProvider;
    private final WorldServer worldServer;

    public LazyChunkCache(WorldServer worldServer, int minX, int minZ, int diameter) {
        this.worldServer = worldServer;
        this.minX = minX;
        this.minZ = minZ;
        this.diameter = diameter;
        this.chunkProvider = worldServer.chunkProviderServer;

        this.chunkStore = new Chunk[diameter][];
        for (int i = 0; i < diameter; i++) {
            this.chunkStore[i] = new Chunk[diameter];
        }
    }

    private Chunk getChunkAt(BlockPosition position) {
        // Shifting by 4 divides by 16 rounding toward negative infinity, so block x 17 is chunk 1
        // and block x -1 is chunk -1.
        return this.getChunkAt(position.getX() >> 4, position.getZ() >> 4);
    }

    private Chunk getChunkAt(int locX, int locZ) {
        int dX = (locX - this.minX);
        int dZ = (locZ - this.minZ);

        // Chunks outside the cached region are fetched from the world directly
        if (dX < 0 || dZ < 0 || dX + 1 >= diameter  || dZ + 1 >= diameter) {
            // With diameter 3 and minX 10, chunk x 10 and 11 use the grid while 12 is fetched here
            // on every call, since only offsets up to diameter minus 2 pass the check.
            return worldServer.chunkProviderServer.getOrCreateChunk(locX, locZ);
        }

        Chunk chunk = this.chunkStore[dX][dZ];
        if (chunk == null) {
            chunk = this.chunkProvider.getOrCreateChunk(locX, locZ);
            this.chunkStore[dX][dZ] = chunk;
        }
        return chunk;
    }

    public TileEntity getTileEntity(BlockPosition blockposition) {
        Chunk chunk = this.getChunkAt(blockposition);
        return chunk.a(blockposition, Chunk.EnumTileEntityState.IMMEDIATE);
    }

    public IBlockData getType(BlockPosition blockposition) {
        Chunk chunk = this.getChunkAt(blockposition);

        return chunk.getBlockData(blockposition);
    }

    /**
     * A caller that already holds the chunk passes it to skip the lookup; null falls back to the
     * grid.
     */
    public IBlockData getTypeWithChunkSafe(BlockPosition blockposition, Chunk chunk)  {
        return this.getTypeWithChunkSafe(blockposition, chunk, false);
    }

    public IBlockData getTypeWithChunkSafe(BlockPosition blockposition, Chunk chunk, boolean extendedLoad)  {
        if(chunk == null)
            chunk = getChunkAt(blockposition);

        if(extendedLoad)
            chunk.extendChunkUnloadLate();

        return chunk.getBlockData(blockposition);
    }

    public boolean isEmpty(BlockPosition blockposition) {
        return this.getType(blockposition).getBlock().getMaterial() == Material.AIR;
    }

    public int getBlockPower(BlockPosition blockposition, EnumDirection enumdirection) {
        IBlockData iblockdata = this.getType(blockposition);

        // Passes this cache as the block access, so reads the block makes through that access also
        // go through the grid.
        return iblockdata.getBlock().b(this, blockposition, iblockdata, enumdirection);
    }
    
    public Chunk getCurrentNTChunk(){
    	return this.worldServer.getCurrentNTChunk();
    }
}
