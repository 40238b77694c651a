// Stand-in for the server's CraftPlayer: the Bukkit view of a player, keeping what it was sent and has open.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.FPSSettings;
import org.bukkit.craftbukkit.v1_8_R3.CraftFPSSettings;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class CraftPlayer extends CraftEntity implements Player {
    public final List<String> messages = new ArrayList<>();
    private InventoryView openInventory;

    public CraftPlayer(EntityPlayer entity) {
        super(entity);
    }

    public EntityPlayer getHandle() {
        return (EntityPlayer) entity;
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    @Override
    public void sendMessage(String message) {
        // Only records the message; CraftPlayer sends it to the client.
        messages.add(message);
    }

    @Override
    public FPSSettings getFPSSettings() {
        return new CraftFPSSettings(getHandle());
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        return openInventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        // Null until openInventory is called; CraftPlayer then gives the player's own inventory
        // view.
        return openInventory;
    }
}
