// Stand-in for the server's CraftInventory: an inventory's slots, title and holder.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import net.minecraft.server.v1_8_R3.IInventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
    private final ItemStack[] contents;
    private final String title;

    public CraftInventory(IInventory inventory) {
        // Copies only the size; CraftInventory reads and writes the wrapped inventory's own slots.
        this(null, inventory.getSize(), "");
    }

    public CraftInventory(InventoryHolder holder, int size, String title) {
        this.contents = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return contents.length;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ItemStack getItem(int index) {
        return contents[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }
}
