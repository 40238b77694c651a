// Stand-in for the game server's PowerProvider: the redstone power lookups, here only a type.
package net.minecraft.server.v1_8_R3;

public interface PowerProvider {
}
