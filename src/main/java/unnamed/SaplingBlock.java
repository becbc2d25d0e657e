/*
 * A plant whose growth runs a shared tree grower while the world captures the placed block states.
 * After growth, a Bukkit StructureGrowEvent is fired when a tree type is known, and the captured
 * states are applied unless the event is cancelled. Growth is allowed only when b_(pos.up()).c()
 * holds, and each attempt succeeds with chance 0.45 from world.w. The outline is a full-width slab
 * at y 8..16 over a 4-by-4 stem at y 0..8. It can be placed on bzp.cO as well as on whatever super
 * accepts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.TreeType;
import org.bukkit.block.BlockState;
import org.bukkit.event.world.StructureGrowEvent;

public class SaplingBlock extends bzv implements bzq {

    private static final ckc TREE_GROWER = new ckc();
    private static final dnt SHAPE = dnq.a(
            a(0.0D, 8.0D, 0.0D, 16.0D, 16.0D, 16.0D),
            a(6.0D, 0.0D, 6.0D, 10.0D, 8.0D, 10.0D)
    );

    protected SaplingBlock(ckr.c settings) {
        super(settings);
    }

    @Override
    public dnt a(
            cks state, bvt view, gg pos, dnf context
    ) {
        return SaplingBlock.SHAPE;
    }

    @Override
    protected boolean d(cks state, bvt view, gg pos) {
        return state.a(bzp.cO) || super.d(state, view, pos);
    }

    @Override
    public boolean a(
            bvt view, gg pos, cks state, boolean flag
    ) {
        // Only the block at pos.up() is checked; flag is ignored.
        return view.b_(pos.up()).c();
    }

    @Override
    public boolean a(
            bwp world, Random random, gg pos, cks state
    ) {
        // Uses the world's random, not the random passed in: a draw of 0.44 grows, 0.46 does not.
        return world.w.nextFloat() < 0.45D;
    }

    @Override
    public void a(abr world, Random random, gg pos, cks state) {
        // Capture the grown blocks so plugins can inspect or cancel the growth before it is applied
        world.captureTreeGeneration = true;
        SaplingBlock.TREE_GROWER.a(world, world.L().g(), pos, state, random);
        // Reset straight after the grower so later placements in this world are written normally.
        world.captureTreeGeneration = false;
        // If nothing was captured, there is no event and nothing to apply.
        if (world.capturedBlockStates.size() > 0) {
            TreeType treeType = cfm.treeType;
            // The shared tree type is read and then cleared, so the next growth does not see this
            // one's value.
            cfm.treeType = null;
            Location location = new Location(world.getWorld(), pos.u(), pos.v(), pos.w());
            List<BlockState> blocks = new ArrayList<BlockState>(world.capturedBlockStates.values());
            // The capture map is emptied before the event; the event and the update loop work on
            // the copied list.
            world.capturedBlockStates.clear();
            StructureGrowEvent event = null;
            // With no tree type, no event is fired and the captured blocks are applied
            // unconditionally.
            if (treeType != null) {
                event = new StructureGrowEvent(location, treeType, false, null, blocks);
                Bukkit.getPluginManager().callEvent(event);
            }
            if (event == null || !event.isCancelled()) {
                for (BlockState blockstate : blocks) {
                    // update(true) writes each captured state back into the world.
                    blockstate.update(true);
                }
            }
        }
    }
}
