// Stand-in for the game server's ChatComponentText: a chat message's text.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
