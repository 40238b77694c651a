// Stand-in for the game server's ItemStack: a stack of one item type.
package net.minecraft.server.v1_8_R3;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
