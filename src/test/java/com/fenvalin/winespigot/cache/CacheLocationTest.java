/*
 * Checks that CacheLocation keys match by their six numbers. lastAccessedMillis can change after
 * insertion without losing the entry, while a flipped sign or a value off by 0.05 misses.
 */
package com.fenvalin.winespigot.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CacheLocationTest {
    @Test
    void equalValuesFindTheSameEntry() {
        Map<CacheLocation, String> cache = new HashMap<>();
        CacheLocation key = new CacheLocation(0.5, -1, 2, 0.04, 0.75, -3);
        cache.put(key, "ray");
        key.lastAccessedMillis = 0;

        assertEquals("ray", cache.get(new CacheLocation(0.5, -1, 2, 0.04, 0.75, -3)));
        assertNull(cache.get(new CacheLocation(0.5, -1, 2, 0.04, 0.75, 3)));
        assertNull(cache.get(new CacheLocation(0.5, -1, 2, 0.04, 0.7, -3)));
    }
}
