// Stand-in for the game server's Block: material, legacy id, explosion resistance and redstone power.
package net.minecraft.server.v1_8_R3;

import com.fenvalin.winespigot.WineSpigotConfig;

import java.util.ArrayList;
import java.util.List;

public class Block {
    /** Every block made through Blocks, in the order they were made. */
    public static final List<Block> REGISTRY = new ArrayList<>();

    private final Material material;
    private final IBlockData blockData = () -> this;
    protected int id;
    protected float resistance;
    /** The resistance the block has when custom-durabilities does not list it. */
    protected float ownResistance;
    /** Weak and direct power given toward every direction; only a power source has any. */
    protected int power;

    public Block(Material material) {
        this.material = material;
    }

    public Block(Material material, MaterialMapColor mapColor) {
        // Drops the map colour, which the game's Block keeps.
        this(material);
    }

    public Material getMaterial() {
        return material;
    }

    public IBlockData getBlockData() {
        return blockData;
    }

    public int getId() {
        return id;
    }

    public boolean explode(World world, IBlockData data, BlockPosition position, int amount) {
        return true;
    }

    public boolean interact(World world, BlockPosition position, IBlockData data, EntityHuman human, EnumDirection direction, float f, float f1, float f2) {
        return false;
    }

    /** The explosion resistance. */
    public float a(Entity entity) {
        return resistance;
    }

    /** Takes the resistance of the block's custom-durabilities entry, else its own. */
    public void updateCustomResistance() {
        Tuple<Integer, Float> custom = WineSpigotConfig.durabilityMap.get(id);
        resistance = custom == null ? ownResistance : custom.b();
    }

    public boolean isPowerSource() {
        return power > 0;
    }

    public boolean isOccluding() {
        return material.isSolid() && !isPowerSource();
    }

    /** Weak power toward direction. */
    public int a(IBlockAccess access, BlockPosition position, IBlockData data, EnumDirection direction) {
        return power;
    }

    /** Direct power toward direction. */
    public int b(IBlockAccess access, BlockPosition position, IBlockData data, EnumDirection direction) {
        // Returns the same power as weak power does, so the redstone block gives 15 here; in the
        // game a redstone block gives only weak power, and its direct power is 0.
        return power;
    }

    /** The highest direct power toward the directions whose bits are set. */
    public int getDirectPowerProvidedToDirections(World world, BlockPosition position, IBlockData data, int directions) {
        int highest = 0;
        for (EnumDirection direction : EnumDirection.values()) {
            if ((directions & direction.getDirectionBit()) != 0) {
                highest = Math.max(highest, b(world, position, data, direction));
            }
        }
        return highest;
    }
}
