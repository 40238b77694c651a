// Stand-in for the game server's DispenserRegistry: the bootstrap flag.
package net.minecraft.server.v1_8_R3;

public class DispenserRegistry {
    private static boolean bootstrapped;

    public static boolean a() {
        return bootstrapped;
    }

    public static void c() {
        // Only sets the flag; the game's bootstrap also registers blocks, items and dispenser
        // behaviours.
        bootstrapped = true;
    }
}
