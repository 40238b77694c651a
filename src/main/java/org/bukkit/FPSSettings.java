/*
 * Eight per-player boolean flags, each read by an is- method and written by a matching set-
 * method. The interface holds no state of its own, so where each flag is stored and when a change
 * takes effect is left to the implementing class.
 */
package org.bukkit;

/*
Per-player toggles for suppressing explosion effects and block update packets
 */
public interface FPSSettings {

    boolean isBlockExplosionParticles();

    boolean isBlockExplosionSounds();

    boolean isBlockPistonPackets();

    boolean isBlockRedstonePackets();

    boolean isBlockSandPackets();

    boolean isBlockSpawnerPackets();

    boolean isBlockTnTPackets();

    boolean isMinimalTNTVisibility();

    void setBlockRedstonePackets(boolean blockRedstonePackets);

    void setBlockPistonPackets(boolean blockPistonPackets);

    void setBlockExplosionParticles(boolean blockExplosionParticles);

    void setBlockExplosionSounds(boolean blockExplosionSounds);

    void setBlockSandPackets(boolean blockSandPackets);

    void setBlockSpawnerPackets(boolean blockSpawnerPackets);

    void setBlockTnTPackets(boolean blockTnTPackets);

    void setMinimalTNTVisibility(boolean minimalTNTVisibility);


}
