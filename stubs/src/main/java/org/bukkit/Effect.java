package org.bukkit;

/** Stand-in for the server's effects. */
public enum Effect {
    LAVA_POP, LARGE_SMOKE
}
