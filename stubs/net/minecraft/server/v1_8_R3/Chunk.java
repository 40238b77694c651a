// Stand-in for the game server's Chunk: the block data and tile entities of one 16x16 column.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

public class Chunk {
    public final int locX, locZ;
    private final Map<BlockPosition, IBlockData> blocks = new HashMap<>();
    public final Map<BlockPosition, TileEntity> tileEntities = new HashMap<>();

    public Chunk(int locX, int locZ) {
        this.locX = locX;
        this.locZ = locZ;
    }

    public boolean holds(BlockPosition position) {
        return position.getX() >> 4 == locX && position.getZ() >> 4 == locZ;
    }

    public IBlockData getBlockData(BlockPosition position) {
        return blocks.getOrDefault(position, Blocks.AIR.getBlockData());
    }

    public void setBlockData(BlockPosition position, IBlockData data) {
        blocks.put(position, data);
    }

    public TileEntity a(BlockPosition position, EnumTileEntityState state) {
        // Only looks the tile entity up; the game's Chunk makes a missing one when the state is
        // IMMEDIATE.
        return tileEntities.get(position);
    }

    public void extendChunkUnloadLate() {
    }

    public enum EnumTileEntityState {
        IMMEDIATE
    }
}
