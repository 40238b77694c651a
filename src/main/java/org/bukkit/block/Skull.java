package org.bukkit.block;

import org.bukkit.SkullType;

/**
 * A captured state of a skull. setOwner reports failure through its boolean result rather than an
 * exception, so callers must check it. getOwner returns null while no owner is set.
 */
public interface Skull extends TileState {

    /**
     * Checks to see if this skull has an owner.
     *
     * @return true if this skull has an owner
     */
    public boolean hasOwner();

    /**
     * Gets the owner of this skull.
     *
     * @return The owner of this skull or null if the owner not set
     */
    public String getOwner();

    /**
     * Sets the owner of this skull.
     * <p>
     * This method will only succeed if blocks of this type can have owners.
     *
     * @param name The new owner
     * @return True if the owner was successfully set
     */
    public boolean setOwner(String name);

    /**
     * Gets the rotation of this skull
     *
     * @return Rotation of this skull
     */
    public BlockFace getRotation();

    /**
     * Sets the rotation of this skull
     *
     * @param rotation New rotation of this skull
     */
    public void setRotation(BlockFace rotation);

    /**
     * Gets the type of this skull
     *
     * @return Type of this skull
     */
    public SkullType getSkullType();

    /**
     * Sets the type of this skull
     *
     * @param skullType New type for this skull
     */
    public void setSkullType(SkullType skullType);
}
