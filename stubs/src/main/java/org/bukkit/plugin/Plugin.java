package org.bukkit.plugin;

/** Stand-in for a server plugin. */
public interface Plugin {
    default void onEnable() {
    }

    default void onDisable() {
    }
}
