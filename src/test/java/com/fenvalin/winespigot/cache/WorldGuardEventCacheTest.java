/*
 * Checks that the cache keeps one result per event type and chunk key. The first result added
 * wins, later ones for the same pair are refused, and clearing empties every entry.
 */
package com.fenvalin.winespigot.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvalin.winespigot.cache.WorldGuardEventCache.EventResult;
import com.fenvalin.winespigot.cache.WorldGuardEventCache.EventType;

import org.junit.jupiter.api.Test;

class WorldGuardEventCacheTest {
    @Test
    void theFirstResultForAChunkAndTypeIsKeptUntilCleared() {
        WorldGuardEventCache cache = new WorldGuardEventCache();

        assertFalse(cache.addEventResult(EventType.BLOCK_PLACE, true, 7L));
        assertFalse(cache.addEventResult(EventType.PISTON, false, 7L));
        // A second result for the same type and key returns true and does not replace the stored
        // ALLOW, as the reads below show.
        assertTrue(cache.addEventResult(EventType.BLOCK_PLACE, false, 7L));

        assertEquals(EventResult.ALLOW, cache.getEventResult(EventType.BLOCK_PLACE, 7L));
        assertEquals(EventResult.DENY, cache.getEventResult(EventType.PISTON, 7L));
        // A type that was never added, or a key that was never added, reads as UNKNOWN.
        assertEquals(EventResult.UNKNOWN, cache.getEventResult(EventType.BLOCK_BREAK, 7L));
        assertEquals(EventResult.UNKNOWN, cache.getEventResult(EventType.BLOCK_PLACE, 8L));

        cache.clearCache();
        assertEquals(EventResult.UNKNOWN, cache.getEventResult(EventType.BLOCK_PLACE, 7L));
    }
}
