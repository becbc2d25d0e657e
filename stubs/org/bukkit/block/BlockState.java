package org.bukkit.block;

import unnamed.abr;
import unnamed.cks;
import unnamed.gg;

/* Stand-in for the server plugin API (not project code): a block state that a plugin sees, not yet in the world. */
public class BlockState {
    public final abr world;
    public final gg pos;
    public final cks state;

    public BlockState(abr world, gg pos, cks state) {
        this.world = world;
        this.pos = pos;
        this.state = state;
    }

    /** Writes the state into the world. */
    public boolean update(boolean force) {
        // force is ignored here; in Bukkit a false force stops writing over a changed block type.
        return world.a(pos, state, 3);
    }
}
