// Stand-in for the game server's EntityTNTPrimed: primed TNT with the merge fields the project uses.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftTNTPrimed;

public class EntityTNTPrimed extends Entity {
    public static int batchNumber;

    public int amount = 1;
    public final List<Integer> otherOffsets = new ArrayList<>();
    public boolean cantMergeInColumn;
    public int batch;
    public Set<EntityTNTPrimed> tntsInThisCycle;

    private final CraftTNTPrimed bukkitEntity = new CraftTNTPrimed(this);

    public EntityTNTPrimed(World world, double x, double y, double z) {
        // Sets only the position; the game's primed TNT also gets a fuse and a small random push.
        super(world);
        this.locX = x;
        this.locY = y;
        this.locZ = z;
    }

    /** Hands this entity's amount and offsets to other, then dies. */
    public void mergeInto(EntityTNTPrimed other) {
        other.amount += amount;
        other.otherOffsets.addAll(otherOffsets);
        die();
    }

    @Override
    public CraftTNTPrimed getBukkitEntity() {
        return bukkitEntity;
    }
}
