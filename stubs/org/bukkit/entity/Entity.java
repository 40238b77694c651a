// Stand-in for the server's Entity interface: an entity's id and type.
package org.bukkit.entity;

import java.util.UUID;

public interface Entity {
    UUID getUniqueId();

    EntityType getType();
}
