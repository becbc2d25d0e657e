package org.bukkit;

/* Stand-in for the server plugin API (not project code): the plugin view of a game world. */
public class World {
    public final Object handle;

    public World(Object handle) {
        this.handle = handle;
    }
}
