/*
 * Value-style key built from five doubles and an int amount. Equality and hashing cover only those
 * six fields, so equal inputs land in the same hash bucket, while the mutable access timestamp is
 * left out of both.
 */
package com.fenvalin.winespigot.cache;

public class CacheLocation {
    public final double diffX, diffY, diffZ, motY, density;
    public final int amount;
    /**
     * Set at construction and writable afterwards; kept out of equals and hashCode so updating it
     * never changes the key's identity.
     */
    public long lastAccessedMillis = System.currentTimeMillis();

    public CacheLocation(double diffX, double diffY, double diffZ, double motY, double density, int amount) {
        this.diffX = diffX;
        this.diffY = diffY;
        this.diffZ = diffZ;
        this.motY = motY;
        this.density = density;
        this.amount = amount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CacheLocation cacheKey = (CacheLocation) o;
        return cacheKey.amount == amount && cacheKey.diffX == diffX
                && cacheKey.diffY == diffY
                && cacheKey.diffZ == diffZ
                && cacheKey.motY == motY
                && cacheKey.density == density;
    }

    @Override
    public int hashCode() {
        int result = 0;
        long temp;
        temp = Double.doubleToLongBits(diffX);
        // Folds the 64-bit pattern into 32 bits by XORing its high and low halves, then mixes it
        // into the running result with the 31 multiplier.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(diffY);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(diffZ);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(motY);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(density);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // For a non-negative amount the high half is zero, so an amount of 5 contributes exactly
        // 5.
        temp = amount;
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
