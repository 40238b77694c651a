/*
 * Checks that a recorded motion vector, bounding box and location extrapolate to another time in
 * fifty-millisecond ticks, fractions included, without changing the stored values.
 */
package com.fenvalin.winespigot.history;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fenvalin.winespigot.TestServer;

import java.nio.file.Path;

import net.minecraft.server.v1_8_R3.AxisAlignedBB;

import org.bukkit.Location;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RecordedVectorTest {
    @Test
    void extrapolatesByFiftyMillisecondTicks(@TempDir Path dir) throws Exception {
        TestServer.load(dir, null);
        RecordedVector recorded = new RecordedVector(new Vector(1, 0, -2), new AxisAlignedBB(0, 0, 0, 1, 1, 1), new Location(10, 64, 10), 1000);

        // At 1100 ms the record is 100 ms old, which is two ticks: x = 10 + 2 × 1 = 12 and z = 10
        // + 2 × (-2) = 6. At 975 ms, -25 ms is half a tick back, giving 9.5 and 11.
        Location later = recorded.getCalculatedLocation(1100);
        assertEquals("Location{x=12.0,y=64.0,z=6.0}", later.toString());
        assertEquals("Location{x=9.5,y=64.0,z=11.0}", recorded.getCalculatedLocation(975).toString());
        // The box shifts by the same two ticks: minX = 0 + 2 = 2 and maxZ = 1 - 4 = -3.
        AxisAlignedBB box = recorded.getCalculatedBoundingBox(1100);
        assertEquals(2, box.minX);
        assertEquals(-3, box.maxZ);
        // The stored values are left as they were.
        assertEquals(10, recorded.getLocation().getX());
        assertEquals(1, recorded.getVector().getX());
    }
}
