package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the game (not project code): entities under both naming schemes. A player records
 * the menus that it opens and the stats that it is awarded.
 */
public class Entity {
    public double x;
    public double y;
    public double z;
    public double height = 1;
    public boolean onGround;

    public boolean isOnGround() {
        return onGround;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }
}

class Vec3 {
    public final double x;
    public final double y;
    public final double z;

    Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}

/** An entity's bounding box: e is its top. */
class BoundingBox {
    public final double e;

    BoundingBox(double top) {
        this.e = top;
    }
}

class atf extends Entity {
    public double cZ() {
        return y;
    }

    public BoundingBox cr() {
        return new BoundingBox(y + height);
    }
}

class att extends atf {
}

class bkd extends att {
    public final Map<arz, bqp> hands = new EnumMap<>(arz.class);
    public final List<MenuProvider> menus = new ArrayList<>();
    public final List<Stat> stats = new ArrayList<>();

    public bqp b(arz hand) {
        return hands.getOrDefault(hand, bqp.EMPTY);
    }

    public void a(asd menu) {
        menus.add(menu);
    }

    public void a(Stat stat) {
        stats.add(stat);
    }
}

class Player extends bkd {
    public void openMenu(MenuProvider menu) {
        // Only records the menu, unlike the game, where openMenu opens the container for the
        // player and returns its id.
        menus.add(menu);
    }

    public void awardStat(Stat stat) {
        a(stat);
    }
}

/** A projectile; bz() tells whether it is on fire. */
class bkt extends atf {
    public boolean onFire;

    public boolean bz() {
        return onFire;
    }
}

class Projectile extends Entity {
}

/** A falling block entity. */
class bhb extends atf {
    public float hurtPerDistance;
    public int maxHurt;
    public boolean silent;

    /** Makes it hurt what it lands on. */
    public void b(float perDistance, int max) {
        this.hurtPerDistance = perDistance;
        this.maxHurt = max;
    }

    public boolean aG() {
        return silent;
    }
}
