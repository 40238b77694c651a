/*
 * Exercises the shared method profiler. start and stop record the elapsed nanoseconds of a run
 * under a key. dump reports each key's sample count and timing figures, either to a player as chat
 * messages or to standard output, and then clears the samples. getHighLowAverage is checked on its
 * own.
 */
package com.fenvalin.winespigot.util.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvalin.winespigot.util.DebugUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class HighLowAverageProfilerTest {
    private final IMethodProfiler profiler = DebugUtil.getProfiler();

    /**
     * Sleeping two milliseconds between start and stop makes every recorded run at least 2,000,000
     * nanoseconds long.
     */
    private void sample(String key) throws InterruptedException {
        profiler.start(key);
        Thread.sleep(2);
        profiler.stop(key);
    }

    /**
     * Finds the first line starting with the label and strips every non-digit to read its number.
     * Fails with the label as the message when no line matches.
     */
    private static long value(List<String> lines, String label) {
        for (String line : lines) {
            if (line.startsWith(label)) return Long.parseLong(line.replaceAll("\\D", ""));
        }
        throw new AssertionError(label);
    }

    @Test
    void dumpsToThePlayerAndToTheConsole() throws Exception {
        CraftPlayer player = new EntityPlayer(new WorldServer("world")).getBukkitEntity();
        sample("tick");
        sample("tick");
        profiler.dump(player.getHandle());

        assertEquals(Arrays.asList("DATA ON: tick", "LOGS: 2"), player.messages.subList(0, 2));
        // One key with samples yields six messages in all.
        assertEquals(6, player.messages.size());
        assertTrue(value(player.messages, "LOW:") >= 2_000_000);
        assertTrue(value(player.messages, "HIGH:") >= value(player.messages, "AVG:"));
        // The dump cleared the samples.
        profiler.dump(player.getHandle());
        assertEquals(6, player.messages.size());

        sample("tick");
        sample("tick");
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        try {
            profiler.dump();
        } finally {
            System.setOut(out);
        }
        List<String> lines = Arrays.asList(console.toString().split("\\R"));
        // The second console line is the sample count, after the key line.
        assertEquals("LOGS: 2", lines.get(1));
        // With two samples the total is the low one plus the high one.
        assertEquals(value(lines, "LOW:") + value(lines, "HIGH:"), value(lines, "SUM:"));
    }

    @Test
    void aStopWithoutStartIsIgnoredAndARepeatedStartClosesTheRun() {
        CraftPlayer player = new EntityPlayer(new WorldServer("world")).getBukkitEntity();
        // Stopping a key that was never started records nothing, so that key never appears in the
        // dump.
        profiler.stop("never");
        profiler.start("twice");
        // Starting the same key twice closes the first run, so together with the stop the key logs
        // two samples.
        profiler.start("twice");
        profiler.stop("twice");
        profiler.dump(player.getHandle());

        assertEquals(Arrays.asList("DATA ON: twice", "LOGS: 2"), player.messages.subList(0, 2));
        assertEquals(6, player.messages.size());
    }

    @Test
    void highLowAndTruncatedAverage() {
        // For 3 and 4, the truncated average (3 + 4) / 2 = 3, the low is 3 and the high is 4.
        assertEquals(Arrays.toString(new long[]{3, 3, 4}), Arrays.toString(profiler.getHighLowAverage(new Long[]{3L, 4L})));
    }
}
