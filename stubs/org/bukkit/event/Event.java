// Stand-in for the server's Event: something plugins listen for.
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
