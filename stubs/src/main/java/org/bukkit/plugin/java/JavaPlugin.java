package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/** Stand-in for a plugin's base. */
public class JavaPlugin implements Plugin {
    public File dataFolder;
    private FileConfiguration config;

    public Logger getLogger() {
        return Logger.getLogger(dataFolder.getName());
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Skips Bukkit's defaults from the plugin jar's config.yml.
            config = new FileConfiguration(new File(dataFolder, "config.yml").toPath());
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save();
    }
}
