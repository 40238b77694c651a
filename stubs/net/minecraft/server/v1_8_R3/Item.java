// Stand-in for the game server's Item: an item type and its maximum stack size.
package net.minecraft.server.v1_8_R3;

public class Item {
    private int maxStackSize = 64;

    public Item setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }
}
