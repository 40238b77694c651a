// Stand-in for the game server's IInventory: a container of item slots.
package net.minecraft.server.v1_8_R3;

public interface IInventory {
    int getSize();
}
