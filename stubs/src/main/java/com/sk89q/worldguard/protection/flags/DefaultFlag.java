package com.sk89q.worldguard.protection.flags;

/** Stand-in for WorldGuard's region flags. */
public enum DefaultFlag {
    BUILD
}
