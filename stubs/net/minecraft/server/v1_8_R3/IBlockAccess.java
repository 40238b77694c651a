// Stand-in for the game server's IBlockAccess: anything blocks can be read from.
package net.minecraft.server.v1_8_R3;

public interface IBlockAccess {
    IBlockData getType(BlockPosition position);
}
