// Stand-in for the game server's EntityPlayer: the player's FPS flags and its Bukkit player.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class EntityPlayer extends EntityHuman {
    public boolean blockExplosionParticles;
    public boolean blockExplosionSounds;
    public boolean blockPistonPackets;
    public boolean blockRedstonePackets;
    public boolean blockSandPackets;
    public boolean blockSpawnerPackets;
    public boolean blockTnTPackets;
    public boolean minimalTNTVisibility;

    private final CraftPlayer bukkitEntity = new CraftPlayer(this);

    /**
     * Only a world here, while the server's also takes a game profile.
     */
    public EntityPlayer(World world) {
        super(world);
    }

    @Override
    public CraftPlayer getBukkitEntity() {
        return bukkitEntity;
    }
}
