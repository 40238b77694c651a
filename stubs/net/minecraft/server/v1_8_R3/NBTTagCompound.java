// Stand-in for the game server's NBTTagCompound: named tags.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> tags = new HashMap<>();

    public void setBoolean(String key, boolean value) {
        // Booleans stay Boolean here, not byte tags as on the server.
        tags.put(key, value);
    }

    public boolean hasKey(String key) {
        return tags.containsKey(key);
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }
}
