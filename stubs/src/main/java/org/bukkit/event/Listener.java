package org.bukkit.event;

/** Stand-in: a class whose event handlers a plugin registers. */
public interface Listener {
}
