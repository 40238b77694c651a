// Stand-in for the server's LongHash: two ints packed into one long.
package org.bukkit.craftbukkit.v1_8_R3.util;

public class LongHash {
    public static long toLong(int x, int z) {
        // CraftBukkit's toLong adds z minus Integer.MIN_VALUE instead, giving other keys.
        return ((long) x << 32) | (z & 0xFFFFFFFFL);
    }
}
