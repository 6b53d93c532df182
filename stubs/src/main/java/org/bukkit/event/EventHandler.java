package org.bukkit.event;

/** Stand-in: marks a listener's method that takes events. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
