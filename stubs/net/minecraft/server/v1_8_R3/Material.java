// Stand-in for the game server's Material: whether a block is solid or a liquid.
package net.minecraft.server.v1_8_R3;

public class Material {
    public static final Material AIR = new Material(false, false);
    public static final Material STONE = new Material(true, false);
    public static final Material WATER = new Material(false, true);

    private final boolean solid;
    private final boolean liquid;

    public Material(boolean solid, boolean liquid) {
        this.solid = solid;
        this.liquid = liquid;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean isLiquid() {
        return liquid;
    }
}
