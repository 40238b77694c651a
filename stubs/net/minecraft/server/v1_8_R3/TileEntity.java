// Stand-in for the game server's TileEntity: a block entity with its persistent data.
package net.minecraft.server.v1_8_R3;

import org.bukkit.persistence.PersistentDataContainer;

public class TileEntity {
    public PersistentDataContainer persistentDataContainer;
}
