package com.fenvalin.winespigot.util;

import net.minecraft.server.v1_8_R3.MinecraftServer;

/**
 * Does things if ticks occur.
 */
public class TickUtils {
    /**
     * Runs code on an nth tick.
     *
     * @param tick the number tick to run on
     * @param thing the thing to run.
     * @return true if the code was run, false otherwise.
     */
    public static boolean doIfNthTick(int tick, Runnable thing) {
        // A tick of 0 throws ArithmeticException. A tick of 1 runs every tick, and a tick of 20
        // runs when currentTick is 0, 20, 40 and so on.
        if(MinecraftServer.currentTick % tick == 0) {
            thing.run();
            return true;
        }
        return false;
    }

    /**
     * Checks if the currently ticking tick is on an nth tick.
     *
     * @param tick the tick to check
     * @return true if equal or divisible, false if not.
     */
    public static boolean isNthTick(int tick) {
        return MinecraftServer.currentTick % tick == 0;
    }
}
