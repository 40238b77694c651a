package com.fenvalin.winespigot.util;

import com.fenvalin.winespigot.util.profile.HighLowAverageProfiler;
import com.fenvalin.winespigot.util.profile.IMethodProfiler;

import net.minecraft.server.v1_8_R3.Entity;

/**
 * Represents a utility class for debugging.
 */
public class DebugUtil {
    /**
     * A single profiler instance is shared by every caller of getProfiler.
     */
    private static final IMethodProfiler DEFAULT_PROFILER = new HighLowAverageProfiler();

    /**
     * Converts an entities location to a string.
     *
     * @param entity the entity to convert.
     * @return the string of the location
     */
    public static String convertLocationsToString(Entity entity) {
        return "X: " + entity.locX + " Y: " + entity.locY + " Z: " + entity.locZ;
    }

    /**
     * Converts an entities motion to a string.
     *
     * @param entity the entity to convert.
     * @return the string of the motion
     */
    public static String convertMotionsToString(Entity entity) {
        return "MX: " + entity.motX + " MY: " + entity.motY + " MZ: " + entity.motZ;
    }

    /**
     * Converts an entities last known location to a string.
     *
     * @param entity the entity to convert.
     * @return the string of the location
     */
    public static String convertLastLocationsToString(Entity entity) {
        return "LX: " + entity.lastX + " LY: " + entity.lastY + " LZ: " + entity.lastZ;
    }

    /**
     * Dumps the stack trace to stdout.
     */
    public static void dumpStackTrace() {
        // Index 0 is the getStackTrace frame itself, so printing starts at this method's own
        // frame. The trace is captured again on each pass, at the same depth every time.
        for(int i = 1; i < Thread.currentThread().getStackTrace().length; i++)
            System.out.println(Thread.currentThread().getStackTrace()[i]);
    }

    /**
     * Dumps the stack trace to stdout.
     */
    public static void dumpStackTrace(int maxDepth) {
        // maxDepth is exclusive and counts from 1: maxDepth 3 prints frames 1 and 2, and maxDepth
        // 1 or less prints nothing.
        for(int i = 1; i < Thread.currentThread().getStackTrace().length && i < maxDepth; i++)
            System.out.println(Thread.currentThread().getStackTrace()[i]);
    }

    public static IMethodProfiler getProfiler() {
        return DEFAULT_PROFILER;
    }
}
