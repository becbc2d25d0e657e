package unnamed;

/* Stand-in for the game (not project code): a block position under the short names. */
public class gg extends BlockPos {
    public gg(int x, int y, int z) {
        super(x, y, z);
    }

    public int u() {
        return x;
    }

    public int v() {
        return y;
    }

    public int w() {
        return z;
    }

    public gg shift(gl direction) {
        BlockPos moved = relative(direction.direction());
        return new gg(moved.x, moved.y, moved.z);
    }

    public gg up() {
        return shift(gl.UP);
    }
}
