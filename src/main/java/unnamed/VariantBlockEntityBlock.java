/*
 * Block-entity block that stores a cfu.a variant and returns it from getVariant. Every state gets
 * a new cjq entity. A ticker (cir.o with cjq::a) is returned only when world.y is set and the
 * state matches bzp.fz or bzp.fA, and null otherwise. The query taking a dhb always returns false.
 */
package unnamed;

import javax.annotation.Nullable;

public abstract class VariantBlockEntityBlock extends bzb implements bsh {

    private final cfu.a variant;

    public VariantBlockEntityBlock(cfu.a variant, ckr.c settings) {
        super(settings);
        this.variant = variant;
    }

    @Override
    public cip a(gg pos, cks state) {
        return new cjq(pos, state);
    }

    @Nullable
    @Override
    public <T extends cip> ciq<T> a(bwp world, cks state, cir<T> type) {
        // Both conditions must hold; any other block state using this class gets no ticker.
        if (world.y && (state.a(bzp.fz) || state.a(bzp.fA))) {
            return a(type, cir.o, cjq::a);
        }
        return null;
    }

    public cfu.a getVariant() {
        return variant;
    }

    @Override
    public boolean a(
            cks state, bvt view, gg pos, dhb context
    ) {
        return false;
    }
}
