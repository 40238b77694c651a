// Stand-in for the game server's Items: the items the project names.
package net.minecraft.server.v1_8_R3;

public class Items {
    public static final Item POTATO = new Item();
    public static final Item ENDER_PEARL = new Item().setMaxStackSize(16);
}
