// Stand-in for the server's HandlerList: an event type's listeners, here only a type.
package org.bukkit.event;

/**
 * Empty here; Bukkit's HandlerList keeps each event type's registered listeners.
 */
public class HandlerList {
}
