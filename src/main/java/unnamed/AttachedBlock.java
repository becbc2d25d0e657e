/*
 * Blocks attached to a support on one side, which can also hold det.c fluid through the OPEN
 * property. Being a SoundBlock, a hit on them plays its two sounds. Outlines are built per
 * instance from height and inset, one for each FACING. Survival needs the block one step along
 * facing.f() to pass d(...) for that facing. On a neighbour change from the support side, a block
 * that can no longer survive becomes the default state of bzp.a_3. Placement sets OPEN from the
 * fluid already at the position.
 */
package unnamed;

import javax.annotation.Nullable;

public class AttachedBlock extends SoundBlock implements cft {

    public static final clj OPEN = cli.C;
    public static final clm FACING = cli.N;

    protected final dnt NORTH_SHAPE;
    protected final dnt SOUTH_SHAPE;
    protected final dnt EAST_SHAPE;
    protected final dnt WEST_SHAPE;
    protected final dnt UP_SHAPE;
    protected final dnt DOWN_SHAPE;

    /**
     * Example with height 2 and inset 4: UP_SHAPE spans x and z 4..12 and y 0..2, and DOWN_SHAPE
     * spans y 14..16 at the same x and z.
     */
    public AttachedBlock(int height, int inset, ckr.c settings) {
        super(settings);
        // Default state is not OPEN and faces UP.
        this.k(this.n().a(OPEN, false).a(FACING, gl.UP));
        this.UP_SHAPE = a(inset, 0, inset, 16 - inset, height, 16 - inset);
        this.DOWN_SHAPE = a(inset, 16 - height, inset, 16 - inset, 16, 16 - inset);
        this.NORTH_SHAPE = a(inset, inset, 16 - height, 16 - inset, 16 - inset, 16);
        this.SOUTH_SHAPE = a(inset, inset, 0, 16 - inset, 16 - inset, height);
        this.EAST_SHAPE = a(0, inset, inset, height, 16 - inset, 16 - inset);
        this.WEST_SHAPE = a(16 - height, inset, inset, 16, 16 - inset, 16 - inset);
    }

    @Override
    public dnt a(cks state, bvt view, gg pos, dnf context) {
        final gl facing = state.c(FACING);
        switch (facing) {
            case NORTH:
                return this.NORTH_SHAPE;
            case SOUTH:
                return this.SOUTH_SHAPE;
            case EAST:
                return this.EAST_SHAPE;
            case WEST:
                return this.WEST_SHAPE;
            case DOWN:
                return this.DOWN_SHAPE;
            case UP:
            // default is listed with UP so the switch always returns a shape.
            default:
                return this.UP_SHAPE;
        }
    }

    @Override
    public boolean a(cks state, bws world, gg pos) {
        final gl facing = state.c(FACING);
        // The support is one step along facing.f(), and it is asked about the face given by
        // facing.
        final gg supportPos = pos.shift(facing.f());
        return world.a_(supportPos).d(world, supportPos, facing);
    }

    @Override
    public cks a(cks state, gl direction, cks neighborState, bwq world, gg pos, gg neighborPos) {
        if (state.c(OPEN)) {
            // When OPEN, a det.c tick is scheduled at pos on every neighbour update, before the
            // replacement is decided.
            world.M().a(pos, det.c, det.c.a(world));
        }
        // Only an update from direction facing.f() can remove the block; updates from any other
        // side go to super.
        return direction == state.c(FACING).f() && !state.a(world, pos)
                ? bzp.a_3.n() : super.a(state, direction, neighborState, world, pos, neighborPos);
    }

    @Nullable
    @Override
    public cks a(bsp context) {
        final bwq world = context.q();
        final gg pos = context.a();
        return this.n()
                .a(OPEN, world.b_(pos).a() == det.c).a(FACING, context.k());
    }

    @Override
    public cks a(cks state, cfk rotation) {
        return state.a(FACING, rotation.a(state.c(FACING)));
    }

    @Override
    public cks a(cks state, cdx mirror) {
        return state.a(mirror.a(state.c(FACING)));
    }

    @Override
    public des c_(cks state) {
        // An OPEN block reports det.c.a(false) as its fluid, which matches the tick scheduled on
        // neighbour updates.
        if (state.c(OPEN)) {
            return det.c.a(false);
        }
        return super.c_(state);
    }

    @Override
    protected void a(ckt.a<bzo, cks> builder) {
        builder.a(OPEN, FACING);
    }

    @Override
    public dey d(cks state) {
        return dey.DESTROY;
    }
}
