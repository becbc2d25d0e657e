package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/*
 * Stand-in for the game (not project code): the server world under the short names. While
 * captureTreeGeneration is on, block writes go into capturedBlockStates as plugin-API block
 * states instead of the world.
 */
public class abr extends bwp {
    public boolean captureTreeGeneration;
    public final Map<BlockPos, org.bukkit.block.BlockState> capturedBlockStates = new LinkedHashMap<>();
    private final ChunkSource chunkSource = new ChunkSource();
    private final org.bukkit.World world = new org.bukkit.World();

    public abr() {
        super(false);
    }

    @Override
    public boolean a(gg pos, cks state, int flags) {
        if (!captureTreeGeneration) {
            return super.a(pos, state, flags);
        }
        capturedBlockStates.put(pos, new org.bukkit.block.BlockState(this, pos, state));
        return true;
    }

    public ChunkSource L() {
        return chunkSource;
    }

    public org.bukkit.World getWorld() {
        return world;
    }
}

class ChunkSource {
    private final Generator generator = new Generator();

    /**
     * Always returns the same empty Generator, where the game's chunk source returns its real
     * chunk generator.
     */
    public Generator g() {
        return generator;
    }

    /** The chunk generator, handed to tree growers. */
    static class Generator {
    }
}
