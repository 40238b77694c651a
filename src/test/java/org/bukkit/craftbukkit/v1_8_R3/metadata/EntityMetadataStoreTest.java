/*
 * Checks the entity metadata store, which keeps values by entity and key. Keys are disambiguated
 * as the entity's unique id, a colon and the key, and a later value from any plugin replaces the
 * earlier one. The tests cover removal for one plugin, removal of all of an entity's values, and
 * plugin-wide invalidation, using stub plugin and value classes.
 */
package org.bukkit.craftbukkit.v1_8_R3.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import net.minecraft.server.v1_8_R3.EntityTNTPrimed;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.entity.Entity;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginLoader;
import org.junit.jupiter.api.Test;

class EntityMetadataStoreTest {
    /**
     * Plugin stub that reports itself enabled and has a null loader; each instance acts as a
     * separate owner.
     */
    private static class TestPlugin implements Plugin {
        @Override
        public PluginLoader getPluginLoader() {
            return null;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }

    /**
     * Metadata value stub that remembers its owning plugin and clears valid when invalidated, so
     * the test can see which values were hit.
     */
    private static class Value implements MetadataValue {
        private final Plugin owner;
        private boolean valid = true;

        Value(Plugin owner) {
            this.owner = owner;
        }

        @Override
        public Plugin getOwningPlugin() {
            return owner;
        }

        @Override
        public void invalidate() {
            valid = false;
        }
    }

    private final WorldServer world = new WorldServer("world");
    private final Entity entity = new EntityTNTPrimed(world, 0, 0, 0).getBukkitEntity();
    private final Entity other = new EntityTNTPrimed(world, 0, 0, 0).getBukkitEntity();
    private final Plugin first = new TestPlugin();
    private final Plugin second = new TestPlugin();
    private final EntityMetadataStore store = new EntityMetadataStore();

    @Test
    void keepsOneValuePerEntityAndKey() {
        Value replaced = new Value(first);
        Value value = new Value(second);
        store.setMetadata(entity, "owner", replaced);
        // The second set, from another plugin, replaces the first rather than joining it, so only
        // value is returned.
        store.setMetadata(entity, "owner", value);

        assertTrue(store.hasMetadata(entity, "owner"));
        assertFalse(store.hasMetadata(other, "owner"));
        assertEquals(Collections.singletonList(value), store.getMetadata(entity, "owner"));
        assertTrue(store.getMetadata(other, "owner").isEmpty());
        assertTrue(store.getMetadata(entity, "missing").isEmpty());
        assertEquals(Collections.singletonMap("owner", Collections.singletonList(value)), store.getAll(entity));
        assertEquals(entity.getUniqueId() + ":owner", store.disambiguate(entity, "owner"));

        store.removeMetadata(entity, "owner", first);
        assertFalse(store.hasMetadata(entity, "owner"));
        store.setMetadata(entity, "owner", value);
        store.removeAllMetadata(entity);
        assertTrue(store.getAll(entity).isEmpty());
    }

    @Test
    void invalidatesOnlyTheOwningPluginsValuesAndKeepsThem() {
        Value firsts = new Value(first);
        Value seconds = new Value(second);
        store.setMetadata(entity, "a", firsts);
        store.setMetadata(other, "b", seconds);

        // Only first's value is invalidated, and it stays stored: hasMetadata still finds it
        // afterwards.
        store.invalidateAll(first);

        assertFalse(firsts.valid);
        assertTrue(seconds.valid);
        assertTrue(store.hasMetadata(entity, "a"));
    }
}
