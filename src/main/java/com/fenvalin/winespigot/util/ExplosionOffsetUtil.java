package com.fenvalin.winespigot.util;

import com.fenvalin.winespigot.WineSpigotConfig;
import com.fenvalin.winespigot.block.BlockDurability;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.minecraft.server.v1_8_R3.Block;
import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.Blocks;
import net.minecraft.server.v1_8_R3.Chunk;
import net.minecraft.server.v1_8_R3.Entity;
import net.minecraft.server.v1_8_R3.EntityTNTPrimed;
import net.minecraft.server.v1_8_R3.Explosion;
import net.minecraft.server.v1_8_R3.IBlockData;
import net.minecraft.server.v1_8_R3.ImmutableBlockPosition;
import net.minecraft.server.v1_8_R3.Material;
import net.minecraft.server.v1_8_R3.MathHelper;
import net.minecraft.server.v1_8_R3.Tuple;

/**
 * A utility class for determining which block positions are affected by an explosion.
 */
public class ExplosionOffsetUtil {
    /**
     * Holds one chain per entry of Explosion.OFFSETS. Each chain starts at a root at ZERO, so the
     * block at the explosion's own position is looked at first on every ray.
     */
    private static final List<Node> nodes;

    //Precomputes every explosion ray as a linked list of distinct block offsets.
    static {
        BlockPosition origin = BlockPosition.ZERO;
        Node root = new Node();
        root.self = origin;

        Node current = root;
        List<Node> toReturn = new ArrayList<>();

        for (double[][] ray : Explosion.OFFSETS) {
            BlockPosition lastBlockPos = BlockPosition.ZERO;
            int subIter = 0;
            // Steps from 4.0 down by 0.22500001 while above zero, which gives about 18 samples per
            // ray. Each OFFSETS entry must therefore hold at least that many offsets.
            for (float remaining = 4.0f; remaining > 0.0F; remaining -= 0.22500001F) {
                double[] sample = ray[subIter++];
                // Samples are taken as if the explosion sat at the center of block ZERO. The
                // whole-block offsets that come out are later added to the real position.
                double offsetX = sample[0] + 0.5;
                double offsetY = sample[1] + 0.5;
                double offsetZ = sample[2] + 0.5;

                BlockPosition blockposition = new ImmutableBlockPosition(offsetX, offsetY, offsetZ);

                //Consecutive samples inside the same block are merged into one node.
                if(!lastBlockPos.equals(blockposition)) {
                    //Add to list since we are a completely separate block position.
                    Node newNode = new Node();
                    newNode.self = blockposition;
                    // The offsetHash below packs x+8 into the high bits and y+8, z+8 into 8 bits
                    // each. For example, (1, -2, 3) becomes (9<<16)|(6<<8)|11 = 591371.
                    newNode.hits = 1;
                    //This hash puts all the blocks in the cube of distance 8 in unique spots, so we have no collisions.
                    newNode.offsetHash = ((blockposition.getX() + 8) << 16) | (blockposition.getY() + 8) << 8 | (blockposition.getZ() + 8);

                    current.next = newNode;
                    current = newNode;

                    lastBlockPos = blockposition;
                } else
                    current.hits += 1;
            }
            // A finished ray is stored by its root; a fresh root is then made for the next ray.
            toReturn.add(root);
            root = new Node();
            root.self = origin;

            current = root;
        }
        nodes = toReturn;
    }

    public static class Node {
        BlockPosition self;
        Node next;
        //Packed key of this offset, used for the result cache.
        int offsetHash;
        //The number of consecutive ray samples that fall inside this block.
        int hits = 0;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Node node = (Node) o;
            // Equality looks only at the offset and ignores next, hits and offsetHash, so nodes at
            // the same offset on different rays are equal.
            return Objects.equals(self, node.self);
        }

        @Override
        public int hashCode() {
            return Objects.hash(self);
        }
    }

    public static Set<BlockPosition> getFromExplosion(Explosion explosion) {
        Set<BlockPosition> positions = new HashSet<>(128);
        // The cache is keyed by offset and shared by all rays of this explosion. A block reached
        // by several rays is judged once; later rays reuse its per-hit reduction and its stop
        // flag.
        Int2ObjectMap<Tuple<Float, Boolean>> cacheResults = new Int2ObjectOpenHashMap<>(128);

        // The per-sample decay scales with amount. With amount 2, each sample costs 0.45 and a ray
        // starts at strength 8.
        float toSubtract = 0.22500001F * explosion.amount;

        // The chunk holding the explosion center is passed along as the lookup hint for every
        // block.
        Chunk chunk = explosion.world.getChunkAt(MathHelper.floor(explosion.posX) >> 4, MathHelper.floor(explosion.posZ) >> 4);
        for (Node ray : nodes) {
            Node current = ray;
            float strength = 4.0f * explosion.amount;

            //Key: Offset Hash
            //Tuple<Float, Boolean>:
            //  Float = Amount subtracted per hit
            //  Boolean = If the ray stops at this offset
            while (current != null && strength > 0.0) {
                Tuple<Float, Boolean> result = cacheResults.get(current.offsetHash);
                if(result != null) {
                    //If the value is cache terminating
                    if(result.b())
                        break;
                    // A cached block charges both the decay and its stored reduction for every
                    // sample that fell in it. Air is stored with reduction 0.
                    strength -= current.hits * toSubtract;
                    strength -= current.hits * result.a();
                    current = current.next;
                    continue;
                }

                // The real position plus a whole offset always maps to the same block for this
                // explosion, which is what lets the cache key on the offset alone.
                BlockPosition cPosition = new BlockPosition(explosion.posX + current.self.getX(), explosion.posY + current.self.getY(), explosion.posZ + current.self.getZ());
                IBlockData blockData = explosion.world.getTypeWithChunkSafe(cPosition, chunk);
                Block block = blockData.getBlock();
                // Water is stored as a stop, so any later ray reaching this offset ends here as
                // well.
                if (block.getMaterial() == Material.WATER) {
                    cacheResults.put(current.offsetHash, new Tuple<>(0f, true));
                    break;
                }
                //If we don't have an air block here
                if (block.getMaterial() != Material.AIR) {
                    //Protection handler
                    if (explosion.world.protectionBlockHandler.handle(explosion.world, cPosition.getX(), cPosition.getZ())) {
                        // Protection is asked by x and z only, so it covers the whole column.
                        cacheResults.put(current.offsetHash, new Tuple<>(0f, true));
                        break;
                    }

                    int durability = explosion.world.getDurability(cPosition);
                    float blastReduction;
                    if (durability != 0) {
                        //Only TNT may break durability blocks that creepers can't
                        if (block instanceof BlockDurability && !((BlockDurability) block).isExplodableByCreeper() && !(explosion.source instanceof EntityTNTPrimed)) {
                            cacheResults.put(current.offsetHash, new Tuple<>(0f, true));
                            break;
                        }
                        if (cPosition.getY() < WineSpigotConfig.preventBedrockBreakingUnderY && block == Blocks.BEDROCK) {
                            cacheResults.put(current.offsetHash, new Tuple<>(0f, true));
                            break;
                        }

                        float resistance = explosion.source != null ? explosion.source.a(explosion, explosion.world, cPosition, blockData) : blockData.getBlock().a((Entity) null);
                        if (resistance < 0) {
                            cacheResults.put(current.offsetHash, new Tuple<>(0f, true));
                            break;
                        }

                        // A negative durability ends this ray without storing anything, so other
                        // rays judge the block afresh.
                        if (durability < 0)
                            break;

                        // For example, resistance 1.7, durability 2 and amount 4 give (1.7 + 0.3)
                        // * 0.3 * 2 = 1.2.
                        blastReduction = (resistance + 0.3F) * 0.3F * Math.min(durability, explosion.amount);
                        if (explosion.amount >= durability)
                            strength -= blastReduction;
                    } else {
                        float resistance = explosion.source != null ? explosion.source.a(explosion, explosion.world, cPosition, blockData) : blockData.getBlock().a((Entity) null);
                        blastReduction = (resistance + 0.3F) * 0.3F;
                        if (resistance < 0) {
                            cacheResults.put(current.offsetHash, new Tuple<>(0f, true));
                            break;
                        } else if (blastReduction > explosion.size) {
                            // A block whose reduction exceeds the explosion size stops the ray,
                            // whatever strength is left.
                            cacheResults.put(current.offsetHash, new Tuple<>(0f, true));
                            break;
                        }
                        //Decrement strength because there's no durability
                        strength -= blastReduction;
                    }

                    //Add this to list of blocks if it's still possible for this thing to explode
                    if (strength > 0.0f && (explosion.source == null || explosion.source.a(explosion, explosion.world, cPosition, blockData, strength)) && cPosition.getY() < 256 && cPosition.getY() >= 0) {
                        // Only blocks that are added get a non-stopping cache entry; the rest are
                        // judged again by later rays. The first sample's reduction is already paid
                        // above, and the remaining hits - 1 samples pay it just below.
                        cacheResults.put(current.offsetHash, new Tuple<>(blastReduction, false));
                        positions.add(cPosition);
                    }

                    //Multiply and subtract amount of strength from blastReduction
                    strength -= (current.hits - 1) * blastReduction;
                } else {
                    //Put an air block in the cache. We'll ignore later on for blastReduction usages
                    cacheResults.put(current.offsetHash, new Tuple<>(0f, false));
                }
                //Strength also needs to be reduced even on air blocks.
                //We also use hits because duplicate offsets from air blocks will lead to
                //Different results if ignored
                strength -= current.hits * toSubtract;

                current = current.next;
            }
        }

        return positions;
    }
}
