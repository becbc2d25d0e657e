package unnamed;

import java.util.Random;

import org.bukkit.TreeType;

/*
 * Stand-in for the game (not project code): the tree grower. It places a trunk through the
 * world, so a capturing world captures it, and tells what kind of tree it grew in cfm.treeType.
 */
public class ckc {
    static final bzo LOG = new bzo(new ckr.c());

    public boolean a(abr world, ChunkSource.Generator generator, gg pos, cks sapling, Random random) {
        // A plain trunk of 3 or 4 logs, unlike the game's tree features.
        int height = 3 + random.nextInt(2);
        for (int i = 0; i < height; i++) {
            world.a(new gg(pos.u(), pos.v() + i, pos.w()), LOG.n(), 3);
        }
        cfm.treeType = TreeType.TREE;
        return true;
    }
}

class cfm {
    public static TreeType treeType;
}
