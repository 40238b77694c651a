// Stand-in for the server's BrewerInventory: only named by the project.
package org.bukkit.inventory;

public interface BrewerInventory extends Inventory {
}
