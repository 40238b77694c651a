// Stand-in for the server's CraftBlockState: a block's state with its tile entity.
package org.bukkit.craftbukkit.v1_8_R3.block;

import net.minecraft.server.v1_8_R3.TileEntity;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class CraftBlockState implements BlockState {
    private final TileEntity tileEntity = new TileEntity();

    /**
     * Ignores the block; CraftBlockState copies its position, type and data.
     */
    public CraftBlockState(Block block) {
    }

    public CraftBlockState(Block block, int flag) {
    }

    public CraftBlockState(Material material) {
    }

    protected TileEntity getTileEntity() {
        return tileEntity;
    }
}
