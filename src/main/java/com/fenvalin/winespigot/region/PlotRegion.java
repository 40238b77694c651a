/*
 * Holds a rectangular plot area in X and Z along with per-region obsidian settings. Durability and
 * resistance start from the global config values and the east/west flag starts true; all three can
 * be changed later through the setters. Equality and hashing use only the four bounds, so two
 * regions with the same rectangle but different obsidian settings are equal and share a hash.
 */
package com.fenvalin.winespigot.region;

import com.fenvalin.winespigot.WineSpigotConfig;

import java.util.Objects;

/**
 * Represents a plot region.
 */
public class PlotRegion {
    private final int minX;
    private final int maxX;
    private final int minZ;
    private final int maxZ;
    //The durability of obi in the region
    private int obsidianDurability = WineSpigotConfig.obsidianDurability;
    //If this region is on a east/west patch.
    private boolean eastWestPatch = true;
    /**
     * Copied from the config once per instance, so later config changes do not reach regions
     * already built.
     */
    private float obsidianResistance = WineSpigotConfig.obsidianResistance;

    public PlotRegion(int minX, int maxX, int minZ, int maxZ) {
        this.minX = minX;
        this.maxX = maxX;
        this.minZ = minZ;
        this.maxZ = maxZ;
    }

    public float getObsidianResistance() {
        return obsidianResistance;
    }

    public int getObsidianDurability() {
        return obsidianDurability;
    }

    public boolean isEastWestPatch() {
        return eastWestPatch;
    }

    public void setObsidianDurability(int obsidianDurability) {
        this.obsidianDurability = obsidianDurability;
    }

    public void setEastWestPatch(boolean eastWestPatch) {
        this.eastWestPatch = eastWestPatch;
    }

    public void setObsidianResistance(float obsidianResistance) {
        this.obsidianResistance = obsidianResistance;
    }

    public int getMinX() {
        return minX;
    }

    public int getMaxZ() {
        return maxZ;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMinZ() {
        return minZ;
    }

    /**
     * Every bound is exclusive: with minX 0 and maxX 10, only cx 1 through 9 pass, so a point
     * lying on an edge counts as outside. The arguments are compared directly against the stored
     * bounds with no conversion.
     */
    public boolean isInBounds(int cx, int cz) {
        return cx > minX && cx < maxX && cz > minZ && cz < maxZ;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        PlotRegion that = (PlotRegion) o;
        return minX == that.minX && maxX == that.maxX && minZ == that.minZ && maxZ == that.maxZ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(minX, maxX, minZ, maxZ);
    }
}
