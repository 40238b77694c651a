/*
 * Exercises the static plot region registry. Resetting it empties it and makes it inactive, and
 * adding a region under a long key activates it. Coordinate lookups match a point only when it
 * lies strictly inside the region's bounds.
 */
package com.fenvalin.winespigot.handler;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvalin.winespigot.region.PlotRegion;

import org.junit.jupiter.api.Test;

class PlotRegionHandlerTest {
    @Test
    void findsTheRegionStrictlyInsideItsBounds() {
        PlotRegionHandler.resetRegions();
        assertFalse(PlotRegionHandler.isActive());
        // With these bounds, (9, -4) lies inside, while (10, 0) and (5, -5) sit on an edge and
        // find no region.
        PlotRegion plot = new PlotRegion(0, 10, -5, 5);
        PlotRegionHandler.addPlotRegion(42L, plot);

        assertTrue(PlotRegionHandler.isActive());
        assertSame(plot, PlotRegionHandler.getRegion(42L));
        assertSame(plot, PlotRegionHandler.getRegion(9, -4));
        assertNull(PlotRegionHandler.getRegion(10, 0));
        assertNull(PlotRegionHandler.getRegion(5, -5));

        PlotRegionHandler.resetRegions();
        assertNull(PlotRegionHandler.getRegion(5, 0));
        assertFalse(PlotRegionHandler.isActive());
    }
}
