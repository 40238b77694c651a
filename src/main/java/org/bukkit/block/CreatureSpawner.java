package org.bukkit.block;

import org.bukkit.entity.CreatureType;
import org.bukkit.entity.EntityType;

/**
 * Represents a captured state of either a spawner
 */
public interface CreatureSpawner extends TileState {

    /**
     * Get the type of entity spawned by this spawner.
     *
     */
    @Deprecated
    public CreatureType getCreatureType();
    /**
     * Get the type of entity spawned by this spawner.
     *
     */
    public EntityType getSpawnedType();

    /**
     * Set the type of entity spawned by this spawner.
     *
     * @param creatureType the entity to spawn
     */
    public void setSpawnedType(EntityType creatureType);

    /**
     * Set the type of entity spawned by this spawner.
     *
     * @param creatureType the creature type to spawn
     */
    @Deprecated
    public void setCreatureType(CreatureType creatureType);

    /**
     * Get the string-based ID for this creture type
     *
     * @return String-based id
     */
    @Deprecated
    public String getCreatureTypeId();

    /**
     * Set the type of entity spawned by this spawner.
     *
     * @param creatureName the creature type to spawn
     */
    public void setCreatureTypeByName(String creatureName);

    /**
     * Get the string-based ID for this creture type
     *
     * @return String-based id
     */
    public String getCreatureTypeName();

    /**
     * Set the string-based ID for this creture type
     *
     * @param creatureType String-based id
     */
    @Deprecated
    public void setCreatureTypeId(String creatureType);

    /**
     * Get a number representing how many ticks must pass before a creature is
     * spawned. This number will only decrease if an entity from the same type
     * as this spawner is near, until this delay reaches 0 and an entity is
     * spawned, or the delay was originally 0 and a creature couldn't be spawned
     * before.
     *
     * @return the delay, related to Minecraft world ticks (20 ticks = 1
     *     second)
     */
    public int getDelay();

    /**
     * Set the delay
     *
     * @param delay the new delay
     * @see #getDelay()
     */
    public void setDelay(int delay);
    /**
     * Sets the amount of mobs this spawner spawns at a time
     *
     * @param spawnerAmount the amount to spawn
     */
    void setSpawnerAmount(int spawnerAmount);
    /**
     * Gets the amount of mobs this spawner spawns at a time
     *
     * @return the amount to spawn
     */
    int getSpawnerAmount();
}
