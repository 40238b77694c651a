package com.fenvalin.winespigot.util;

import gnu.trove.impl.HashFunctions;
import gnu.trove.impl.PrimeFinder;
import gnu.trove.map.hash.TObjectIntHashMap;

import java.util.Arrays;

/**
 * Represents an entity map for counting entities in a chunk.
 */
public class ChunkEntityCountMap extends TObjectIntHashMap<Class<?>> {
    /**
     * fastCeil(20f) is 20, so every map starts at the prime PrimeFinder picks for 20.
     */
    private static final int INITIAL_CAPACITY_PRIME = PrimeFinder.nextPrime(HashFunctions.fastCeil(20f));

    @Override
    public int setUp(int initialCapacity) {
        //The requested capacity is ignored; every map starts with the same fixed prime capacity.
        int capacity = INITIAL_CAPACITY_PRIME;
        computeMaxSize(capacity);
        computeNextAutoCompactionAmount(capacity);
        _set = new Object[capacity];
        // Every key slot must start as FREE so probing can tell empty slots from used ones. The
        // _values array runs index for index alongside _set.
        Arrays.fill(_set, FREE);
        _values = new int[capacity];
        return capacity;
    }
}
