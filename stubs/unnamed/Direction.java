package unnamed;

/*
 * Stand-in for the game (not project code): directions, rotation, mirror and positions. Direction
 * and BlockPos hold the logic; the short gl, cfk, cdx and gg reuse it.
 */
public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    static Direction of(int x, int y, int z) {
        for (Direction direction : values()) {
            if (direction.x == x && direction.y == y && direction.z == z) {
                return direction;
            }
        }
        throw new IllegalArgumentException("No direction " + x + "," + y + "," + z);
    }

    public Direction getOpposite() {
        return of(-x, -y, -z);
    }

    /** Turned a quarter clockwise seen from above; UP and DOWN stay. */
    public Direction getClockWise() {
        // UP and DOWN come back unchanged here, unlike the game, whose getClockWise throws for
        // them.
        return of(-z, y, x);
    }

    public Axis getAxis() {
        return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z;
    }

    public int getStepX() {
        return x;
    }

    public int getStepY() {
        return y;
    }

    public int getStepZ() {
        return z;
    }

    public enum Axis {
        X, Y, Z
    }
}

enum gl {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    Direction direction() {
        return Direction.valueOf(name());
    }

    static gl of(Direction direction) {
        return valueOf(direction.name());
    }

    public gl f() {
        return of(direction().getOpposite());
    }

    public gl g() {
        return of(direction().getClockWise());
    }

    public gl.a n() {
        return gl.a.valueOf(direction().getAxis().name());
    }

    public enum a {
        X, Y, Z
    }
}

/** Rotation: the number of clockwise quarter turns is the ordinal. */
enum cfk {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public gl a(gl direction) {
        for (int i = 0; i < ordinal(); i++) {
            direction = direction.g();
        }
        return direction;
    }
}

/** Mirror: LEFT_RIGHT flips north and south, FRONT_BACK flips east and west. */
enum cdx {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** The rotation that mirrors a direction: half a turn on the flipped axis, none elsewhere. */
    public cfk a(gl direction) {
        gl.a flipped = this == LEFT_RIGHT ? gl.a.Z : this == FRONT_BACK ? gl.a.X : null;
        return direction.n() == flipped ? cfk.CLOCKWISE_180 : cfk.NONE;
    }
}

class BlockPos {
    int x;
    int y;
    int z;

    BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public BlockPos relative(Direction direction) {
        return new BlockPos(x + direction.getStepX(), y + direction.getStepY(), z + direction.getStepZ());
    }

    public BlockPos above() {
        return relative(Direction.UP);
    }

    public BlockPos below() {
        return relative(Direction.DOWN);
    }

    public BlockPos immutable() {
        return new BlockPos(x, y, z);
    }

    public MutableBlockPos mutable() {
        return new MutableBlockPos(x, y, z);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos pos && pos.x == x && pos.y == y && pos.z == z;
    }

    @Override
    public int hashCode() {
        return (y * 31 + z) * 31 + x;
    }

    @Override
    public String toString() {
        // Prints "x,y,z", unlike the game, whose BlockPos prints its named x, y and z fields.
        return x + "," + y + "," + z;
    }

    public static class MutableBlockPos extends BlockPos {
        MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos move(Direction direction) {
            x += direction.getStepX();
            y += direction.getStepY();
            z += direction.getStepZ();
            return this;
        }

        public void setY(int y) {
            this.y = y;
        }
    }
}
