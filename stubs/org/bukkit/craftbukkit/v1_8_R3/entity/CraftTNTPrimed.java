// Stand-in for the server's CraftTNTPrimed: the Bukkit view of primed TNT.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityTNTPrimed;

import org.bukkit.entity.EntityType;

public class CraftTNTPrimed extends CraftEntity {
    public CraftTNTPrimed(EntityTNTPrimed entity) {
        super(entity);
    }

    @Override
    public EntityType getType() {
        return EntityType.PRIMED_TNT;
    }
}
