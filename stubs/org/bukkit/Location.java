// Stand-in for the server's Location: a point in a world.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    private double x, y, z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Location add(Vector vector) {
        x += vector.getX();
        y += vector.getY();
        z += vector.getZ();
        return this;
    }

    @Override
    public Location clone() {
        return new Location(x, y, z);
    }

    @Override
    public String toString() {
        // Bukkit's Location also prints world, pitch and yaw; this one has none.
        return "Location{x=" + x + ",y=" + y + ",z=" + z + "}";
    }
}
