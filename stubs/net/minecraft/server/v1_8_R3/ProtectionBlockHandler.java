// Stand-in for the game server's protection block handler: a column holding a protection block is protected.
package net.minecraft.server.v1_8_R3;

import com.fenvalin.winespigot.WineSpigotConfig;

public class ProtectionBlockHandler {
    public boolean handle(World world, int x, int z) {
        if (!WineSpigotConfig.protectionBlocksEnabled) return false;
        for (int y = 0; y < 256; y++) {
            if (WineSpigotConfig.protectionBlockTypes.contains(world.getType(new BlockPosition(x, y, z)).getBlock().getId())) {
                return true;
            }
        }
        return false;
    }
}
