// Stand-in for the server's PluginLoader: only named by the project.
package org.bukkit.plugin;

public interface PluginLoader {
}
