// Stand-in for the game server's IBlockData: a block state, here only its block.
package net.minecraft.server.v1_8_R3;

public interface IBlockData {
    Block getBlock();
}
