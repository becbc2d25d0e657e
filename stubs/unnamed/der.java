package unnamed;

/*
 * Stand-in for the game (not project code): fluids and fluid states. der is a fluid (both naming
 * schemes use it), des / FluidState what a block holds, det / Fluids the game's fluids.
 */
public class der {
    private final String name;
    private final int tickDelay;

    der(String name, int tickDelay) {
        this.name = name;
        this.tickDelay = tickDelay;
    }

    /** Its source state. */
    public FluidState a(boolean falling) {
        // falling is ignored here; the game's source state carries it in its falling property.
        return new FluidState(this);
    }

    public FluidState getSource(boolean falling) {
        return a(falling);
    }

    public int a(bws world) {
        return tickDelay;
    }

    public int getTickDelay(LevelReader level) {
        return tickDelay;
    }

    @Override
    public String toString() {
        return name;
    }
}

class des {
    private final der fluid;

    des(der fluid) {
        this.fluid = fluid;
    }

    public der a() {
        return fluid;
    }

    public boolean c() {
        return fluid == det.a;
    }

    public boolean is(der other) {
        return fluid == other;
    }
}

class FluidState extends des {
    FluidState(der fluid) {
        super(fluid);
    }
}

class det {
    public static final der a = new der("empty", 0);
    public static final der c = new der("water", 5);
}

class Fluids {
    public static final der WATER = det.c;
}
