package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.util.ArrayList;
import java.util.stream.Collectors;
import org.bukkit.Location;

/** Stand-in for the regions of one world. */
public class RegionManager extends ArrayList<ProtectedRegion> {
    public ApplicableRegionSet getApplicableRegions(Location location) {
        // In this stub, only regions whose box holds the location are returned; WorldGuard also
        // adds their parent regions and the world's global region.
        return stream().filter(region -> region.contains(location)).collect(Collectors.toCollection(ApplicableRegionSet::new));
    }
}
