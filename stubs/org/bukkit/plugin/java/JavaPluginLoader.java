// Stand-in for the server's JavaPluginLoader: only named by the project.
package org.bukkit.plugin.java;

import org.bukkit.plugin.PluginLoader;

public class JavaPluginLoader implements PluginLoader {
}
