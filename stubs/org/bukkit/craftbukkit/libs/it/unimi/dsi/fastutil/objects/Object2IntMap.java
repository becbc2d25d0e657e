package org.bukkit.craftbukkit.libs.it.unimi.dsi.fastutil.objects;

/* Stand-in for the server's relocated copy of fastutil (not project code): the real fastutil type. */
public interface Object2IntMap<K> extends it.unimi.dsi.fastutil.objects.Object2IntMap<K> {
}
