// Stand-in for the game server's World: chunks made on demand, entities, block durability and redstone power.
package net.minecraft.server.v1_8_R3;

import com.fenvalin.winespigot.WineSpigotConfig;
import com.fenvalin.winespigot.block.BlockDurability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class World implements IBlockAccess {
    public final ChunkProviderServer chunkProviderServer = new ChunkProviderServer();
    public final List<Entity> entityList = new ArrayList<>();
    public final ProtectionBlockHandler protectionBlockHandler = new ProtectionBlockHandler();
    private final Map<BlockPosition, Integer> durabilities = new HashMap<>();
    private final CraftWorld world;

    public World(String name) {
        this.world = new CraftWorld(name);
    }

    public CraftWorld getWorld() {
        return world;
    }

    public Chunk getChunkAt(int x, int z) {
        return chunkProviderServer.getOrCreateChunk(x, z);
    }

    public Chunk getCurrentNTChunk() {
        return null;
    }

    @Override
    public IBlockData getType(BlockPosition position) {
        return getChunkAt(position.getX() >> 4, position.getZ() >> 4).getBlockData(position);
    }

    public IBlockData getTypeWithChunkSafe(BlockPosition position, Chunk chunk) {
        return chunk != null && chunk.holds(position) ? chunk.getBlockData(position) : getType(position);
    }

    /** Places a block; the durability stored at that position goes with the old one. */
    public boolean setTypeUpdate(BlockPosition position, IBlockData data) {
        durabilities.remove(position);
        // Stores the block only; the game's method also updates neighbouring blocks and sends the
        // change to players.
        getChunkAt(position.getX() >> 4, position.getZ() >> 4).setBlockData(position, data);
        return true;
    }

    public boolean addEntity(Entity entity) {
        // Always adds and succeeds, unlike the game's World, which can refuse the entity, for
        // example when its spawn event is cancelled.
        return entityList.add(entity);
    }

    public boolean addEntityWithIndex(Entity entity, CreatureSpawnEvent.SpawnReason reason, int index) {
        entityList.add(index, entity);
        return true;
    }

    public int getDurability(BlockPosition position) {
        Integer stored = durabilities.get(position);
        if (stored != null) return stored;
        Block block = getType(position).getBlock();
        if (block instanceof BlockDurability) {
            return ((BlockDurability) block).getDefaultDurability(position.getX() >> 4, position.getZ() >> 4);
        }
        Tuple<Integer, Float> custom = WineSpigotConfig.durabilityMap.get(block.getId());
        return custom == null ? 0 : custom.a();
    }

    public void setDurability(BlockPosition position, int durability) {
        durabilities.put(position, durability);
    }

    public int getBlockPower(BlockPosition position, EnumDirection direction) {
        IBlockData data = getType(position);
        return data.getBlock().b(this, position, data, direction);
    }

    public int getBlockPower(BlockPosition position) {
        int highest = 0;
        for (EnumDirection direction : EnumDirection.values()) {
            highest = Math.max(highest, getBlockPower(position.shift(direction), direction));
        }
        return highest;
    }

    public int getBlockFacePower(BlockPosition position, EnumDirection direction) {
        IBlockData data = getType(position);
        return data.getBlock().isOccluding() ? getBlockPower(position) : data.getBlock().a(this, position, data, direction);
    }

    public boolean isBlockFacePowered(BlockPosition position, EnumDirection direction) {
        return getBlockFacePower(position, direction) > 0;
    }

    public boolean isBlockFacePowerAtLeast(BlockPosition position, EnumDirection direction, int minimum) {
        return getBlockFacePower(position, direction) >= minimum;
    }

    public boolean isPowered(BlockPosition position) {
        return isPoweredToAtLeast(position, 1);
    }

    public boolean isPoweredToAtLeast(BlockPosition position, int minimum) {
        for (EnumDirection direction : EnumDirection.values()) {
            if (isBlockFacePowerAtLeast(position.shift(direction), direction, minimum)) return true;
        }
        return false;
    }
}
