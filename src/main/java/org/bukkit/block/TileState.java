/*
 * Joins block state with persistent data holding, so each such state exposes a persistent data
 * container.
 */
package org.bukkit.block;

import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataHolder;

public interface TileState extends BlockState, PersistentDataHolder {

    @Override
    PersistentDataContainer getPersistentDataContainer();
}
