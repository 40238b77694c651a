// Stand-in for the game server's InventoryMerchant: only named by the project.
package net.minecraft.server.v1_8_R3;

public interface InventoryMerchant extends IInventory {
}
