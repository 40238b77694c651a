/*
 * Tests how queued primed TNT is dispersed into the world. The dispense helper creates an entity
 * and puts it on the world's column queue. Disperser.disperse drains that queue and merges
 * entities sharing a column into the first one, whose amount and otherOffsets grow. The surviving
 * entities are appended to the entity list after anything already there. Each non-empty disperse
 * stamps entities with the current batch number and then advances it once, while the strict-column
 * and axis-merge config flags change which entities may merge.
 */
package com.fenvalin.winespigot.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvalin.winespigot.TestServer;
import com.fenvalin.winespigot.WineSpigotConfig;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.Blocks;
import net.minecraft.server.v1_8_R3.EntityTNTPrimed;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OrderedColumnListTest {
    @TempDir
    Path dir;
    private WorldServer world;

    @BeforeEach
    void start() throws Exception {
        TestServer.load(dir, null);
        world = new WorldServer("world");
    }

    /** Primes TNT and queues it, as a dispenser does with column-based dispensing. */
    private EntityTNTPrimed dispense(double x, double y) {
        EntityTNTPrimed tnt = new EntityTNTPrimed(world, x, y, 0.5);
        world.columnQueue.putElement(tnt);
        return tnt;
    }

    @Test
    void columnsMergeAndAreInsertedInArrivalOrder() {
        EntityTNTPrimed existing = new EntityTNTPrimed(world, 50, 10, 50);
        world.addEntity(existing);
        // The entity at x 0.2 is still in block column 0, so it joins first along with second; the
        // entity at x 3.5 starts a column of its own.
        EntityTNTPrimed first = dispense(0.5, 10);
        EntityTNTPrimed other = dispense(3.5, 10);
        EntityTNTPrimed second = dispense(0.5, 10.5);
        EntityTNTPrimed third = dispense(0.2, 11);
        int batch = EntityTNTPrimed.batchNumber;

        OrderedColumnList.Disperser.disperse(world);

        // Only the column heads are added, after the existing entity and in the order they were
        // queued.
        assertEquals(Arrays.asList(existing, first, other), world.entityList);
        assertEquals(3, first.amount);
        // otherOffsets holds the id of every merged entity, with the head's own id first.
        assertEquals(Arrays.asList(first.getId(), second.getId(), third.getId()), first.otherOffsets);
        assertEquals(1, other.amount);
        assertEquals(batch, first.batch);
        // All heads from one disperse share the same tntsInThisCycle object.
        assertSame(first.tntsInThisCycle, other.tntsInThisCycle);
        assertEquals(batch + 1, EntityTNTPrimed.batchNumber);
        assertEquals(0, world.columnQueue.getTotalCount());
        // Draining the queue also resets its count and its per-tick dispensing record.
        assertFalse(world.columnQueue.dispensedThisTick(0));

        // An empty queue dispenses nothing and starts no new batch.
        OrderedColumnList.Disperser.disperse(world);
        assertEquals(batch + 1, EntityTNTPrimed.batchNumber);
    }

    @Test
    void anUnmergeableEntityKeepsItsOwnSlot() {
        EntityTNTPrimed first = dispense(0.5, 10);
        EntityTNTPrimed loner = dispense(0.5, 10);
        // Flagging the middle entity keeps it out of first's column and in the list, while the
        // entity after it still merges into first.
        loner.cantMergeInColumn = true;
        EntityTNTPrimed third = dispense(0.5, 10);

        OrderedColumnList.Disperser.disperse(world);

        assertEquals(Arrays.asList(first, loner), world.entityList);
        assertEquals(2, first.amount);
        assertEquals(Arrays.asList(first.getId(), third.getId()), first.otherOffsets);
        // An entity left on its own still lists its own id.
        assertEquals(Collections.singletonList(loner.getId()), loner.otherOffsets);
    }

    @Test
    void aStrictColumnWithAGapSplitsIntoRuns() {
        EntityTNTPrimed low = dispense(0.5, 10);
        EntityTNTPrimed high = dispense(0.5, 14);
        EntityTNTPrimed middle = dispense(0.5, 11);

        // Under strict dispensing, heights 10 and 11 form one run and 14 starts another, even
        // though the middle entity was queued last; the merged middle entity is marked dead.
        OrderedColumnList.Disperser.disperse(world);

        assertEquals(Arrays.asList(low, high), world.entityList);
        assertEquals(2, low.amount);
        assertTrue(middle.dead);
        assertEquals(1, high.amount);

        // An unmergeable entity at the top of the column leaves the last run placed.
        world.entityList.clear();
        low = dispense(0.5, 10);
        high = dispense(0.5, 14);
        EntityTNTPrimed top = dispense(0.5, 16);
        top.cantMergeInColumn = true;
        OrderedColumnList.Disperser.disperse(world);
        assertEquals(Arrays.asList(low, high, top), world.entityList);

        // Without strict dispensing the whole column merges.
        WineSpigotConfig.strictColumnBasedDispensing = false;
        EntityTNTPrimed bottom = dispense(0.5, 20);
        dispense(0.5, 24);
        OrderedColumnList.Disperser.disperse(world);
        // bottom and the entity four blocks above it now form a single entity of amount 2.
        assertEquals(2, bottom.amount);
    }

    @Test
    void axisMergeJoinsQueuedColumnsAcrossAirButNotAcrossABlock() {
        // With axis merging on, the columns at x 0.5, 1.5 and 2.5 along one row fold into the
        // westmost one.
        WineSpigotConfig.doAxisMerge = true;
        EntityTNTPrimed west = dispense(0.5, 10);
        dispense(1.5, 10);
        dispense(2.5, 10);
        OrderedColumnList.Disperser.disperse(world);
        assertEquals(Collections.singletonList(west), world.entityList);
        assertEquals(3, west.amount);

        world.entityList.clear();
        // Stone at block x 1 breaks the row. The entity inside that block still merges west, but
        // the one at 2.5 stays separate.
        world.setTypeUpdate(new BlockPosition(1, 10, 0), Blocks.STONE.getBlockData());
        west = dispense(0.5, 10);
        dispense(1.5, 10);
        EntityTNTPrimed east = dispense(2.5, 10);
        OrderedColumnList.Disperser.disperse(world);
        assertEquals(Arrays.asList(west, east), world.entityList);
        assertEquals(2, west.amount);
        assertEquals(1, east.amount);
    }

    @Test
    void theLastRunOfAStrictColumnIsPlacedAfterAnAxisMerge() {
        WineSpigotConfig.doAxisMerge = true;
        EntityTNTPrimed west = dispense(0.5, 10);
        dispense(1.5, 10);
        // top sits four blocks above its column's base, so strict dispensing gives it its own run.
        // It is still placed after the axis merge folds the column at 1.5 into west.
        EntityTNTPrimed top = dispense(1.5, 14);

        OrderedColumnList.Disperser.disperse(world);

        assertEquals(Arrays.asList(west, top), world.entityList);
        assertEquals(2, west.amount);
    }
}
