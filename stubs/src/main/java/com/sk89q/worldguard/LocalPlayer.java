package com.sk89q.worldguard;

/** Stand-in for WorldGuard's view of a player. */
public interface LocalPlayer {
    String getName();
}
