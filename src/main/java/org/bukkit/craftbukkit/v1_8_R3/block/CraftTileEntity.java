/*
 * Server-side tile state whose three constructors pass straight to CraftBlockState. Its persistent
 * data comes from the container field of the underlying tile entity.
 */
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.TileState;
import org.bukkit.persistence.PersistentDataContainer;

public class CraftTileEntity extends CraftBlockState implements TileState {
    public CraftTileEntity(Block block) {
        super(block);
    }

    public CraftTileEntity(Block block, int flag) {
        super(block, flag);
    }

    public CraftTileEntity(Material material) {
        super(material);
    }

    @Override
    public PersistentDataContainer getPersistentDataContainer() {
        // Returns the field itself, so edits to the container act on the tile entity's own stored
        // data.
        return getTileEntity().persistentDataContainer;
    }
}
