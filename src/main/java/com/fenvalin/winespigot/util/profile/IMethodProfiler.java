package com.fenvalin.winespigot.util.profile;

import net.minecraft.server.v1_8_R3.EntityPlayer;

public interface IMethodProfiler {
    /**
     * Dumps profiled data to a player. This wipes data.
     */
    void dump(EntityPlayer sendee);

    /**
     * Dumps profiled data to the standard output stream. This wipes data.
     */
    void dump();

    /**
     * Notifies the profiler to start profiling.
     */
    void start(String key);

    /**
     * Notifies the profiler to stop profiling.
     */
    void stop(String key);

    /**
     * Retrieves the high-low-average values of the data.
     * Index 0 = Average
     * Index 1 = Low
     * Index 2 = High
     */
    default long[] getHighLowAverage(Long[] values) {
        // An empty array reaches the division by zero below and throws ArithmeticException. The
        // profiler only passes arrays with at least one sample.
        long[] hla = new long[3];
        // These extreme sentinels let the first value replace both bounds.
        hla[1] = Long.MAX_VALUE;
        hla[2] = Long.MIN_VALUE;
        long total = 0;
        for (long value : values) {
            total += value;
            if (value < hla[1]) {
                hla[1] = value;
            }

            if (value > hla[2]) hla[2] = value;
        }

        // Integer division truncates: {3, 4} averages to 3.
        hla[0] = total / values.length;
        return hla;
    }

    static IMethodProfiler getDefaultProfiler() {
        return HighLowAverageProfiler.INSTANCE;
    }
}
