// Stand-in for the game server's durability blocks (obsidian, end stone, cobblestone, bedrock),
// which read their durability and resistance from WineSpigotConfig.
package net.minecraft.server.v1_8_R3;

import com.fenvalin.winespigot.block.BlockDurability;

import java.util.function.DoubleSupplier;
import java.util.function.IntSupplier;

public class DurableBlock extends BlockDurability {
    private final IntSupplier defaultDurability;
    private final DoubleSupplier configuredResistance;

    public DurableBlock(IntSupplier defaultDurability, DoubleSupplier configuredResistance) {
        super(Material.STONE);
        this.defaultDurability = defaultDurability;
        this.configuredResistance = configuredResistance;
    }

    @Override
    public int getDefaultDurability() {
        return defaultDurability.getAsInt();
    }

    @Override
    public void setGlobalResistance() {
        resistance = ownResistance = (float) configuredResistance.getAsDouble();
    }
}
