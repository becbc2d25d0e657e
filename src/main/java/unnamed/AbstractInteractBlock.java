/*
 * Block whose use action is chosen by the held item through a map of handlers. The collision query
 * returns a shape made of legs and a center, and the outline query returns the center alone. On a
 * random tick it finds a position with ceo.a and a direction with ceo.b, and calls onFluidReplaced
 * only when the direction is not det.a and isReplaceable accepts it. Both hooks default to doing
 * nothing, so the tick has no effect until a subclass overrides them.
 */
package unnamed;

import java.util.Map;
import java.util.Random;

public abstract class AbstractInteractBlock extends bzo {

    private static final int SMALL_INSET = 2;
    private static final int MEDIUM_INSET = 4;
    private static final int LEG_HEIGHT = 3;
    private static final int TOP_INSET = 2;
    protected static final int HEIGHT = 4;

    /**
     * Spans 2..14 in x and z and 4..16 in y, so it sits on top of the 3-tall legs.
     */
    private static final dnt CENTER_SHAPE = a(
            SMALL_INSET, HEIGHT, SMALL_INSET, 16 - SMALL_INSET, 16, 16 - SMALL_INSET
    );
    /**
     * The legs are LEG_HEIGHT (3) tall. For example, the first one spans x 0..16 and z 4..12. The
     * legs and center are combined with dnq.b() through dne.e.
     */
    protected static final dnt SUPPORT_SHAPE = dnq.a(
            dnq.b(),
            dnq.a(
                    a(0, 0, MEDIUM_INSET, 16, LEG_HEIGHT, 16 - MEDIUM_INSET),
                    a(MEDIUM_INSET, 0, 0, 16 - MEDIUM_INSET, LEG_HEIGHT, 16),
                    a(TOP_INSET, 0, TOP_INSET, 16 - TOP_INSET, LEG_HEIGHT, 16 - TOP_INSET),
                    CENTER_SHAPE
            ),
            dne.e
    );

    /**
     * Keyed by the item that stack.c() returns for the held stack; each use looks up exactly one
     * handler.
     */
    private final Map<bql, hd> handlers;

    public AbstractInteractBlock(ckr.c settings, Map<bql, hd> handlers) {
        super(settings);
        this.handlers = handlers;
    }

    protected double getEntityOffset(cks state) {
        return 0;
    }

    protected boolean isEntityInside(cks state, gg pos, atf entity) {
        // Both bounds must hold. For example, a block at y 64 with offset 0 needs entity.cZ()
        // below 64 and entity.cr().e above 64.25.
        return entity.cZ() < pos.v() + getEntityOffset(state)
                && entity.cr().e > pos.v() + .25D;
    }

    @Override
    public asa a(
            cks state, bwp world, gg pos, bkd player, arz hand, dmw hit
    ) {
        // The stack comes from the hand that was used, so off-hand and main-hand items pick their
        // own handler.
        final bqp stack = player.b(hand);
        final hd handler = this.handlers.get(stack.c());
        return handler.interact(state, world, pos, player, hand, stack);
    }

    @Override
    public dnt a(
            cks state, bvt view, gg pos, dnf context
    ) {
        return SUPPORT_SHAPE;
    }

    @Override
    public dnt a(
            cks state, bvt view, gg pos
    ) {
        return CENTER_SHAPE;
    }

    @Override
    public boolean d_(cks state) {
        return true;
    }

    @Override
    public boolean a(
            cks state, bvt view, gg pos, dhb context
    ) {
        return false;
    }

    public abstract boolean isValidState(cks state);

    @Override
    public void a(cks state, abr world, gg pos, Random random) {
        final gg neighborPos = ceo.a(world, pos);
        // Without a position from ceo.a there is nothing to inspect, so the tick ends.
        if (neighborPos == null) {
            return;
        }

        final der direction = ceo.b(world, neighborPos);
        // Both tests must pass; with the default isReplaceable returning false, onFluidReplaced is
        // never reached.
        if (direction != det.a && this.isReplaceable(direction)) {
            this.onFluidReplaced(state, world, pos, direction);
        }
    }

    protected boolean isReplaceable(der direction) {
        return false;
    }

    protected void onFluidReplaced(cks state, bwp world, gg pos, der direction) {
    }
}
