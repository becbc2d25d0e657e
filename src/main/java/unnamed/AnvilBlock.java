/*
 * Directional block that opens a container screen on use, picks its outline by axis and reacts
 * when it lands as a falling block. Placement sets FACING from context.g().g(). On use, world.y
 * returns SUCCESS; otherwise the player gets the screen factory from b(state, world, pos) and
 * afo.aC is recorded, then CONSUME is returned. The factory builds a bml from the sync id, the
 * inventory and bmu.a(world, pos), titled TITLE. getDamagedVariant steps bzp.fB to fC to fD while
 * keeping FACING.
 */
package unnamed;

import javax.annotation.Nullable;

public class AnvilBlock extends cby {

    public static final clm FACING = ccy.aE;
    /**
     * Shapes are in 1/16 units. The *_Z parts swap x and z: TOP_SHAPE spans x 0..16 and z 3..13,
     * while TOP_SHAPE_Z spans x 3..13 and z 0..16.
     */
    private static final dnt BASE_SHAPE = a(2, 0.0D, 2, 14, 4.0D, 14);
    private static final dnt LOWER_SHAPE = a(3, 4.0D, 4, 13, 5.0D, 12);
    private static final dnt UPPER_SHAPE = a(4, 5.0D, 6, 12, 10.0D, 10);
    private static final dnt TOP_SHAPE = a(0, 10.0D, 3, 16, 16.0D, 13);
    private static final dnt LOWER_SHAPE_Z = a(4, 4.0D, 3, 12, 5.0D, 13);
    private static final dnt UPPER_SHAPE_Z = a(6, 5.0D, 4, 10, 10.0D, 12);
    private static final dnt TOP_SHAPE_Z = a(3, 10.0D, 0, 13, 16.0D, 16);
    /**
     * BASE_SHAPE is shared by both unions, and only the three upper parts depend on the axis.
     */
    private static final dnt X_SHAPE = dnq.a(BASE_SHAPE, LOWER_SHAPE, UPPER_SHAPE, TOP_SHAPE);
    private static final dnt Z_SHAPE = dnq.a(BASE_SHAPE, LOWER_SHAPE_Z, UPPER_SHAPE_Z, TOP_SHAPE_Z);
    private static final os TITLE = new pg("container.repair");
    private static final float RESISTANCE = 2.0F;
    private static final int TICKS = 40;

    public AnvilBlock(ckr.c settings) {
        super(settings);
        // Default state faces NORTH.
        this.k(this.E.b().a(FACING, gl.NORTH));
    }

    @Override
    public cks a(bsp context) {
        return this.n().a(FACING, context.g().g());
    }

    @Override
    public asa a(cks state, bwp world, gg pos, bkd player, arz hand, dmw hit) {
        if (world.y) {
            return asa.SUCCESS;
        }
        player.a(state.b(world, pos));
        player.a(afo.aC);
        return asa.CONSUME;
    }

    @Override
    @Nullable
    public asd b(cks state, bwp world, gg pos) {
        return new asg((syncId, inventory, playerEntity) ->
                new bml(syncId, inventory, bmu.a(world, pos)), TITLE);
    }

    @Override
    public dnt a(cks state, bvt view, gg pos, dnf context) {
        final gl direction = state.c(FACING);
        // Only the X axis selects X_SHAPE; any other axis falls through to Z_SHAPE.
        if (direction.n() == gl.a.X) {
            return X_SHAPE;
        }
        return Z_SHAPE;
    }

    @Override
    protected void a(bhb entity) {
        // RESISTANCE and TICKS are passed to the falling entity in that order.
        entity.b(RESISTANCE, TICKS);
    }

    @Override
    public void a(bwp world, gg pos, cks state, cks otherState, bhb entity) {
        // World events 1031 and 1029 fire only when entity.aG() is false.
        if (!entity.aG()) {
            world.c(1031, pos, 0);
        }
    }

    @Override
    public void a(bwp world, gg pos, bhb entity) {
        if (!entity.aG()) {
            world.c(1029, pos, 0);
        }
    }

    @Override
    public asp b() {
        return asp.q;
    }

    @Nullable
    public static cks getDamagedVariant(cks state) {
        if (state.a(bzp.fB)) {
            return bzp.fC.n().a(FACING, state.c(FACING));
        } else if (state.a(bzp.fC)) {
            return bzp.fD.n().a(FACING, state.c(FACING));
        }
        return null;
    }

    @Override
    public cks a(cks state, cfk rotation) {
        return state.a(FACING, rotation.a(state.c(FACING)));
    }

    @Override
    protected void a(ckt.a<bzo, cks> builder) {
        builder.a(FACING);
    }

    @Override
    public boolean a(cks state, bvt view, gg pos, dhb context) {
        return false;
    }

    @Override
    public int d(cks state, bvt view, gg pos) {
        // Returns the al field of the value that state.d(view, pos) gives.
        return state.d(view, pos).al;
    }
}
