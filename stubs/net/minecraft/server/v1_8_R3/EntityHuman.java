// Stand-in for the game server's EntityHuman: an inventory, and the chat messages it was sent.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

public abstract class EntityHuman extends Entity {
    public final PlayerInventory inventory = new PlayerInventory();
    public final List<ChatComponentText> messages = new ArrayList<>();

    public EntityHuman(World world) {
        super(world);
    }

    public void sendMessage(ChatComponentText component) {
        // Only keeps the message; the game's player sends it over the connection.
        messages.add(component);
    }
}
