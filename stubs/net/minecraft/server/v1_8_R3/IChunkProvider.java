// Stand-in for the game server's IChunkProvider.
package net.minecraft.server.v1_8_R3;

public interface IChunkProvider {
    Chunk getOrCreateChunk(int x, int z);
}
