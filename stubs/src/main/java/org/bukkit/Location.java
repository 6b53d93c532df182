package org.bukkit;

import org.bukkit.block.Block;

/** Stand-in for a place in a world. */
public class Location {
    public double x, y, z;
    private final World world;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Block getBlock() {
        // Unlike Bukkit, coordinates aren't floored, so 0.5 and 0 name different blocks.
        return world.getBlockAt(x, y, z);
    }
}
