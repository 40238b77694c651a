/*
 * Holds a vector together with the location, bounding box and timestamp at which it was recorded,
 * and projects the location or box forward in time. Both projection methods scale a copy of the
 * vector by the elapsed time divided by 50 and apply it, so the stored values never change.
 */
package com.fenvalin.winespigot.history;

import net.minecraft.server.v1_8_R3.AxisAlignedBB;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.util.Vector;

/**
 * Represents a vector that was recorded
 */
public class RecordedVector {
    private Location location;
    private AxisAlignedBB boundingBox;
    private Vector vector;
    private long recorded;

    public RecordedVector(Vector vector, AxisAlignedBB boundingBox, Location location, long recorded) {
        this.location = location;
        this.boundingBox = boundingBox;
        this.vector = vector;
        this.recorded = recorded;

    }

    public AxisAlignedBB getBoundingBox() {
        return boundingBox;
    }

    public Vector getVector() {
        return vector;
    }

    public Location getLocation() {
        return location;
    }

    public Location getCalculatedLocation(long timeOf) {
        // The vector is cloned so that scaling leaves the stored vector unchanged for later calls.
        Vector cloned = vector.clone();
        long deltaTime = timeOf - recorded; //Time elapsed since the recording
        // Example: recorded 1000 and timeOf 1100 give deltaTime 100 and a multiplier of 2.0, which
        // doubles the vector. A timeOf earlier than recorded gives a negative multiplier and
        // projects backwards.
        float timeMultiplier = deltaTime / 50f;
        Bukkit.getLogger().info(timeMultiplier + " " + timeMultiplier + " CALCLOC " + cloned.toString());
        Bukkit.getLogger().info("");
        cloned.multiply(timeMultiplier);
        // The location is also cloned, so the result is a new Location and the recorded one stays
        // as it was.
        return location.clone().add(cloned);
    }

    public AxisAlignedBB getCalculatedBoundingBox(long timeOf) {
        Vector cloned = vector.clone();
        long deltaTime = timeOf - recorded; //Time elapsed since the recording
        float timeMultiplier = deltaTime / 50f;
        cloned.multiply(timeMultiplier);
        Bukkit.getLogger().info(timeMultiplier + " " + timeMultiplier + " BBTIME " + cloned.toString());
        Bukkit.getLogger().info("");
        return boundingBox.c(cloned.getX(), cloned.getY(), cloned.getZ());
    }
    @Override
    public String toString() {
        return "RecordedVector{" +
                "location=" + location +
                ", vector=" + vector +
                '}';
    }
}
