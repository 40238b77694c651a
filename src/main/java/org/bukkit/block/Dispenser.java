package org.bukkit.block;

import org.bukkit.projectiles.BlockProjectileSource;

/**
 * Represents a dispenser.
 */
public interface Dispenser extends TileState, ContainerBlock {

    /**
     * Get the projectile source for the current dispenser.
     *
     * @return the projectile source
     */
    public BlockProjectileSource getBlockProjectileSource();

    /**
     * Attempts to dispense the contents of this block.
     *
     * @return true if successful, otherwise false
     */
    public boolean dispense();
}
