// Stand-in for the game server's MinecraftServer: the running server and its tick counter.
package net.minecraft.server.v1_8_R3;

public class MinecraftServer {
    public static int currentTick;
    private static MinecraftServer server;

    /**
     * Never turns false, unlike the game's server, which clears it on shutdown.
     */
    private final boolean running = true;

    public MinecraftServer() {
        server = this;
    }

    public static MinecraftServer getServer() {
        return server;
    }

    public boolean isRunning() {
        return running;
    }
}
