package com.fenvalin.winespigot.cache;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches WorldGuard event results per chunk.
 */
public class WorldGuardEventCache {

    /** The type of WorldGuard event*/
    public enum EventType {
        BLOCK_PLACE,
        BLOCK_BREAK,
        PISTON,
    }

    /** The result of said event handler. */
    public enum EventResult {
        DENY,
        ALLOW,
        UNKNOWN,
    }

    /** The map of events*/
    private final Long2ObjectMap<Map<EventType, Boolean>> resultMap = new Long2ObjectOpenHashMap<>();

    /**
     * Clears the whole cache
     */
    public void clearCache() {
        this.resultMap.clear();
    }

    /**
     * Adds an event result to this cache.
     * @param type - The event type.
     * @param result - Whether the event was allowed.
     * @param chunkHash - The hash of the chunk the event occured on.
     * @return true if it already exists.
     */
    public boolean addEventResult(EventType type, boolean result, long chunkHash) {
        // The first result stored for a chunk and type wins. A later add for the same pair is
        // ignored, even if its result differs.
        if (!this.resultMap.containsKey(chunkHash)) {
            Map<EventType, Boolean> map = new HashMap<>();
            map.put(type, result);
            this.resultMap.put(chunkHash, map);
            return false;
        } else {
            Map<EventType, Boolean> eventTypeBooleanMap = this.resultMap.get(chunkHash);
            // Returns true without overwriting, so the earlier result stays cached.
            if (eventTypeBooleanMap.containsKey(type))
                return true;

            eventTypeBooleanMap.put(type, result);
            return false;
        }
    }

    /**
     * Gets the result of the map. If UNKNOWN, add the event result in your plugin.
     * @param eventType - The event type.
     * @param chunkHash - The chunkhash of the event.
     * @return the eventresult.
     */
    public EventResult getEventResult(EventType eventType, long chunkHash) {
        // The fastutil map returns null for a chunk that has never been added.
        Map<EventType, Boolean> eventTypeBooleanMap = this.resultMap.get(chunkHash);
        if (eventTypeBooleanMap == null) {
            return EventResult.UNKNOWN;
        } else {
            if (!eventTypeBooleanMap.containsKey(eventType)) {
                return EventResult.UNKNOWN;
            } else {
                // Values always come from a primitive boolean, so unboxing here cannot hit null.
                return eventTypeBooleanMap.get(eventType) ? EventResult.ALLOW : EventResult.DENY;
            }
        }
    }

}
