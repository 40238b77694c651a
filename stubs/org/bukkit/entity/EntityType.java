// Stand-in for the server's EntityType: the entity types the project and its tests name.
package org.bukkit.entity;

public enum EntityType {
    IRON_GOLEM,
    MINECART_CHEST,
    PLAYER,
    PRIMED_TNT,
    VILLAGER
}
