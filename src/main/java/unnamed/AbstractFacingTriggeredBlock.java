/*
 * Directional blocks with FACING and TRIGGERED properties that hold a cif block entity and run a
 * subclass hook when used. On use, world.y returns SUCCESS without the hook; otherwise onTriggered
 * runs and CONSUME is returned. Placement takes FACING from context.g().f(). When the block is
 * replaced by a different block, the cif entity's contents go through arw.a and cif.a in an abr
 * world, then neighbours are told through world.c before super runs. The static ticker helper
 * returns null when world.y is set.
 */
package unnamed;

import javax.annotation.Nullable;

public abstract class AbstractFacingTriggeredBlock extends bzb {

    public static final clm FACING = ccy.aE;
    public static final clj TRIGGERED = cli.r;

    protected AbstractFacingTriggeredBlock(ckr.c settings) {
        super(settings);
        // Default state faces NORTH with TRIGGERED false.
        this.k(this.E.b().a(FACING, gl.NORTH).a(TRIGGERED, false));
    }

    @Override
    public asa a(
            cks state, bwp world, gg pos, bkd player, arz hand, dmw hit
    ) {
        if (world.y) {
            return asa.SUCCESS;
        }
        this.onTriggered(world, pos, player);
        return asa.CONSUME;
    }

    protected abstract void onTriggered(bwp world, gg pos, bkd player);

    @Override
    public cks a(bsp context) {
        return this.n().a(FACING, context.g().f());
    }

    @Override
    public void a(bwp world, gg pos, cks state, att entity, bqp stack) {
        // stack.v() is passed to the block entity only when stack.x() holds and the entity at pos
        // is a cif.
        if (stack.x()) {
            final cip blockEntity = world.c_(pos);
            if (blockEntity instanceof cif) {
                ((cif) blockEntity).a(stack.v());
            }
        }
    }

    @Override
    public void a(cks state, bwp world, gg pos, cks newState, boolean moved) {
        // If the new state is still this block (only properties changed), the method returns early
        // and the block entity is left untouched.
        if (state.a(newState.b())) {
            return;
        }

        final cip blockEntity = world.c_(pos);
        if (blockEntity instanceof cif) {
            // The two calls on the contents run only in an abr world, while world.c(pos, this)
            // runs for any cif entity.
            if (world instanceof abr) {
                arw.a(world, pos, (cif) blockEntity);
                ((cif) blockEntity).a((abr) world, dna.a(pos));
            }
            world.c(pos, this);
        }
        // super runs last, after the block entity has been read.
        super.a(state, world, pos, newState, moved);
    }

    @Override
    public boolean d_(cks state) {
        return true;
    }

    @Override
    public int a(cks state, bwp world, gg pos) {
        return bmj.a(world.c_(pos));
    }

    @Override
    public cfd b_(cks state) {
        return cfd.MODEL;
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
    protected void a(ckt.a<bzo, cks> builder) {
        builder.a(FACING, TRIGGERED);
    }

    @Nullable
    protected static <T extends cip> ciq<T> a(
            bwp world, cir<T> type, cir<? extends cif> expectedType
    ) {
        // A null ticker when world.y is set means nothing ticks there; otherwise cif::a ticks
        // entities of the expected type.
        return world.y ? null : a(type, expectedType, cif::a);
    }
}
