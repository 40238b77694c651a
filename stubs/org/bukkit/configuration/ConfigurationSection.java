// Stand-in for the server's ConfigurationSection: a section's keys.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);
}
