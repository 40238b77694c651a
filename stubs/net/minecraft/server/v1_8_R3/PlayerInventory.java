// Stand-in for the game server's PlayerInventory: the item in hand.
package net.minecraft.server.v1_8_R3;

public class PlayerInventory {
    public ItemStack itemInHand;

    public ItemStack getItemInHand() {
        return itemInHand;
    }
}
