package com.fenvalin.winespigot.block;

import com.fenvalin.winespigot.WineSpigotConfig;

import net.minecraft.server.v1_8_R3.Block;
import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.EntityHuman;
import net.minecraft.server.v1_8_R3.EnumDirection;
import net.minecraft.server.v1_8_R3.IBlockData;
import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.Items;
import net.minecraft.server.v1_8_R3.Material;
import net.minecraft.server.v1_8_R3.MaterialMapColor;
import net.minecraft.server.v1_8_R3.World;

import org.bukkit.ChatColor;

public abstract class BlockDurability extends Block {
    private boolean explodableByCreeper = true;

    public BlockDurability(Material material) {
        super(material);
    }

    public BlockDurability(Material material, MaterialMapColor mmc) {
        super(material, mmc);
    }

    @Override
    public boolean explode(World world, IBlockData iBlockData, BlockPosition blockPosition, int amount) {
        // A default of -1 marks the block as outside the durability system, so explosions never
        // break it here.
        if (getDefaultDurability() == -1) return false;
        // For example, stored 5 and amount 3 leaves 2 and the block stays. Amount 5 or more
        // reaches 0 or below and breaks it.
        int durability = world.getDurability(blockPosition) - amount;
        // A breaking block returns without writing its durability back.
        if (durability <= 0) return true;

        world.setDurability(blockPosition, durability);

        return false;
    }

    public void setExplodableByCreeper(boolean explodableByCreeper) {
        this.explodableByCreeper = explodableByCreeper;
    }

    public boolean isExplodableByCreeper() {
        return this.explodableByCreeper;
    }

    /**
     * Gets the current durability of a block.
     *
     * @param blockPosition The position of the block.
     * @param world The world the block is in.
     * @return The durability.
     */
    public int getDurability(BlockPosition blockPosition, World world) {
        return world.getDurability(blockPosition);
    }

    /**
     * Gets the default durability of the block
     * @return The default durability
     */
    public abstract int getDefaultDurability();

    /**
     * Gets a chunk coordinate based durability of the block.
     *
     * @param cx The chunk X coordinate.
     * @param cz The chunk Z coordinate.
     * @return The durability of the block at that chunk.
     */
    public int getDefaultDurability(int cx, int cz) {
        // By default this ignores the chunk. Overrides may vary durability per chunk.
        return getDefaultDurability();
    }

    /**
     * If the player is holding a potato, tell them the block's durability.
     */
    @Override
    public boolean interact(World world, BlockPosition blockposition, IBlockData iblockdata, EntityHuman entityhuman, EnumDirection enumdirection, float f, float f1, float f2) {
        if (!WineSpigotConfig.obsidianDestroyer) return false;
        if (blockposition.getY() <= 0) return false;

        // Shifting by 4 gives chunk coordinates, so x=33 gives 2 and x=-1 gives -1. Blocks with no
        // positive durability there show nothing.
        if (getDefaultDurability(blockposition.getX() >> 4, blockposition.getZ() >> 4) <= 0)
            return false;

        ItemStack itemInHand = entityhuman.inventory.getItemInHand();
        if (itemInHand != null && itemInHand.getItem() == Items.POTATO) {
            entityhuman.sendMessage(new ChatComponentText(ChatColor.RED + "This block has " + ChatColor.WHITE + getDurability(blockposition, world) + ChatColor.RED + " durability."));
        }

        // This always returns false, whether or not a message was sent.
        return false;
    }

    /**
     * Sets the global resistance of the block.
     */
    public abstract void setGlobalResistance();
}
