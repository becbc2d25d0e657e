/*
 * Holds only TREE, unlike Bukkit's many tree kinds.
 */
package org.bukkit;

/* Stand-in for the server plugin API (not project code): the kinds of tree. */
public enum TreeType {
    TREE
}
