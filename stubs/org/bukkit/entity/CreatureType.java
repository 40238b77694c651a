// Stand-in for the server's CreatureType: only named by the project.
package org.bukkit.entity;

public enum CreatureType {
}
