package org.bukkit.event.world;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.TreeType;
import org.bukkit.block.BlockState;

/* Stand-in for the server plugin API (not project code): a structure, a tree say, is about to grow; listeners may cancel it. */
public class StructureGrowEvent {
    private final Location location;
    private final TreeType species;
    private final List<BlockState> blocks;
    private boolean cancelled;

    /**
     * Drops bonemeal and player, which Bukkit keeps for isFromBonemeal and getPlayer.
     */
    public StructureGrowEvent(Location location, TreeType species, boolean bonemeal, Object player, List<BlockState> blocks) {
        this.location = location;
        this.species = species;
        this.blocks = blocks;
    }

    public Location getLocation() {
        return location;
    }

    public TreeType getSpecies() {
        return species;
    }

    public List<BlockState> getBlocks() {
        return blocks;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
