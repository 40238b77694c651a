/*
 * Checks the debug helpers. They format an entity's position, motion and last position as labelled
 * strings, print the current stack trace to standard output, and hand out one shared profiler.
 */
package com.fenvalin.winespigot.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.v1_8_R3.EntityTNTPrimed;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.junit.jupiter.api.Test;

class DebugUtilTest {
    /**
     * Swaps System.out for a buffer while the runnable runs and restores it even if the runnable
     * throws. Returns the printed lines, or an empty array when nothing was written.
     */
    private static String[] printed(Runnable runnable) {
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        try {
            runnable.run();
        } finally {
            System.setOut(out);
        }
        return console.size() == 0 ? new String[0] : console.toString().split("\\R");
    }

    @Test
    void describesAnEntityAndDumpsTheStack() {
        EntityTNTPrimed tnt = new EntityTNTPrimed(new WorldServer("world"), 1, 2.5, -3);
        tnt.motY = -0.04;
        tnt.lastX = 0.5;

        assertEquals("X: 1.0 Y: 2.5 Z: -3.0", DebugUtil.convertLocationsToString(tnt));
        assertEquals("MX: 0.0 MY: -0.04 MZ: 0.0", DebugUtil.convertMotionsToString(tnt));
        assertEquals("LX: 0.5 LY: 0.0 LZ: 0.0", DebugUtil.convertLastLocationsToString(tnt));

        String[] stack = printed(DebugUtil::dumpStackTrace);
        // The first printed frame is dumpStackTrace itself, and the test's own caller comes next.
        assertTrue(stack[0].contains("DebugUtil.dumpStackTrace"));
        assertTrue(stack[1].contains("DebugUtilTest.printed"));
        // The int argument changes how many lines print: 3 yields two lines and 1 yields none.
        assertEquals(2, printed(() -> DebugUtil.dumpStackTrace(3)).length);
        assertEquals(0, printed(() -> DebugUtil.dumpStackTrace(1)).length);
        assertSame(DebugUtil.getProfiler(), DebugUtil.getProfiler());
    }
}
