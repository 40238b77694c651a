// Stand-in for the game server's ImmutableBlockPosition: a BlockPosition made from doubles.
package net.minecraft.server.v1_8_R3;

public class ImmutableBlockPosition extends BlockPosition {
    public ImmutableBlockPosition(double x, double y, double z) {
        super(x, y, z);
    }
}
