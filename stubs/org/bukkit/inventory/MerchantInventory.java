// Stand-in for the server's MerchantInventory: only named by the project.
package org.bukkit.inventory;

public interface MerchantInventory extends Inventory {
}
