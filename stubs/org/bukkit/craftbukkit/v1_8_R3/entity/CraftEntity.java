// Stand-in for the server's CraftEntity: the Bukkit view of a game entity.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.Entity;

public abstract class CraftEntity implements org.bukkit.entity.Entity {
    protected final Entity entity;

    public CraftEntity(Entity entity) {
        this.entity = entity;
    }

    @Override
    public UUID getUniqueId() {
        return entity.uniqueID;
    }
}
