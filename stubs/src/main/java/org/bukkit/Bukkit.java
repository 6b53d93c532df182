package org.bukkit;

/** Stand-in for the server API's entry point. */
public final class Bukkit {
    private static final Server SERVER = new Server();

    public static Server getServer() {
        return SERVER;
    }
}
