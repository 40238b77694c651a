// Stand-in for the server's FurnaceInventory: only named by the project.
package org.bukkit.inventory;

public interface FurnaceInventory extends Inventory {
}
