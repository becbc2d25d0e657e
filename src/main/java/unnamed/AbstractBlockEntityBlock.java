/*
 * Abstract base that keeps a supplier of a block-entity type for subclasses and requires each
 * subclass to build a ticker from state, world, position and a checkType flag.
 */
package unnamed;

import java.util.function.Supplier;

public abstract class AbstractBlockEntityBlock<E extends cip> extends bzb {

    /**
     * The type is read only when get() is called, not when the block is constructed.
     */
    protected final Supplier<cir<? extends E>> blockEntityType;

    protected AbstractBlockEntityBlock(ckr.c settings, Supplier<cir<? extends E>> blockEntityType) {
        super(settings);
        this.blockEntityType = blockEntityType;
    }

    public abstract cbl.c<? extends ciu> createTicker(
            cks state, bwp world, gg pos, boolean checkType
    );
}
