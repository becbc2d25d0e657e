package org.bukkit.craftbukkit.libs.it.unimi.dsi.fastutil.objects;

/* Stand-in for the server's relocated copy of fastutil (not project code): the real fastutil type. */
public class Object2IntArrayMap<K> extends it.unimi.dsi.fastutil.objects.Object2IntArrayMap<K> implements Object2IntMap<K> {
}
