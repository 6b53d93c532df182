package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the plugin manager. */
public class PluginManager extends HashMap<String, Plugin> {
    private final HashMap<Listener, Plugin> listeners = new HashMap<>();

    public Plugin getPlugin(String name) {
        return get(name);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    public Plugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        HashMap<String, String> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).newInstance();
        plugin.dataFolder = new File("plugins", description.get("name"));
        put(description.get("name"), plugin);
        // Enables at once, where Bukkit's loadPlugin leaves enabling to enablePlugin.
        plugin.onEnable();
        return plugin;
    }

    public void disablePlugin(Plugin plugin) {
        plugin.onDisable();
        listeners.values().removeIf(plugin::equals);
    }

    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners.keySet()) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    // Every annotated method gets each event whatever its parameter type, unlike
                    // Bukkit's per-type dispatch.
                    method.invoke(listener, event);
                }
            }
        }
    }
}
