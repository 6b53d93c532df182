package org.bukkit.configuration.file;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a plugin's settings in a YAML file. */
public class FileConfiguration extends LinkedHashMap<String, Object> {
    private final Path file;

    public FileConfiguration(Path file) {
        this.file = file;
        try {
            if (Files.exists(file)) {
                putAll(new Yaml().load(Files.newInputStream(file)));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Paths are flat keys here, while Bukkit reads dotted paths as nested sections.
     */
    public String getString(String path) {
        return containsKey(path) ? String.valueOf(get(path)) : null;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public void set(String path, Object value) {
        put(path, value);
    }

    public void save() {
        try {
            Files.createDirectories(file.getParent());
            Files.write(file, new Yaml().dumpAsMap(this).getBytes());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
