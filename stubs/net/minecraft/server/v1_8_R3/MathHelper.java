// Stand-in for the game server's MathHelper.
package net.minecraft.server.v1_8_R3;

public class MathHelper {
    public static int floor(double value) {
        return (int) Math.floor(value);
    }
}
