package unnamed;

/*
 * Stand-in for the game (not project code): block entities under the short names, their types
 * and tickers, and the container helpers that the project calls.
 */
public class cip {
    public int ticks;

    /** The tick of a block entity that ticks. */
    public static void a(bwp world, gg pos, cks state, cip entity) {
        entity.ticks++;
    }
}

class cir<T extends cip> {
    public static final cir<cjq> o = new cir<>();
}

interface ciq<T extends cip> {
    void tick(bwp world, gg pos, cks state, T entity);
}

/** The block entity of a VariantBlockEntityBlock. */
class cjq extends cip {
    cjq(gg pos, cks state) {
    }
}

/** A block entity that holds items, a custom name and stored experience. */
class cif extends cip {
    public final bqp[] items = new bqp[3];
    public os name;
    public int experience;

    public void a(os name) {
        this.name = name;
    }

    /** Hands the stored experience out at position. */
    public void a(abr world, dna position) {
        world.record(world.experience, position, experience);
        experience = 0;
    }
}

/** Drops a container's contents. */
class arw {
    public static void a(bwp world, gg pos, cif container) {
        for (int i = 0; i < container.items.length; i++) {
            if (container.items[i] != null) {
                world.record(world.drops, pos, container.items[i]);
                container.items[i] = null;
            }
        }
    }
}

/** The comparator signal of a block entity: 0 when it holds nothing, up to 15 when it is full. */
class bmj {
    public static int a(cip entity) {
        if (!(entity instanceof cif container)) {
            return 0;
        }
        int filled = 0;
        for (bqp stack : container.items) {
            // Any non-null slot counts as full here, so one item in three slots gives 1 + 14 / 3 =
            // 5; the game weighs each slot by its count over the stack limit, giving 1 for one
            // item.
            filled += stack == null ? 0 : 1;
        }
        return filled == 0 ? 0 : 1 + filled * 14 / container.items.length;
    }
}

class ciu {
}

class cbl {
    interface c<T> {
    }
}

/** The variants of VariantBlockEntityBlock. */
class cfu {
    enum a {
        FIRST, SECOND
    }
}
