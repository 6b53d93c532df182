package org.bukkit;

/** Stand-in for the server's materials. */
public enum Material {
    AIR, BEDROCK, DIAMOND_PICKAXE, GOLD_PICKAXE, STONE
}
