// Stand-in for the game server's WorldServer: a world with its queue of TNT columns to dispense.
package net.minecraft.server.v1_8_R3;

import com.fenvalin.winespigot.object.OrderedColumnList;

public class WorldServer extends World {
    public final OrderedColumnList<EntityTNTPrimed> columnQueue = new OrderedColumnList<>(this);

    public WorldServer(String name) {
        super(name);
    }
}
