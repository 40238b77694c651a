// Stand-in for the game server's Explosion: where it is, what caused it, and the rays it samples.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

public class Explosion {
    /**
     * One entry a ray, from the centre through each point on the surface of a 16x16x16 cube; each
     * entry holds the offsets n * 0.3 * (unit direction) for n = 0 to 17.
     */
    public static final double[][][] OFFSETS;

    static {
        List<double[][]> rays = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                for (int k = 0; k < 16; k++) {
                    if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) continue;
                    double dx = i / 15.0 * 2 - 1, dy = j / 15.0 * 2 - 1, dz = k / 15.0 * 2 - 1;
                    double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    double[][] ray = new double[18][];
                    for (int n = 0; n < ray.length; n++) {
                        ray[n] = new double[]{n * 0.3 * dx / length, n * 0.3 * dy / length, n * 0.3 * dz / length};
                    }
                    rays.add(ray);
                }
            }
        }
        OFFSETS = rays.toArray(new double[0][][]);
    }

    public final World world;
    public final double posX, posY, posZ;
    public final Entity source;
    public final float size;
    /** How many TNT entities were merged into this explosion. */
    public int amount = 1;

    public Explosion(World world, Entity source, double posX, double posY, double posZ, float size) {
        this.world = world;
        this.source = source;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.size = size;
    }
}
