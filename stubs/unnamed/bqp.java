package unnamed;

/*
 * Stand-in for the game (not project code): items, stacks, text, menus, hands, use results and
 * the other small types that block hooks take and return under the short names.
 */
public class bqp {
    /**
     * EMPTY holds a null item here, so c() on it returns null; the game's empty stack reports air
     * as its item.
     */
    public static final bqp EMPTY = new bqp(null);
    private final bql item;
    public os name;

    public bqp(bql item) {
        this.item = item;
    }

    public bql c() {
        return item;
    }

    public boolean x() {
        return name != null;
    }

    public os v() {
        return name;
    }
}

class bql {
}

class os {
    private final String text;

    os(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}

/** A translated text, by its key. */
class pg extends os {
    pg(String key) {
        super(key);
    }
}

interface asd extends MenuProvider {
}

interface MenuConstructor {
    Object createMenu(int syncId, Object inventory, bkd player);
}

/** A menu provider from its constructor and its title. */
class asg implements asd {
    public final MenuConstructor constructor;
    public final os title;

    asg(MenuConstructor constructor, os title) {
        this.constructor = constructor;
        this.title = title;
    }

    @Override
    public String toString() {
        return "menu " + title;
    }
}

/** The repair menu. */
class bml {
    public final bmu access;

    bml(int syncId, Object inventory, bmu access) {
        // syncId and inventory are ignored here; only access is kept, while the game's repair menu
        // is built from all three.
        this.access = access;
    }
}

/** Where a menu was opened. */
class bmu {
    public final gg pos;

    private bmu(gg pos) {
        this.pos = pos;
    }

    public static bmu a(bwp world, gg pos) {
        // The world is dropped and only the position is kept, whereas the game's access also holds
        // the world.
        return new bmu(pos);
    }
}

/** What an item does when used on an AbstractInteractBlock. */
interface hd {
    asa interact(cks state, bwp world, gg pos, bkd player, arz hand, bqp stack);
}

enum asa {
    SUCCESS, CONSUME, PASS
}

enum arz {
    MAIN_HAND, OFF_HAND
}

/** A block's sound set. */
class asp {
    public static final asp a = new asp();
    public static final asp q = new asp();
}

enum cfd {
    INVISIBLE, MODEL
}

/** What a piston push does to a block. */
enum dey {
    NORMAL, DESTROY
}

/** A block hit: the position hit. */
class dmw {
    private final gg pos;

    dmw(gg pos) {
        this.pos = pos;
    }

    public gg a() {
        return pos;
    }
}

/** A placement: the world, the position, the face clicked and the direction the player looks in. */
class bsp {
    private final bwp world;
    private final gg pos;
    private final gl face;
    private final gl playerFacing;

    bsp(bwp world, gg pos, gl face, gl playerFacing) {
        this.world = world;
        this.pos = pos;
        this.face = face;
        this.playerFacing = playerFacing;
    }

    public bwq q() {
        return world;
    }

    public gg a() {
        return pos;
    }

    public gl k() {
        return face;
    }

    public gl g() {
        return playerFacing;
    }
}

/** A position in space; b, c and d are x, y and z. */
class dna {
    public final double b;
    public final double c;
    public final double d;

    dna(double x, double y, double z) {
        this.b = x;
        this.c = y;
        this.d = z;
    }

    /** The centre of a block. */
    public static dna a(gg pos) {
        return new dna(pos.u() + 0.5, pos.v() + 0.5, pos.w() + 0.5);
    }

    public double a() {
        return b;
    }

    public double b() {
        return c;
    }

    public double c() {
        return d;
    }

    public dna b(double x, double y, double z) {
        return new dna(b + x, c + y, d + z);
    }
}
