/*
 * Bukkit entity event carrying a vector for an entity, plus a source location and a source entity.
 * All three values are fixed in the constructor and only read afterwards, and the event cannot be
 * cancelled. As Bukkit requires, one static HandlerList is returned by both getHandlers and the
 * static getHandlerList, so every instance shares one set of listeners.
 */
package com.fenvalin.winespigot.event.debug;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityEvent;
import org.bukkit.util.Vector;

public class EntityVelocityEvent extends EntityEvent {
    private static final HandlerList HANDLER_LIST = new HandlerList();

    private final Vector vector;
    private final Entity sourceExplosion;
    private final Location sourceLocation;

    /**
     * sourceLocation is the location and sourceExplosion is the entity; both are easily swapped
     * by callers.
     */
    public EntityVelocityEvent(Entity what, Location sourceLocation, Entity sourceExplosion, Vector vector) {
        super(what);
        this.vector = vector;
        this.sourceLocation = sourceLocation;
        this.sourceExplosion = sourceExplosion;
    }

    public Vector getVector() {
        return vector;
    }

    public Location getSourceLocation() {
        return sourceLocation;
    }

    public Entity getSourceExplosion() {
        return sourceExplosion;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLER_LIST;
    }

    public static HandlerList getHandlerList() {
        return HANDLER_LIST;
    }
}
