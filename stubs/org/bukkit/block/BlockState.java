// Stand-in for the server's BlockState: only named by the project.
package org.bukkit.block;

public interface BlockState {
}
