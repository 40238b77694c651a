// Stand-in for the game server's EnumDirection: the six directions with their unit offsets.
package net.minecraft.server.v1_8_R3;

public enum EnumDirection {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    private final int adjacentX, adjacentY, adjacentZ;

    EnumDirection(int adjacentX, int adjacentY, int adjacentZ) {
        this.adjacentX = adjacentX;
        this.adjacentY = adjacentY;
        this.adjacentZ = adjacentZ;
    }

    public int getAdjacentX() {
        return adjacentX;
    }

    public int getAdjacentY() {
        return adjacentY;
    }

    public int getAdjacentZ() {
        return adjacentZ;
    }

    public int getDirectionBit() {
        return 1 << ordinal();
    }

    public static EnumDirection fromType1(int index) {
        // Throws on an index outside 0 to 5, where the game's method wraps it into range.
        return values()[index];
    }

    public enum EnumDirectionLimit {
        HORIZONTALFIRST;

        public EnumDirection[] getDirections() {
            return new EnumDirection[]{NORTH, EAST, SOUTH, WEST};
        }
    }
}
