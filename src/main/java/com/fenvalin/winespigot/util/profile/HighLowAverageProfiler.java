/*
 * Times named code sections with System.nanoTime and keeps every recorded duration in nanoseconds,
 * per key, until a dump prints them and empties the store. A caller pairs start and stop on the
 * same key. currentlyProfiling holds the open start time for each key, and each closed interval is
 * appended to that key's array in data. dump reports each key's high, low and average from
 * getHighLowAverage, to a player's chat or to standard output, then clears data but leaves open
 * intervals running.
 */
package com.fenvalin.winespigot.util.profile;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;

public class HighLowAverageProfiler implements IMethodProfiler {
    /**
     * Shared instance returned by IMethodProfiler.getDefaultProfiler.
     */
    static final HighLowAverageProfiler INSTANCE = new HighLowAverageProfiler();
    /**
     * Arrays here are never empty, because putValue creates them with one element, so the division
     * by length in getHighLowAverage never divides by zero.
     */
    private final Map<String, Long[]> data = new HashMap<>();
    private final Map<String, Long> currentlyProfiling = new HashMap<>();

    @Override
    public void dump(EntityPlayer sendee) {
        Player player = sendee.getBukkitEntity();
        for (String key : data.keySet()) {
            Long[] values = data.get(key);
            long[] highLowAverage = getHighLowAverage(values);
            player.sendMessage("DATA ON: " + key);
            player.sendMessage("LOGS: " + values.length);
            player.sendMessage("HIGH: " + highLowAverage[2] + "ns");
            player.sendMessage("LOW: " + highLowAverage[1] + "ns");
            player.sendMessage("AVG: " + highLowAverage[0] + "ns");
            player.sendMessage("");
        }
        this.data.clear();
    }

    @Override
    public void dump() {
        for (String key : data.keySet()) {
            Long[] values = data.get(key);
            long[] highLowAverage = getHighLowAverage(values);
            System.out.println("DATA ON: " + key);
            System.out.println("LOGS: " + values.length);
            System.out.println("HIGH: " + highLowAverage[2] + "ns");
            System.out.println("LOW: " + highLowAverage[1] + "ns");
            System.out.println("AVG: " + highLowAverage[0] + "ns");
            System.out.println("SUM: " + sum(values));
            System.out.println("");
        }
        this.data.clear();
    }

    @Override
    public void start(String key) {
        long timeNow = System.nanoTime();
        // Calling start on a key that is still open closes the earlier interval at timeNow before
        // a new one begins.
        Long value = currentlyProfiling.get(key);
        if (value != null) {
            currentlyProfiling.remove(key);
            putValue(key, value, timeNow);
        }

        // Sampled again after putValue so the bookkeeping above is not counted in the next
        // interval.
        currentlyProfiling.put(key, System.nanoTime());
    }

    @Override
    public void stop(String key) {
        long timeStopped = System.nanoTime();
        // A stop with no matching start is ignored and records nothing.
        if (!currentlyProfiling.containsKey(key)) return;

        long timeStarted = currentlyProfiling.get(key);
        currentlyProfiling.remove(key);
        putValue(key, timeStarted, timeStopped);
    }
    private void putValue(String key, long start, long end) {
        if (data.containsKey(key)) {
            Long[] array = data.get(key);
            // Each append copies the whole array into one a slot longer, so recording n samples
            // for a key costs on the order of n squared element copies.
            Long[] newCopy = new Long[array.length + 1];
            System.arraycopy(array, 0, newCopy, 0, array.length);
            newCopy[array.length] = end - start;
            data.replace(key, newCopy);
            return;
        }

        data.put(key, new Long[]{end-start});
    }

    private long sum(Long[] array) {
        long value = 0;
        for (long l : array)
            value += l;
        return value;
    }
}
