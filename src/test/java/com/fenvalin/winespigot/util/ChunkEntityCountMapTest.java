/*
 * Checks per-class counting past the map's starting capacity. Sixty distinct array classes are
 * built by wrapping String in one more array dimension each round.
 */
package com.fenvalin.winespigot.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Array;

import org.junit.jupiter.api.Test;

class ChunkEntityCountMapTest {
    @Test
    void countsPerClassBeyondItsFixedStartingCapacity() {
        ChunkEntityCountMap counts = new ChunkEntityCountMap();
        Class<?> type = String.class;
        for (int i = 0; i < 60; i++) {
            // The first call puts 1 and the second adjusts by 1, leaving 2 per class; a class
            // never counted reads 0.
            counts.adjustOrPutValue(type, 1, 1);
            counts.adjustOrPutValue(type, 1, 1);
            type = Array.newInstance(type, 0).getClass();
        }

        assertEquals(60, counts.size());
        assertEquals(2, counts.get(String.class));
        assertEquals(2, counts.get(String[][].class));
        assertEquals(0, counts.get(Integer.class));
    }
}
