/*
 * Keeps one static registry of plot regions keyed by a long, shared by every caller with no
 * synchronization. Lookup by key is a map get. Lookup by x and z scans the regions in insertion
 * order and returns the first whose bounds contain the point, or null.
 */
package com.fenvalin.winespigot.handler;

import com.fenvalin.winespigot.region.PlotRegion;

import it.unimi.dsi.fastutil.longs.Long2ObjectArrayMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectMap;

public class PlotRegionHandler {
    private static final Long2ObjectMap<PlotRegion> activePlots = new Long2ObjectArrayMap<>();

    /**
     * Active means at least one region is registered; resetRegions makes this false again.
     */
    public static boolean isActive() {
        return !activePlots.isEmpty();
    }

    public static void resetRegions() {
        activePlots.clear();
    }

    public static void addPlotRegion(long plotKey, PlotRegion plotRegion) {
        activePlots.put(plotKey, plotRegion);
    }

    public static PlotRegion getRegion(long plotKey) {
        return activePlots.get(plotKey);
    }

    public static PlotRegion getRegion(int x, int z) {
        for (PlotRegion plotRegion : activePlots.values()) {
            if (plotRegion.isInBounds(x, z)) {
                return plotRegion;
            }
        }

        return null;
    }
}
