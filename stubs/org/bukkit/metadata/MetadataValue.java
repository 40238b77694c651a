// Stand-in for the server's MetadataValue: a value owned by a plugin.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
    Plugin getOwningPlugin();

    void invalidate();
}
