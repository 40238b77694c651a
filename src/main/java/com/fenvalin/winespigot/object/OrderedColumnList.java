/*
 * Batches queued entities by block column, then merges them and inserts them into the world's
 * entity list in their original arrival order. OrderedColumnList groups entities by floored x and
 * z, records each entity's arrival number and the entity-list size at the first arrival, and
 * returns columns oldest first, each sorted by entity id. Disperser drains a world's columnQueue:
 * within each column it folds mergeable TNT into one survivor, or into height runs in strict mode,
 * tries to fold survivors into neighbouring columns along one axis, and slots survivors by arrival
 * number. disperseArray then inserts them from the recorded offset, and the batch counter and both
 * caches are reset.
 */
package com.fenvalin.winespigot.object;

import com.fenvalin.winespigot.WineSpigotConfig;
import com.fenvalin.winespigot.coll.maps.UnboundedCSPointMap;

import it.unimi.dsi.fastutil.bytes.ByteOpenHashSet;
import it.unimi.dsi.fastutil.bytes.ByteSet;
import it.unimi.dsi.fastutil.longs.Long2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_8_R3.Blocks;
import net.minecraft.server.v1_8_R3.Entity;
import net.minecraft.server.v1_8_R3.EntityTNTPrimed;
import net.minecraft.server.v1_8_R3.IBlockData;
import net.minecraft.server.v1_8_R3.ImmutableBlockPosition;
import net.minecraft.server.v1_8_R3.MathHelper;
import net.minecraft.server.v1_8_R3.Tuple;
import net.minecraft.server.v1_8_R3.World;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.craftbukkit.v1_8_R3.util.LongHash;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class OrderedColumnList<E extends Entity> {
    /**
     * totalCount is both the next arrival number and the number of entities queued since the last
     * drain. offset is the entity-list size captured at the first arrival of a batch and becomes
     * the base insert index.
     */
    private int totalCount = 0, offset = 0;
    private boolean hasSetOffset = false;
    /**
     * Keyed by LongHash of floored x and z. removeFirst returns columns in the order in which each
     * column first received an entity.
     */
    private final Long2ObjectLinkedOpenHashMap<List<Tuple<E, Integer>>> orderedMap =
            new Long2ObjectLinkedOpenHashMap<>();
    /**
     * Keys of columns queued since the last resetCache. Draining orderedMap does not empty this
     * set, so axisMerge can still ask which columns were queued while the batch is being
     * dispersed.
     */
    private final LongSet cacheSet = new LongOpenHashSet();
    private final World world;

    public OrderedColumnList(World world) {
        this.world = world;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Once the map is drained it returns null and resets count, offset and the offset flag, so the
     * next putElement starts a new batch. Callers must read count and offset before draining.
     */
    public List<Tuple<E, Integer>> getNextQueue() {
        if (orderedMap.isEmpty()) {
            totalCount = 0;
            hasSetOffset = false;
            offset = 0;
            return null;
        }

        List<Tuple<E, Integer>> column = orderedMap.removeFirst();
        // Sorting by id puts the lowest-id entity first, and disperse takes the first mergeable
        // entry as the column's merge target.
        column.sort(comparator);
        return column;
    }

    /**
     * The comparator to sort entries by their entity id.
     */
    private final Comparator<Tuple<E, Integer>> comparator = Comparator.comparingInt(o -> o.a().getId());

    public boolean dispensedThisTick(long key) {
        return cacheSet.contains(key);
    }

    public void resetCache() {
        cacheSet.clear();
    }

    /**
     * Add an element to this list
     *
     * @param e The element to add
     */
    public void putElement(E e) {
        // Set offset if not
        if (!hasSetOffset) {
            hasSetOffset = true;
            // Set only for the first element of a batch, so every entity in the batch shares the
            // same base index.
            offset = world.entityList.size();
        }

        // Example: locX -0.5 and locZ 3.9 floor to column (-1, 3), so every entity standing
        // anywhere in that block column lands in the same list.
        long columnHash = LongHash.toLong(MathHelper.floor(e.locX), MathHelper.floor(e.locZ));
        if (orderedMap.containsKey(columnHash)) {
            orderedMap.get(columnHash).add(new Tuple<>(e, totalCount));
        } else {
            List<Tuple<E, Integer>> v = new LinkedList<>();
            v.add(new Tuple<>(e, totalCount));
            orderedMap.put(columnHash, v);
            this.cacheSet.add(columnHash);
        }

        // Arrival numbers start at 0 for each batch, so they index dispersalArray directly.
        totalCount++;
    }

    /**
     * All state here is static, so it is shared by every world. disperse resets the state at the
     * end of each call.
     */
    public static class Disperser {
        /** Cache of block positions and their types */
        private static final UnboundedCSPointMap<IBlockData> blockCache = new UnboundedCSPointMap<>();

        /** Entities to insert, indexed by their position in the queue. */
        private static EntityTNTPrimed[] dispersalArray = new EntityTNTPrimed[1024];

        /**
         * Dispenses entities in this queue
         */
        public static void disperse(WorldServer worldServer) {
            if (worldServer.columnQueue.getTotalCount() == 0) {
                return;
            }

            EntityTNTPrimed lastSpawned = null;

            // Slots are arrival numbers 0 to totalCount-1, so the array is grown to at least that
            // size. It never shrinks.
            int maximumPossible = worldServer.columnQueue.getTotalCount();
            if (maximumPossible > dispersalArray.length) {
                dispersalArray = new EntityTNTPrimed[maximumPossible];
            }

            // Count and offset are read before the loop because the final getNextQueue, which
            // returns null, sets both back to zero.
            final int offset = worldServer.columnQueue.getOffset();
            // In strict mode this records the latest survivor kept at each integer height across
            // columns, so later runs can be axis-merged with it. It is indexed by (int) locY, so
            // heights must lie within 0..255.
            final EntityTNTPrimed[] atHeights = WineSpigotConfig.strictColumnBasedDispensing ? new EntityTNTPrimed[256] : null;

            List<Tuple<EntityTNTPrimed, Integer>> nextMergeQueue;
            while ((nextMergeQueue = worldServer.columnQueue.getNextQueue()) != null) {
                EntityTNTPrimed toMergeInto = null;
                int indexToInsert = worldServer.entityList.size();
                // 257 and -1 are sentinels that the first mergeable entity overwrites. uniqueYs
                // counts distinct integer heights; casting 0..255 to byte maps each height to a
                // different value, so the count stays exact.
                int minima = 257;
                int maxima = -1;
                final ByteSet uniqueYs = new ByteOpenHashSet();

                for (Tuple<EntityTNTPrimed, Integer> tuple : nextMergeQueue) {
                    final EntityTNTPrimed tntPrimed = tuple.a();
                    // An unmergeable entity keeps its own slot and lists only its own id.
                    if (tntPrimed.cantMergeInColumn) {
                        tntPrimed.otherOffsets.add(tntPrimed.getId());
                        dispersalArray[tuple.b()] = tntPrimed;
                        continue;
                    }
                    // The first mergeable entity has the lowest id, because the column is sorted.
                    // It becomes the target, and its arrival number becomes the insert slot.
                    if (toMergeInto == null) {
                        indexToInsert = tuple.b();
                        toMergeInto = tntPrimed;
                        minima = (int) tntPrimed.locY;
                        maxima = (int) tntPrimed.locY;
                        uniqueYs.add((byte) tntPrimed.locY);

                        toMergeInto.otherOffsets.add(toMergeInto.getId());
                        continue;
                    }
                    if (tntPrimed.locY > maxima) {
                        maxima = (int) tntPrimed.locY;
                    }
                    if (tntPrimed.locY < minima) {
                        minima = (int) tntPrimed.locY;
                    }

                    // In this first pass every other mergeable entity is folded into the target's
                    // amount and id list. Strict mode may undo this below.
                    toMergeInto.amount += tntPrimed.amount;
                    toMergeInto.otherOffsets.add(tntPrimed.getId());
                    uniqueYs.add((byte) tntPrimed.locY);
                }

                // The column held only unmergeable entities, and all of them already have slots.
                if (toMergeInto == null) {
                    continue;
                }

                // Fewer distinct heights than the span plus one means there is a gap. Example:
                // heights 10, 11 and 14 give 3 distinct against a span of 4, and 2 < 4, so the
                // column is split into runs. Heights 10, 11 and 12 give 2 < 2, which is false, so
                // the column stays merged. This branch needs two distinct heights, so it always
                // has at least two mergeable entities.
                if (uniqueYs.size() - 1 < maxima - minima
                        && WineSpigotConfig.strictColumnBasedDispensing) {
                    EntityTNTPrimed previous = null;
                    // The first pass changed only the target, so its amount and ids are reset
                    // before the runs are rebuilt from scratch.
                    toMergeInto.amount = 1;
                    toMergeInto.otherOffsets.clear();
                    int insertAt = 0;
                    // Java's List.sort is stable, so entities at equal heights keep their id
                    // order. At least one entity is mergeable here, so the backwards search for
                    // lastMergeable stops inside the list.
                    nextMergeQueue.sort(Comparator.comparingDouble(o -> o.a().locY));
                    // The final run ends at the last mergeable entity; unmergeable ones may follow
                    // it.
                    int lastMergeable = nextMergeQueue.size() - 1;
                    while (nextMergeQueue.get(lastMergeable).a().cantMergeInColumn) lastMergeable--;
                    // previous is the current run's survivor and insertAt is its slot. lastInLine
                    // is the entity just before the current one, so gaps are measured between
                    // neighbours: a ladder at 10, 11 and 12 forms a single run.
                    EntityTNTPrimed lastInLine = null;
                    for (int iter = 0; iter < nextMergeQueue.size(); iter++) {
                        Tuple<EntityTNTPrimed, Integer> tuple = nextMergeQueue.get(iter);
                        if (tuple.a().cantMergeInColumn) continue;
                        tuple.a().otherOffsets.add(tuple.a().getId());
                        if (previous == null) {
                            previous = tuple.a();
                            insertAt = tuple.b();
                            lastInLine = previous;
                        } else {
                            EntityTNTPrimed current = tuple.a();
                            double diff = current.locY - lastInLine.locY;
                            //Merge blocks in entire column
                            if (diff > 1.2) {
                                // A gap over 1.2 closes the run. Its survivor is axis-merged with
                                // any survivor already kept at that integer height, and it is
                                // placed only if axisMerge reports it still alive. Either way,
                                // current starts a new run. Example: heights 10.0, 10.98 and 14.0
                                // give a step of 0.98, which joins the first run, then a step of
                                // 3.02, which closes that run at height 10 and starts another at
                                // 14.
                                boolean result = true;

                                int yLocation = (int) previous.locY;
                                if (atHeights[yLocation] != null) {
                                    result = axisMerge(worldServer, previous, atHeights[yLocation]);
                                }
                                if (result) {
                                    atHeights[yLocation] = previous;
                                    dispersalArray[insertAt] = previous;
                                } else {
                                    lastInLine = current;
                                    previous = current;
                                    insertAt = tuple.b();
                                }
                                previous = current;
                                insertAt = tuple.b();
                            } else {
                                // Within a run, the higher-id entity calls mergeInto on the
                                // lower-id one. The lower id stays the survivor, and its arrival
                                // number becomes the insert slot.
                                if (current.getId() < previous.getId()) {
                                    previous.mergeInto(current);
                                    previous = current;
                                    insertAt = tuple.b();
                                } else {
                                    current.mergeInto(previous);
                                }
                            }
                            lastInLine = current;
                            // The last mergeable entity closes the final run the same way. Because
                            // there are at least two mergeable entities, this check is always
                            // reached in this else branch.
                            if (iter == lastMergeable) {
                                boolean result = true;

                                int yLocation = (int) previous.locY;
                                if (atHeights[yLocation] != null) {
                                    result = axisMerge(worldServer, previous, atHeights[yLocation]);
                                }
                                if (result) {
                                    atHeights[yLocation] = previous;
                                    dispersalArray[insertAt] = previous;
                                }
                            }
                        }
                    }
                } else {
                    // Reached when there is no gap or strict mode is off: the column's target is
                    // axis-merged with the previous such survivor. If it was absorbed (false), it
                    // gets no slot and lastSpawned stays the same. Survivors from strict runs
                    // never become lastSpawned.
                    boolean result = axisMerge(worldServer, toMergeInto, lastSpawned);
                    if (result) {
                        lastSpawned = toMergeInto;
                        dispersalArray[indexToInsert] = toMergeInto;
                        if (atHeights != null) {
                            atHeights[(int) toMergeInto.locY] = toMergeInto;
                        }
                    }
                }
            }

            // Survivors are inserted into the world first. Then the batch counter advances and
            // both caches are cleared, so the next batch checks columns and blocks afresh.
            disperseArray(worldServer, offset);
            EntityTNTPrimed.batchNumber++;
            worldServer.columnQueue.resetCache();
            blockCache.softClear();
        }

        /**
         * Returns false only when toMergeInto was absorbed into lastSpawned and killed. True means
         * toMergeInto should still be placed, including every case where no merge is tried and the
         * case where it absorbed lastSpawned. A merge needs the option enabled, a previous
         * survivor and heights within 1.0 of each other.
         */
        private static boolean axisMerge(WorldServer worldserver, EntityTNTPrimed toMergeInto, EntityTNTPrimed lastSpawned) {
            // Axis Merge
            if (WineSpigotConfig.doAxisMerge && lastSpawned != null && lastSpawned.locY + 1.0 >= toMergeInto.locY && lastSpawned.locY - 1.0 <= toMergeInto.locY) {
                // Dead entities are never merged.
                if (toMergeInto.dead || lastSpawned.dead) {
                    return true;
                }
                final int mlocX = MathHelper.floor(toMergeInto.locX);
                final int mlocZ = MathHelper.floor(toMergeInto.locZ);
                final int tlocX = MathHelper.floor(lastSpawned.locX);
                final int tlocZ = MathHelper.floor(lastSpawned.locZ);
                // Columns that differ in both x and z are not on one axis. Columns equal in both
                // skip both branches below and fall through to true.
                if (mlocX != tlocX && mlocZ != tlocZ) {
                    return true;
                }
                if (mlocX != tlocX) { // Across X-Axis
                    final int dist = mlocX - tlocX;
                    // Merges reach at most 31 columns apart.
                    if (dist <= -32 || dist >= 32) {
                        return true;
                    }
                    // Example: mlocX 5 and tlocX 8 give dist -3, and the loop checks columns 6, 7
                    // and 8. The last of these is lastSpawned's own column.
                    if (dist < 0) {
                        // toMerge X < Last Spawned X
                        for (int i = mlocX + 1; i <= tlocX; i++) {
                            long key = LongHash.toLong(i, mlocZ);
                            // Every column crossed must have been queued in this batch, or no
                            // merge happens.
                            if (!worldserver.columnQueue.dispensedThisTick(key)) {
                                return true;
                            }
                            final ImmutableBlockPosition blockposition = new ImmutableBlockPosition(i, toMergeInto.locY, toMergeInto.locZ);
                            // blockCache avoids repeated world lookups of the same position within
                            // one disperse call.
                            IBlockData type = blockCache.get(blockposition);
                            if (type == null) {
                                type = worldserver.getType(blockposition);
                                blockCache.put(blockposition, type);
                            }
                            // Only air and liquids may lie between the merged columns.
                            if (!type.getBlock().getMaterial().isLiquid() && type.getBlock() != Blocks.AIR) {
                                return true;
                            }
                        }
                    } else {
                        // toMerge X > Last Spawned X
                        for (int i = mlocX - 1; i >= tlocX; i--) {
                            long key = LongHash.toLong(i, mlocZ);
                            if (!worldserver.columnQueue.dispensedThisTick(key)) {
                                return true;
                            }
                            final ImmutableBlockPosition blockposition = new ImmutableBlockPosition(i, toMergeInto.locY, toMergeInto.locZ);
                            IBlockData type = blockCache.get(blockposition);
                            if (type == null) {
                                type = worldserver.getType(blockposition);
                                blockCache.put(blockposition, type);
                            }
                            // Only air and liquids may lie between the merged columns.
                            if (!type.getBlock().getMaterial().isLiquid() && type.getBlock() != Blocks.AIR) {
                                return true;
                            }
                        }
                    }
                    // The lower-id entity absorbs the other's amount and ids, and the other dies.
                    // The result is false exactly when toMergeInto is the one that died.
                    if (lastSpawned.getId() < toMergeInto.getId()) {
                        lastSpawned.amount += toMergeInto.amount;
                        lastSpawned.otherOffsets.addAll(toMergeInto.otherOffsets);
                        toMergeInto.die();
                        return false;
                    } else {
                        toMergeInto.amount += lastSpawned.amount;
                        toMergeInto.otherOffsets.addAll(lastSpawned.otherOffsets);
                        lastSpawned.die();
                        return true;
                    }
                }
                // Same checks along z, with x fixed at toMergeInto's column.
                if (mlocZ != tlocZ) { // Across Z-Axis
                    final int dist = mlocZ - tlocZ;
                    if (dist <= -32 || dist >= 32) {
                        return true;
                    }
                    if (dist < 0) {
                        // toMerge Z < Last Spawned Z
                        for (int i = mlocZ + 1; i <= tlocZ; i++) {
                            long key = LongHash.toLong(mlocX, i);
                            if (!worldserver.columnQueue.dispensedThisTick(key)) {
                                return true;
                            }
                            final ImmutableBlockPosition blockposition = new ImmutableBlockPosition(toMergeInto.locX, toMergeInto.locY, i);
                            IBlockData type = blockCache.get(blockposition);
                            if (type == null) {
                                type = worldserver.getType(blockposition);
                                blockCache.put(blockposition, type);
                            }
                            // Only air and liquids may lie between the merged columns.
                            if (!type.getBlock().getMaterial().isLiquid() && type.getBlock() != Blocks.AIR) {
                                return true;
                            }
                        }
                    } else {
                        // toMerge Z > Last Spawned Z
                        for (int i = mlocZ - 1; i >= tlocZ; i--) {
                            long key = LongHash.toLong(mlocX, i);
                            if (!worldserver.columnQueue.dispensedThisTick(key)) {
                                return true;
                            }
                            final ImmutableBlockPosition blockposition = new ImmutableBlockPosition(toMergeInto.locX, toMergeInto.locY, i);
                            IBlockData type = blockCache.get(blockposition);
                            if (type == null) {
                                type = worldserver.getType(blockposition);
                                blockCache.put(blockposition, type);
                            }
                            // Only air and liquids may lie between the merged columns.
                            if (!type.getBlock().getMaterial().isLiquid() && type.getBlock() != Blocks.AIR) {
                                return true;
                            }
                        }
                    }
                    // The entity with the lower id absorbs the other one
                    if (lastSpawned.getId() < toMergeInto.getId()) {
                        lastSpawned.amount += toMergeInto.amount;
                        lastSpawned.otherOffsets.addAll(toMergeInto.otherOffsets);
                        toMergeInto.die();
                        return false;
                    } else {
                        toMergeInto.amount += lastSpawned.amount;
                        toMergeInto.otherOffsets.addAll(lastSpawned.otherOffsets);
                        lastSpawned.die();
                        return true;
                    }
                }
            }
            return true;
        }

        /**
         * Walks the whole static array in slot order, which is arrival order, and clears each slot
         * so the next batch starts empty. Null slots and dead entities, such as those absorbed by
         * merges, are skipped.
         */
        private static void disperseArray(WorldServer world, int offset) {
            int actuallyInserted = 0;
            // Every survivor of this call holds a reference to this one set, so each sees the
            // whole batch once the loop ends.
            Set<EntityTNTPrimed> allTNTThisCycle = new HashSet<>();
            for (int index = 0; index < dispersalArray.length; index++) {
                EntityTNTPrimed entityTNTPrimed = dispersalArray[index];
                dispersalArray[index] = null;
                if (entityTNTPrimed == null || entityTNTPrimed.dead) {
                    continue;
                }

                entityTNTPrimed.tntsInThisCycle = allTNTThisCycle;
                entityTNTPrimed.batch = EntityTNTPrimed.batchNumber;
                allTNTThisCycle.add(entityTNTPrimed);

                // Survivors take consecutive indices starting at offset. Example: offset 100 and
                // three survivors give 100, 101 and 102.
                int newIndex = actuallyInserted++ + offset; //Calculate index in new entity list
                // An index beyond the current list size is not passed on; that entity is appended
                // with addEntity instead.
                if (newIndex <= world.entityList.size()) {
                    world.addEntityWithIndex(entityTNTPrimed, CreatureSpawnEvent.SpawnReason.DEFAULT, newIndex);
                } else {
                    world.addEntity(entityTNTPrimed);
                }
            }
        }
    }
}
