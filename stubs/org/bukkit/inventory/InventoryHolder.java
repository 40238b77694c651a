// Stand-in for the server's InventoryHolder: only named by the project.
package org.bukkit.inventory;

public interface InventoryHolder {
}
