/*
 * Creates the short-named blocks at class load as static singletons, each from a fresh ckr.c. Some
 * are wired together: FRUIT is built from STEM, ATTACHED_PLANT from FRUIT and a supplier of SEEDS,
 * and INTERACT from a map keyed by the BUCKET item. The static block then adds ACTIVATABLE to
 * afr.Z.values, which happens only once bzp is loaded. TriggeredBlock links its use to the
 * TRIGGERED property and to a cif block entity of type CONTAINER.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The registry of the blocks named in the short scheme: it creates them, one of each block class
 * beside the named entries, and the items and block entity type that they need.
 */
public final class bzp {
    public static final InvisibleBlock a_3 = new InvisibleBlock(new ckr.c());
    public static final bzo ce = new bzo(new ckr.c());
    public static final bzo cO = new bzo(new ckr.c());
    public static final AnvilBlock fB = new AnvilBlock(new ckr.c());
    public static final AnvilBlock fC = new AnvilBlock(new ckr.c());
    public static final AnvilBlock fD = new AnvilBlock(new ckr.c());
    public static final VariantBlockEntityBlock fz = new VariantBlockEntityBlock(cfu.a.FIRST, new ckr.c()) {
    };
    public static final VariantBlockEntityBlock fA = new VariantBlockEntityBlock(cfu.a.SECOND, new ckr.c()) {
    };

    public static final SoundBlock SOUND = new SoundBlock(new ckr.c());
    public static final AttachedBlock ATTACHED = new AttachedBlock(4, 2, new ckr.c());
    public static final cgn STEM = new cgn(new ckr.c());
    /**
     * STEM must stay declared above FRUIT: static fields initialise in textual order, so a later
     * STEM would still be null here.
     */
    public static final cgo FRUIT = new cgo(STEM, new ckr.c());
    public static final bql SEEDS = new bql();
    public static final AttachedPlantBlock ATTACHED_PLANT = new AttachedPlantBlock(FRUIT, () -> SEEDS, new ckr.c());
    public static final SaplingBlock SAPLING = new SaplingBlock(new ckr.c());
    public static final AbstractActivatableBlock ACTIVATABLE = new AbstractActivatableBlock(new ckr.c()) {
        @Override
        protected Iterable<dna> getParticlePositions(cks state) {
            // A single position at the block centre; for POS (0, 1, 0) the test sees the particle
            // at (0.5, 1.5, 0.5), so the offset is added to pos.
            return List.of(new dna(0.5, 0.5, 0.5));
        }

        @Override
        protected void a(ckt.a<bzo, cks> builder) {
            builder.a(ACTIVE);
        }
    };
    public static final cir<cif> CONTAINER = new cir<>();
    public static final TriggeredBlock TRIGGERED = new TriggeredBlock(new ckr.c());
    public static final bql BUCKET = new bql();
    public static final AbstractInteractBlock INTERACT = new AbstractInteractBlock(new ckr.c(),
            Map.of(BUCKET, (state, world, pos, player, hand, stack) -> asa.SUCCESS)) {
        @Override
        public boolean isValidState(cks state) {
            return state.a(this);
        }
    };
    public static final AbstractTransparentBlock TRANSPARENT = new AbstractTransparentBlock(new ckr.c()) {
    };

    static {
        afr.Z.values.add(ACTIVATABLE);
    }

    private bzp() {
    }

    /** An AbstractFacingTriggeredBlock whose use turns TRIGGERED on, with a container block entity. */
    static final class TriggeredBlock extends AbstractFacingTriggeredBlock implements bsh {
        TriggeredBlock(ckr.c settings) {
            super(settings);
        }

        @Override
        protected void onTriggered(bwp world, gg pos, bkd player) {
            // Reads the current state and changes only TRIGGERED, so facing and every other
            // property are kept when it is written back.
            world.a(pos, world.a_(pos).a(TRIGGERED, true), 3);
        }

        @Override
        public cip a(gg pos, cks state) {
            return new cif();
        }

        @Override
        public <T extends cip> ciq<T> a(bwp world, cks state, cir<T> type) {
            // The inherited a(world, type, CONTAINER) decides; the tests get a ticker on the
            // server world and null on the client.
            return a(world, type, CONTAINER);
        }
    }
}
