/*
 * Contract for a collection of values keyed by block position within one chunk column, iterable
 * over its values and able to list position-value entries.
 */
package com.fenvalin.winespigot.coll.maps;

import java.util.Map;
import java.util.Set;

import net.minecraft.server.v1_8_R3.BlockPosition;

public interface ChunkColumn<V> extends Iterable<V> {

    V add(BlockPosition p, V val);

    V remove(BlockPosition p);

    V get(BlockPosition p);

    int size();

    Set<Map.Entry<BlockPosition, V>> entries();

    void clear();

    default boolean checkValidLocation(BlockPosition p) {
        // Accepts Y from 0 through 255 inclusive, the heights a chunk holds.
        return p.getY() >= 0 && p.getY() < 256;
    }
}
