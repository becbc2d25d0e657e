package org.bukkit;

/* Stand-in for the server plugin API (not project code): the plugin view of a game world. */
public class World {
}
