/*
 * Puts the FPSSettings flags onto a server player object. Each is- method reads, and each set-
 * method writes, the boolean field of the same name on the wrapped EntityPlayer. The wrapper keeps
 * no copy of any flag, so a value set here is what any other code reading that player's fields
 * sees, and a change made directly on the player shows up through the getters at once.
 */
package org.bukkit.craftbukkit.v1_8_R3;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.FPSSettings;

public class CraftFPSSettings implements FPSSettings {

    /**
     * Owner of all eight flags; it is fixed at construction, so one wrapper always speaks for the
     * same player object.
     */
    private final EntityPlayer player;

    public CraftFPSSettings(EntityPlayer player) {
        // The player is not checked here; with null, every later getter or setter throws
        // NullPointerException.
        this.player = player;
    }

    @Override
    public boolean isBlockExplosionParticles() {
        return player.blockExplosionParticles;
    }

    @Override
    public boolean isBlockExplosionSounds() {
        return player.blockExplosionSounds;
    }

    @Override
    public boolean isBlockPistonPackets() {
        return player.blockPistonPackets;
    }

    @Override
    public boolean isBlockRedstonePackets() {
        return player.blockRedstonePackets;
    }

    @Override
    public boolean isBlockSandPackets() {
        return player.blockSandPackets;
    }

    @Override
    public boolean isBlockSpawnerPackets() {
        return player.blockSpawnerPackets;
    }

    @Override
    public boolean isBlockTnTPackets() {
        return player.blockTnTPackets;
    }

    @Override
    public boolean isMinimalTNTVisibility() {
        return player.minimalTNTVisibility;
    }

    /**
     * Setters take effect by plain field assignment with no validation or event, so a value is
     * stored even if it equals the current one.
     */
    @Override
    public void setBlockRedstonePackets(boolean blockRedstonePackets) {
        this.player.blockRedstonePackets = blockRedstonePackets;
    }

    @Override
    public void setBlockPistonPackets(boolean blockPistonPackets) {
        this.player.blockPistonPackets = blockPistonPackets;
    }

    @Override
    public void setBlockExplosionParticles(boolean blockExplosionParticles) {
        this.player.blockExplosionParticles = blockExplosionParticles;
    }

    @Override
    public void setBlockExplosionSounds(boolean blockExplosionSounds) {
        this.player.blockExplosionSounds = blockExplosionSounds;
    }

    @Override
    public void setBlockSandPackets(boolean blockSandPackets) {
        this.player.blockSandPackets = blockSandPackets;
    }

    @Override
    public void setBlockSpawnerPackets(boolean blockSpawnerPackets) {
        this.player.blockSpawnerPackets = blockSpawnerPackets;
    }

    @Override
    public void setBlockTnTPackets(boolean blockTnTPackets) {
        this.player.blockTnTPackets = blockTnTPackets;
    }

    @Override
    public void setMinimalTNTVisibility(boolean minimalTNTVisibility) {
        this.player.minimalTNTVisibility = minimalTNTVisibility;
    }
}
