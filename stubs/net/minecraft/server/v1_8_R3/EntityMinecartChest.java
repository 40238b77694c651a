// Stand-in for the game server's EntityMinecartChest: only named by the project.
package net.minecraft.server.v1_8_R3;

public abstract class EntityMinecartChest extends Entity implements IInventory {
    public EntityMinecartChest(World world) {
        super(world);
    }
}
