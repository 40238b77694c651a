// Stand-in for the server's CraftMinecart: the Bukkit view of a minecart.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.Entity;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public abstract class CraftMinecart extends CraftEntity {
    public CraftMinecart(CraftServer server, Entity entity) {
        // Drops the server, which the real CraftEntity keeps.
        super(entity);
    }
}
