// Stand-in for the server's Plugin: a loaded plugin.
package org.bukkit.plugin;

public interface Plugin {
    PluginLoader getPluginLoader();

    boolean isEnabled();
}
