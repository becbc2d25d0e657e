package unnamed;

import java.util.Random;

/*
 * Stand-in for the game (not project code): the block base under the short names and the game's
 * own bases that the project's blocks extend (plant, falling, with block entity, transparent),
 * with the hooks that the game calls. Defaults are the plain ones: a full cube that stands
 * anywhere and does nothing when used.
 */
public class bzo {
    final ckr.c settings;
    protected final ckt<bzo, cks> E;
    private cks defaultState;

    public bzo(ckr.c settings) {
        this.settings = settings;
        ckt.a<bzo, cks> builder = new ckt.a<>();
        a(builder);
        this.E = new ckt<>(this, builder, cks::new);
        k(E.b());
    }

    protected void a(ckt.a<bzo, cks> builder) {
    }

    protected final void k(cks state) {
        this.defaultState = state;
    }

    public final cks n() {
        return defaultState;
    }

    /** A box in pixels. */
    public static dnt a(double x0, double y0, double z0, double x1, double y1, double z1) {
        return new dnt(VoxelShape.box(x0, y0, z0, x1, y1, z1));
    }

    public dnt a(cks state, bvt view, gg pos, dnf context) {
        return dnq.b();
    }

    public dnt a(cks state, bvt view, gg pos) {
        return dnq.a();
    }

    public boolean a(cks state, bws world, gg pos) {
        return true;
    }

    public int a(cks state, bwp world, gg pos) {
        return 0;
    }

    public boolean d_(cks state) {
        return false;
    }

    public boolean a(cks state, bvt view, gg pos, dhb context) {
        return true;
    }

    public cks a(cks state, gl direction, cks neighborState, bwq world, gg pos, gg neighborPos) {
        return state;
    }

    public cks a(bsp context) {
        return n();
    }

    public cks a(cks state, cfk rotation) {
        return state;
    }

    public cks a(cks state, cdx mirror) {
        return state;
    }

    public des c_(cks state) {
        return det.a.a(false);
    }

    public dey d(cks state) {
        return dey.NORMAL;
    }

    public cfd b_(cks state) {
        return cfd.MODEL;
    }

    public asp b() {
        // Always the same sound set, since settings here carry only a map colour; the game returns
        // the sound set given in the block's settings.
        return asp.a;
    }

    public bqp a(bvt view, gg pos, cks state) {
        // Gives an empty stack by default here, while the game's default is a stack of the block's
        // own item.
        return bqp.EMPTY;
    }

    public asa a(cks state, bwp world, gg pos, bkd player, arz hand, dmw hit) {
        return asa.PASS;
    }

    public asd b(cks state, bwp world, gg pos) {
        return null;
    }

    /** Placed by an entity, with the stack that it was placed from. */
    public void a(bwp world, gg pos, cks state, att placer, bqp stack) {
    }

    /** The block at pos is being replaced by newState. */
    public void a(cks state, bwp world, gg pos, cks newState, boolean moved) {
    }

    /** Hit by a projectile. */
    public void a(bwp world, cks state, dmw hit, bkt projectile) {
    }

    /** The client's animation tick. */
    public void a(cks state, bwp world, gg pos, Random random) {
    }

    /** The server's random tick. */
    public void a(cks state, abr world, gg pos, Random random) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}

/** The block settings. */
class ckr {
    public static class c {
        public MapColor color = new MapColor(0);
    }
}

class MapColor {
    public final int al;

    MapColor(int color) {
        this.al = color;
    }
}

/** A plant: stands only on its ground and turns to air when it can't. */
class bzv extends bzo {
    bzv(ckr.c settings) {
        super(settings);
    }

    protected boolean d(cks state, bvt view, gg pos) {
        return state.a(bzp.ce);
    }

    @Override
    public boolean a(cks state, bws world, gg pos) {
        gg below = pos.shift(gl.DOWN);
        return d(world.a_(below), world, below);
    }

    @Override
    public cks a(cks state, gl direction, cks neighborState, bwq world, gg pos, gg neighborPos) {
        return state.a(world, pos) ? state : bzp.a_3.n();
    }
}

/** A block that falls; the game calls these hooks on its falling entity. */
abstract class cby extends bzo {
    cby(ckr.c settings) {
        super(settings);
    }

    protected abstract void a(bhb entity);

    public abstract void a(bwp world, gg pos, cks state, cks otherState, bhb entity);

    public abstract void a(bwp world, gg pos, bhb entity);

    public abstract int d(cks state, bvt view, gg pos);
}

/** A block with a block entity. */
class bzb extends bzo {
    bzb(ckr.c settings) {
        super(settings);
    }

    /** The ticker when type is the expected type, else null. */
    @SuppressWarnings("unchecked")
    protected static <E extends cip, A extends cip> ciq<A> a(cir<A> type, cir<E> expectedType, ciq<? super E> ticker) {
        return type == expectedType ? (ciq<A>) ticker : null;
    }
}

/** Creates the block entity of its block and, where one ticks, its ticker. */
interface bsh {
    cip a(gg pos, cks state);

    <T extends cip> ciq<T> a(bwp world, cks state, cir<T> type);
}

abstract class cct extends bzo {
    cct(ckr.c settings) {
        super(settings);
    }

    /** The visual shape. */
    public abstract dnt b(cks state, bvt view, gg pos, dnf context);

    /** The shade brightness. */
    public abstract float b(cks state, bvt view, gg pos);

    /** Whether skylight passes down through the block. */
    public abstract boolean c(cks state, bvt view, gg pos);
}

/** A block that bonemeal grows. */
interface bzq {
    boolean a(bvt view, gg pos, cks state, boolean client);

    boolean a(bwp world, Random random, gg pos, cks state);

    void a(abr world, Random random, gg pos, cks state);
}

/** A block that holds water. */
interface cft {
}

/** A stem, with its age. */
class cgn extends bzo {
    public static final IntegerProperty b = new IntegerProperty("age", 0, 7);

    cgn(ckr.c settings) {
        super(settings);
    }

    @Override
    protected void a(ckt.a<bzo, cks> builder) {
        builder.a(b);
    }
}

/** A fruit that grows from its stem. */
class cgo extends bzo {
    private final cgn stem;

    cgo(cgn stem, ckr.c settings) {
        super(settings);
        this.stem = stem;
    }

    public cgn c() {
        return stem;
    }
}

/** A dripstone tip: the drip tick looks for one above a block. */
class ceo extends bzo {
    ceo(ckr.c settings) {
        super(settings);
    }

    /** The tip right above pos, else null. */
    public static gg a(bwp world, gg pos) {
        // Only the block right above is checked and any ceo counts; the game's lookup searches
        // several blocks up for the tip of a hanging dripstone.
        return world.a_(pos.up()).b() instanceof ceo ? pos.up() : null;
    }

    /** The fluid that drips from the tip: the one held by the block above it. */
    public static der b(bwp world, gg tip) {
        // The game reads the fluid above the top of the whole dripstone column, which for a column
        // one block long is this same block.
        return world.b_(tip.up()).a();
    }
}
