// Stand-in for the game server's RegionFileCache: the size of its fast-access cache.
package net.minecraft.server.v1_8_R3;

public class RegionFileCache {
    public static int MAX_FAST_ACCESS = 25;
}
