// Stand-in for the game server's Blocks: the few blocks the project's code and its tests use.
package net.minecraft.server.v1_8_R3;

import com.fenvalin.winespigot.WineSpigotConfig;

public class Blocks {
    public static final Block AIR = register(0, new Block(Material.AIR), 0);
    public static final Block STONE = register(1, new Block(Material.STONE), 6);
    public static final Block COBBLESTONE = register(4, new DurableBlock(() -> WineSpigotConfig.cobblestoneDurability, () -> WineSpigotConfig.cobblestoneResistance), 6);
    public static final Block BEDROCK = register(7, new DurableBlock(() -> WineSpigotConfig.bedrockDurability, () -> WineSpigotConfig.bedrockResistance), 3600000);
    public static final Block WATER = register(8, new Block(Material.WATER), 100);
    public static final Block OBSIDIAN = register(49, new DurableBlock(() -> WineSpigotConfig.obsidianDurability, () -> WineSpigotConfig.obsidianResistance), 1200);
    public static final Block END_STONE = register(121, new DurableBlock(() -> WineSpigotConfig.endstoneDurability, () -> WineSpigotConfig.endstoneResistance), 9);
    public static final Block REDSTONE_BLOCK = register(152, new Block(Material.STONE), 6);

    static {
        REDSTONE_BLOCK.power = 15;
    }

    /**
     * Only these eight blocks enter Block.REGISTRY in this stub, while the game server registers
     * every vanilla block by id and name.
     */
    private static Block register(int id, Block block, float resistance) {
        block.id = id;
        block.resistance = block.ownResistance = resistance;
        Block.REGISTRY.add(block);
        return block;
    }
}
