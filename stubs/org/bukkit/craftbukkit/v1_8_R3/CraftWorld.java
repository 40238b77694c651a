// Stand-in for the server's CraftWorld: a world's name.
package org.bukkit.craftbukkit.v1_8_R3;

public class CraftWorld {
    private final String name;

    public CraftWorld(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
