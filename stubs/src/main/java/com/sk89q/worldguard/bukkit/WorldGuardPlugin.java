/*
 * Wraps only the name, unlike WorldGuard's fuller player wrapper.
 */
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.managers.RegionManager;
import java.util.HashMap;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the WorldGuard plugin. */
public class WorldGuardPlugin extends JavaPlugin {
    public final HashMap<World, RegionManager> regionManagers = new HashMap<>();

    public RegionManager getRegionManager(World world) {
        return regionManagers.get(world);
    }

    public LocalPlayer wrapPlayer(Player player) {
        return player::getName;
    }
}
