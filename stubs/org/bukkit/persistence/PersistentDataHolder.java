// Stand-in for the server's PersistentDataHolder: something with persistent data.
package org.bukkit.persistence;

public interface PersistentDataHolder {
    PersistentDataContainer getPersistentDataContainer();
}
