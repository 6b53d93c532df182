package com.sk89q.worldguard.protection.regions;

import java.util.Arrays;
import java.util.List;
import org.bukkit.Location;

/** Stand-in for a region: a box, and the players who may build in it. */
public class ProtectedRegion {
    private final Location min;
    private final Location max;
    public final List<String> members;

    public ProtectedRegion(Location min, Location max, String... members) {
        this.min = min;
        this.max = max;
        this.members = Arrays.asList(members);
    }

    public boolean contains(Location location) {
        return location.x >= min.x && location.x <= max.x && location.y >= min.y && location.y <= max.y
                && location.z >= min.z && location.z <= max.z;
    }
}
