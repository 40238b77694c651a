/*
 * Wraps a fastutil long-keyed hash map. get and put pack the position into a long key and
 * delegate, so equal coordinates always reach the same entry.
 */
package com.fenvalin.winespigot.coll.maps;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import net.minecraft.server.v1_8_R3.BlockPosition;

/**
 * Maps block positions anywhere in a world, not only within one chunk section, to values. Each
 * position is packed into one long: 26 bits of X, 26 bits of Z and 12 bits of Y.
 */
public class UnboundedCSPointMap<V> {
    private final Long2ObjectOpenHashMap<V> map = new Long2ObjectOpenHashMap<>();

    private static long pack(BlockPosition position) {
        // Example: x=1, y=64, z=2 gives 1<<38 | 2<<12 | 64. Each part is masked first, so an x of
        // -1 fills all 26 of its bits.
        return ((long) position.getX() & 0x3FFFFFFL) << 38 | ((long) position.getZ() & 0x3FFFFFFL) << 12 | (position.getY() & 0xFFFL);
    }

    public V get(BlockPosition position) {
        return map.get(pack(position));
    }

    public V put(BlockPosition position, V value) {
        return map.put(pack(position), value);
    }

    /**
     * Empties the map but keeps its allocated storage for the next use.
     */
    public void softClear() {
        map.clear();
    }
}
