/*
 * Keeps entity metadata in memory, keyed first by entity UUID and then by metadata key, with at
 * most one value per key. setMetadata creates an entity's inner map on first use, and
 * removeAllMetadata drops it whole. The read methods build new maps or lists, so callers never
 * hold the store's own maps. Every public method synchronizes on the store instance, so the nested
 * HashMaps are only touched under that one lock.
 */
package org.bukkit.craftbukkit.v1_8_R3.metadata;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.metadata.MetadataStore;
import org.bukkit.metadata.MetadataStoreBase;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

public class EntityMetadataStore extends MetadataStoreBase<Entity> implements MetadataStore<Entity> {

    // Map<Entity UUID, Map<Metadata Key, MetadataValue>>
    private Map<UUID, Map<String, MetadataValue>> fastMetadataMap = new HashMap<>(4096, .6f);

    @Override
    protected String disambiguate(Entity entity, String metadataKey) {
        // Joins the UUID string and key with a colon, so key "home" gives "<uuid>:home"; the
        // storage methods here key by the UUID object instead.
        return entity.getUniqueId().toString() + ":" + metadataKey;
    }

    public synchronized Map<String, List<MetadataValue>> getAll(Entity subject) {
        Map<String, MetadataValue> allData = fastMetadataMap.get(subject.getUniqueId());
        // An entity with nothing stored gets a fresh empty map rather than null.
        if (allData == null)
            return Maps.newHashMap();
        Map<String, List<MetadataValue>> toReturn = new HashMap<>();
        // Each value is wrapped in its own one-element list, so every list in the returned map has
        // size one.
        allData.forEach((k, v) -> {
            toReturn.put(k, Lists.newArrayList(v));
        });
        return toReturn;
    }

    public synchronized void removeAllMetadata(Entity subject) {
        fastMetadataMap.remove(subject.getUniqueId());
    }

    @Override
    public synchronized void setMetadata(Entity subject, String metadataKey, MetadataValue newMetadataValue) {
        Map<String, MetadataValue> map = fastMetadataMap.get(subject.getUniqueId());
        if (map == null) {
            map = new HashMap<>();
            fastMetadataMap.put(subject.getUniqueId(), map);
        }
        // Setting a key that already exists replaces the earlier value, whichever plugin set it.
        map.put(metadataKey, newMetadataValue);
    }

    @Override
    public synchronized void removeMetadata(Entity subject, String metadataKey, Plugin owningPlugin) {
        Map<String, MetadataValue> values = fastMetadataMap.get(subject.getUniqueId());
        if (values == null) {
            return;
        }
        // Removing an absent key does nothing; an emptied inner map stays until removeAllMetadata
        // runs.
        values.remove(metadataKey);
    }

    @Override
    public synchronized void invalidateAll(Plugin owningPlugin) {
        // Loop through all entity values
        for (Map<String, MetadataValue> values : fastMetadataMap.values()) {
            for (Map.Entry<String, MetadataValue> entry : values.entrySet()) {
                // Plugins are matched by identity, and matching values are only invalidated, not
                // removed, so hasMetadata still reports their keys.
                if (entry.getValue().getOwningPlugin() == owningPlugin) {
                    entry.getValue().invalidate();
                }
            }
        }
    }

    @Override
    public synchronized boolean hasMetadata(Entity subject, String metadataKey) {
        Map<String, MetadataValue> map = fastMetadataMap.get(subject.getUniqueId());
        if (map == null) {
            return false;
        }
        return map.containsKey(metadataKey);
    }

    @Override
    public synchronized List<MetadataValue> getMetadata(Entity subject, String metadataKey) {
        Map<String, MetadataValue> map = fastMetadataMap.get(subject.getUniqueId());
        if (map == null) {
            return Lists.newArrayList();
        }
        MetadataValue value = map.get(metadataKey);
        if (value == null) {
            return Lists.newArrayList();
        }
        // Results hold zero or one value, never more, since each key stores a single value.
        return Lists.newArrayList(value);
    }

}
