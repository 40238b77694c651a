/*
 * Answers redstone power queries for a world. Several public methods forward straight to World,
 * while the indirect-power checks walk a neighbour table of their own. Each such check builds a
 * six-slot LazyArray of the block states around the queried position. For each face,
 * isBlockFacePowered then asks whether the neighbour there gets power, either as indirect power
 * from that neighbour or from power sources reached through FULL_OFFSETS. The dispenser and BUD
 * variants test one preferred face first, and the BUD variant retries once from the block above.
 */
package com.fenvalin.winespigot.world;

import com.fenvalin.winespigot.coll.arrays.LazyArray;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.EnumDirection;
import net.minecraft.server.v1_8_R3.IBlockData;
import net.minecraft.server.v1_8_R3.PowerProvider;
import net.minecraft.server.v1_8_R3.World;

@SuppressWarnings("Duplicates")
public class Electricity implements PowerProvider {
    /**
     * Indexed by EnumDirection ordinal. Each entry lists where a power source may sit, as offsets
     * from the neighbour on that face, together with the directions used to judge whether its
     * power reaches that neighbour.
     */
    private static final CheckNode[][] FULL_OFFSETS;

    private final World world;

    public Electricity(World world) {
        this.world = world;
    }

    /**
     * directions is a bit mask of faces, built in isBlockFacePowered, selecting which faces the
     * block's direct power is asked for.
     */
    private int getBlockPower(IBlockData blockData, BlockPosition position, int directions) {
        //The direct power
        return blockData.getBlock().getDirectPowerProvidedToDirections(world, position, blockData, directions);
    }

    private int getIndirectBlockPower(IBlockData blockData, BlockPosition position, EnumDirection direction) {
        //The indirect power
        return blockData.getBlock().a(world, position, blockData, direction);
    }

    /**
     * This method and the other public queries without a LazyArray delegate to World and do not
     * use FULL_OFFSETS.
     */
    public int getBlockPower(BlockPosition position, EnumDirection fromDirection) {
        return world.getBlockPower(position, fromDirection);
    }

    public int getBlockPower(BlockPosition position) {
        return world.getBlockPower(position);
    }

    public boolean isPowered(BlockPosition position) {
        return world.isPowered(position);
    }

    public boolean isPoweredToAtLeast(BlockPosition position, int minimum) {
        return world.isPoweredToAtLeast(position, minimum);
    }

    /**
     * position is already the neighbour on the given face, while blockData holds the states around
     * the original block, so blockData.get(direction.ordinal()) is that neighbour. A non-occluding
     * neighbour that gives indirect power toward direction counts at once. Otherwise each
     * CheckNode is tried in table order, and the first hit returns true.
     */
    private boolean isBlockFacePowered(BlockPosition position, LazyArray<IBlockData> blockData, EnumDirection direction) {
        //All possible positions to check. First position checked is the block position itself, and in.
        CheckNode[] nodes = FULL_OFFSETS[direction.ordinal()];

        //The node of the block in that direction.
        IBlockData atDirection = blockData.get(direction.ordinal());

        //If the opposite of this direction has indirect power, the power is indirect.
        if (!atDirection.getBlock().isOccluding() && this.getIndirectBlockPower(atDirection, position, direction) > 0)
            return true;

        //Looping through all the available checks
        for (CheckNode node : nodes) {
            // The candidate source sits one step from the neighbour along node.offset; for the
            // NORTH face, the nodes reach north of, above and below that neighbour.
            BlockPosition offsetPosition = position.shift(node.offset);
            IBlockData at = world.getTypeWithChunkSafe(offsetPosition, world.getCurrentNTChunk());

            //The block must be a power source to be relevant.
            if (!at.getBlock().isPowerSource()) continue;

            //The power received from a node offset from the position to a check direction from the offset position
            //Basically its how to correctly offset a direction from the block offset from this position
            int bits = 0;

            // Each direction in fromPossibilities sets its direction bit when the matching block
            // beside the original is occluding. A non-occluding one with indirect power toward
            // that face returns true at once. After the loop, the source counts only if at least
            // one bit was set and its direct power toward those faces is positive.
            for (int i = 0; i < node.fromPossibilities.size(); i++) {
                EnumDirection offset = node.fromPossibilities.get(i);

                // With two entries, i ^ 1 swaps index 0 and 1, so each offset is checked against
                // the other entry. For the NORTH-face node [NORTH, UP], offset NORTH reads the
                // block above the original and offset UP reads the block north of it. With one
                // entry, the offset reads its own direction.
                EnumDirection checkOffset = offset;
                //If the size is 2 we need to do the shift ^ 1 because that's how this bullshit works
                if (node.fromPossibilities.size() == 2) checkOffset = node.fromPossibilities.get(i ^ 1);

                //Another weird check where we want the opposite of the offset
                IBlockData nextBlockData = blockData.get(checkOffset.ordinal());

                //If it's opaque we mark it as needing to be set as not powered
                if (nextBlockData.getBlock().isOccluding()) bits |= offset.getDirectionBit();
                else if(this.getIndirectBlockPower(nextBlockData, offsetPosition, checkOffset) > 0) return true; //If it's not opaque and can power this position
            }

            //Otherwise we check it directly
            if (this.getBlockPower(at, offsetPosition, bits) > 0 && bits > 0)
                return true;

        }

        // Also reached when none of the offset blocks is a power source.
        return false;
    }

    public boolean isBlockFacePowered(BlockPosition position, EnumDirection fromDirection) {
        return world.isBlockFacePowered(position, fromDirection);
    }

    public boolean isBlockFacePowerAtLeast(BlockPosition position, EnumDirection fromDirection, int minimum) {
        return world.isBlockFacePowerAtLeast(position, fromDirection, minimum);
    }

    public int getBlockFacePower(BlockPosition position, EnumDirection fromDirection) {
        return world.getBlockFacePower(position, fromDirection);
    }

    /**
     * Tests all six faces in enum order with one shared neighbour array and returns on the first
     * powered face.
     */
    public boolean isBlockIndirectlyPowered(BlockPosition position) {
        LazyArray<IBlockData> firstLayer = firstIterationOut(position);

        for (EnumDirection direction : EnumDirection.values()) {
            BlockPosition nextPosition = position.shift(direction);
            if (isBlockFacePowered(nextPosition, firstLayer, direction)) return true;
        }

        return false;
    }

    /**
     * Same check as isBlockIndirectlyPowered, except checkFirst is tested first and skipped in the
     * loop so no face is tested twice.
     */
    public boolean isDispenserIndirectlyPowered(BlockPosition position, EnumDirection checkFirst) {
        LazyArray<IBlockData> firstLayer = firstIterationOut(position);

        if (isBlockFacePowered(position.shift(checkFirst), firstLayer, checkFirst)) return true;

        for (EnumDirection direction : EnumDirection.values()) {
            if (direction == checkFirst) continue;
            BlockPosition nextPosition = position.shift(direction);
            if (isBlockFacePowered(nextPosition, firstLayer, direction)) return true;
        }

        return false;
    }

    public boolean isBUDPowered(BlockPosition position, EnumDirection checkFirst) {
        return isDispenserPowered0(position, checkFirst, true);
    }

    /**
     * firstCheck limits recursion to one level, because the call at position.up() passes false. At
     * most the block and the one above it are checked, each with its own neighbour array. The loop
     * takes its directions from HORIZONTALFIRST rather than from all EnumDirection values.
     */
    private boolean isDispenserPowered0(BlockPosition position, EnumDirection checkFirst, boolean firstCheck) {
        LazyArray<IBlockData> firstLayer = firstIterationOut(position);

        if (isBlockFacePowered(position.shift(checkFirst), firstLayer, checkFirst)) return true;

        for (EnumDirection direction : EnumDirection.EnumDirectionLimit.HORIZONTALFIRST.getDirections()) {
            if (direction == checkFirst) continue;
            BlockPosition nextPosition = position.shift(direction);
            if (isBlockFacePowered(nextPosition, firstLayer, direction)) return true;
        }

        //Only check up when falling back on this as it's somewhat inefficient.
        return firstCheck && isDispenserPowered0(position.up(), checkFirst, false);
    }

    /**
     * Six slots; slot i is computed by the lambda as the state at position shifted by
     * EnumDirection.fromType1(i).
     */
    private LazyArray<IBlockData> firstIterationOut(BlockPosition position) {
        //Generate layer 2 - used to power the block in question
        return new LazyArray<>(i -> world.getTypeWithChunkSafe(position.shift(EnumDirection.fromType1(i)), world.getCurrentNTChunk()), 6);
    }

    static {
        // Vertical faces get one node each, north and south three, and west and east five, which
        // adds sources beside the neighbour on the north-south axis.
        FULL_OFFSETS = new CheckNode[6][];
        FULL_OFFSETS[EnumDirection.DOWN.ordinal()] = new CheckNode[]{new CheckNode(EnumDirection.DOWN, Lists.newArrayList(EnumDirection.DOWN))};
        FULL_OFFSETS[EnumDirection.UP.ordinal()] = new CheckNode[]{new CheckNode(EnumDirection.UP, Lists.newArrayList(EnumDirection.UP))};
        FULL_OFFSETS[EnumDirection.NORTH.ordinal()] = new CheckNode[]{new CheckNode(EnumDirection.NORTH, Lists.newArrayList(EnumDirection.NORTH)),
                new CheckNode(EnumDirection.UP, Lists.newArrayList(EnumDirection.NORTH, EnumDirection.UP)),
                new CheckNode(EnumDirection.DOWN, Lists.newArrayList(EnumDirection.NORTH, EnumDirection.DOWN))};
        FULL_OFFSETS[EnumDirection.SOUTH.ordinal()] = new CheckNode[]{new CheckNode(EnumDirection.SOUTH, Lists.newArrayList(EnumDirection.SOUTH)),
                new CheckNode(EnumDirection.UP, Lists.newArrayList(EnumDirection.SOUTH, EnumDirection.UP)),
                new CheckNode(EnumDirection.DOWN, Lists.newArrayList(EnumDirection.SOUTH, EnumDirection.DOWN))};
        FULL_OFFSETS[EnumDirection.WEST.ordinal()] = new CheckNode[]{new CheckNode(EnumDirection.WEST, Lists.newArrayList(EnumDirection.WEST)),
                new CheckNode(EnumDirection.DOWN, Lists.newArrayList(EnumDirection.WEST, EnumDirection.DOWN)),
                new CheckNode(EnumDirection.UP, Lists.newArrayList(EnumDirection.WEST, EnumDirection.UP)),
                new CheckNode(EnumDirection.SOUTH, Lists.newArrayList(EnumDirection.WEST, EnumDirection.SOUTH)),
                new CheckNode(EnumDirection.NORTH, Lists.newArrayList(EnumDirection.WEST, EnumDirection.NORTH))};
        FULL_OFFSETS[EnumDirection.EAST.ordinal()] = new CheckNode[]{new CheckNode(EnumDirection.EAST, Lists.newArrayList(EnumDirection.EAST)),
                new CheckNode(EnumDirection.DOWN, Lists.newArrayList(EnumDirection.EAST, EnumDirection.DOWN)),
                new CheckNode(EnumDirection.UP, Lists.newArrayList(EnumDirection.EAST, EnumDirection.UP)),
                new CheckNode(EnumDirection.SOUTH, Lists.newArrayList(EnumDirection.EAST, EnumDirection.SOUTH)),
                new CheckNode(EnumDirection.NORTH, Lists.newArrayList(EnumDirection.EAST, EnumDirection.NORTH))};
    }

    /**
     * Pairs one offset from the neighbour with the directions whose blocks beside the original
     * decide how power from there is counted.
     */
    static class CheckNode {
        List<EnumDirection> fromPossibilities;
        EnumDirection offset;

        CheckNode(EnumDirection positionOffset, List<EnumDirection> fromPossibilities) {
            this.fromPossibilities = fromPossibilities;
            this.offset = positionOffset;
        }
    }
}
