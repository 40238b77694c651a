// Stand-in for the game server's MaterialMapColor: only named by the project.
package net.minecraft.server.v1_8_R3;

public class MaterialMapColor {
}
