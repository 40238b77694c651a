package com.fenvalin.winespigot.region;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.EntityPlayer;

/**
 * Represents an invisibility region.
 */
public class InvisRegion
{
    private BlockPosition[] boundaries;
    private String worldName;

    /**
     * Create a new invisibility region.
     * 
     * @param worldName the world name.
     * @param boundaries the boundaries, lowCorner and then highCorner.
     */
    public InvisRegion(String worldName, BlockPosition[] boundaries)
    {
        this.worldName = worldName;
        this.boundaries = boundaries;
    }

    /**
     * Checks if a player is inside the region
     *
     * @param entityPlayer the entity player to check
     * @return true if they are in the region, false otherwise.
     */
    public boolean insideRegion(EntityPlayer entityPlayer)
    {
        // A player in any other world never counts as inside, whatever the coordinates.
        if (!entityPlayer.world.getWorld().getName().equals(worldName))
            return false;
        // Index 0 must be the lower corner and index 1 the higher one on every axis; if one axis
        // is swapped, no position can match. Both ends are inclusive and compared against the
        // player's exact double position.
        int lowX = boundaries[0].getX();
        int lowY = boundaries[0].getY();
        int lowZ = boundaries[0].getZ();
        int highX = boundaries[1].getX();
        int highY = boundaries[1].getY();
        int highZ = boundaries[1].getZ();
        return entityPlayer.locX >= lowX && entityPlayer.locX <= highX && entityPlayer.locY >= lowY
                && entityPlayer.locY <= highY && entityPlayer.locZ >= lowZ && entityPlayer.locZ <= highZ;
    }
}
