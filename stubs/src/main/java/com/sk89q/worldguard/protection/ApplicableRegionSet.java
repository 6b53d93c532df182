package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.util.ArrayList;

/** Stand-in for the regions that cover a location; building needs membership of each. */
public class ApplicableRegionSet extends ArrayList<ProtectedRegion> {
    public boolean allows(DefaultFlag flag, LocalPlayer player) {
        return stream().allMatch(region -> region.members.contains(player.getName()));
    }
}
