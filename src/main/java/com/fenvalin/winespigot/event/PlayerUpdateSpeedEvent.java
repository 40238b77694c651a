package com.fenvalin.winespigot.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

/**
 * Cancellable event carrying the walk or fly speed a player will have after it; listeners may
 * replace the value through setNewSpeed.
 */
public class PlayerUpdateSpeedEvent extends PlayerEvent implements Cancellable {
    /**
     * One handler list shared by every instance, returned by both the static getHandlerList and
     * getHandlers, as Bukkit expects.
     */
    private static final HandlerList HANDLER_LIST = new HandlerList();
    /**
     * Not final, because listeners may overwrite it before the speed is applied.
     */
    private float newSpeed;
    private final SpeedType type;
    private boolean cancelled;

    public PlayerUpdateSpeedEvent(Player who, float newSpeed, SpeedType type) {
        super(who);
        this.newSpeed = newSpeed;
        this.type = type;
    }

    /**
     * @return Type of speed this event is for
     */
    public SpeedType getType() {
        return type;
    }

    /**
     * @param newSpeed Sets the new speed the player will have.
     */
    public void setNewSpeed(float newSpeed) {
        this.newSpeed = newSpeed;
    }

    /**
     * @return The new speed this player will have after this event.
     */
    public float getNewSpeed() {
        return newSpeed;
    }

    public static HandlerList getHandlerList() {
        return HANDLER_LIST;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLER_LIST;
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

    public enum SpeedType {
        WALK, FLY;
    }
}
