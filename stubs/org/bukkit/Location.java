package org.bukkit;

/* Stand-in for the server plugin API (not project code): a place in a world. */
public class Location {
    public final double x;
    public final double y;
    public final double z;

    /**
     * The world is dropped here, unlike Bukkit's Location, which keeps it.
     */
    public Location(World world, double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
