// Stand-in for the game server's Entity: position, motion, world, death and a running id.
package net.minecraft.server.v1_8_R3;

import java.util.UUID;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;

public abstract class Entity {
    private static int entityCount;

    private final int id = entityCount++;
    public final UUID uniqueID = UUID.randomUUID();
    public World world;
    public double locX, locY, locZ;
    public double motX, motY, motZ;
    public double lastX, lastY, lastZ;
    public boolean dead;

    public Entity(World world) {
        this.world = world;
    }

    public int getId() {
        return id;
    }

    public void die() {
        dead = true;
    }

    public abstract CraftEntity getBukkitEntity();

    /** The resistance of the block to this entity's explosion. */
    public float a(Explosion explosion, World world, BlockPosition position, IBlockData data) {
        return data.getBlock().a(this);
    }

    /** Whether this entity's explosion may break the block. */
    public boolean a(Explosion explosion, World world, BlockPosition position, IBlockData data, float strength) {
        return true;
    }
}
