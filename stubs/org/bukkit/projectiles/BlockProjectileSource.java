// Stand-in for the server's BlockProjectileSource: only named by the project.
package org.bukkit.projectiles;

public interface BlockProjectileSource {
}
