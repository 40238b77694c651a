// Stand-in for the server's PluginManager: the loaded plugins by name (the stand-in loads none).
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    /**
     * Never filled here, so getPlugin always gives null.
     */
    private final Map<String, Plugin> plugins = new HashMap<>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public boolean hasProtocolLib() {
        return getPlugin("ProtocolLib") != null;
    }
}
