// Stand-in for the game server's ChunkProviderServer: makes each chunk the first time it is asked for.
package net.minecraft.server.v1_8_R3;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import org.bukkit.craftbukkit.v1_8_R3.util.LongHash;

public class ChunkProviderServer implements IChunkProvider {
    private final Long2ObjectMap<Chunk> chunks = new Long2ObjectOpenHashMap<>();

    @Override
    public Chunk getOrCreateChunk(int x, int z) {
        // Makes an empty chunk; the game's provider loads the chunk or generates it.
        return chunks.computeIfAbsent(LongHash.toLong(x, z), key -> new Chunk(x, z));
    }
}
