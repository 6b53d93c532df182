package com.sk89q.worldedit.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the WorldEdit plugin. */
public class WorldEditPlugin extends JavaPlugin {
}
