package unnamed;

import java.util.BitSet;

/*
 * Stand-in for the game (not project code): shapes as the set of 1/16 voxels that they fill in
 * one block, combined voxel by voxel. VoxelShape / Shapes / BooleanOp are the long names; dnt,
 * dnq and dne the short ones.
 */
public class VoxelShape {
    private static final int FULL = 16 * 16 * 16;
    final BitSet voxels;

    VoxelShape(BitSet voxels) {
        this.voxels = voxels;
    }

    /** A box given in pixels, from (x0, y0, z0) to (x1, y1, z1). */
    static BitSet box(double x0, double y0, double z0, double x1, double y1, double z1) {
        BitSet voxels = new BitSet(FULL);
        // The lower bound is cut to a whole pixel and every voxel that starts below the upper
        // bound is filled, so box(0, 0, 0, 15.5, 16, 16) fills x up to 15 here; the game keeps
        // fractional bounds exactly.
        for (int x = (int) x0; x < x1; x++) {
            for (int y = (int) y0; y < y1; y++) {
                for (int z = (int) z0; z < z1; z++) {
                    voxels.set((x * 16 + y) * 16 + z);
                }
            }
        }
        return voxels;
    }

    public boolean isEmpty() {
        return voxels.isEmpty();
    }

    public boolean isFull() {
        return voxels.cardinality() == FULL;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VoxelShape shape && shape.voxels.equals(voxels);
    }

    @Override
    public int hashCode() {
        return voxels.hashCode();
    }
}

/**
 * Only OR and ONLY_FIRST exist here, unlike the game's BooleanOp, which has all sixteen two-input
 * combinations.
 */
enum BooleanOp {
    OR, ONLY_FIRST;

    BitSet apply(BitSet first, BitSet second) {
        BitSet result = (BitSet) first.clone();
        if (this == OR) {
            result.or(second);
        } else {
            result.andNot(second);
        }
        return result;
    }
}

class Shapes {
    public static VoxelShape empty() {
        return new dnt(new BitSet());
    }

    public static VoxelShape block() {
        return new dnt(VoxelShape.box(0, 0, 0, 16, 16, 16));
    }

    public static VoxelShape join(VoxelShape first, VoxelShape second, BooleanOp op) {
        return new dnt(op.apply(first.voxels, second.voxels));
    }

    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        for (VoxelShape other : others) {
            first = join(first, other, BooleanOp.OR);
        }
        return first;
    }
}

class dnt extends VoxelShape {
    dnt(BitSet voxels) {
        super(voxels);
    }
}

class dnq {
    public static dnt a() {
        return (dnt) Shapes.empty();
    }

    public static dnt b() {
        return (dnt) Shapes.block();
    }

    public static dnt a(dnt first, dnt... others) {
        return (dnt) Shapes.or(first, others);
    }

    public static dnt a(dnt first, dnt second, BooleanOp op) {
        return (dnt) Shapes.join(first, second, op);
    }
}

class dne {
    public static final BooleanOp e = BooleanOp.ONLY_FIRST;
}

class dnf {
}

class dhb {
}

class CollisionContext {
}
