// Bukkit API stand-in; not in the jar.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/** A YAML file; a dotted path walks sections; a missing key gives the default. */
public class FileConfiguration {
    private final Object root;

    public FileConfiguration(File file) {
        try {
            root = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) node = node instanceof Map<?, ?> map ? map.get(key) : null;
        return node;
    }

    public double getDouble(String path, double def) { return get(path) instanceof Number n ? n.doubleValue() : def; }
    public String getString(String path, String def) { return get(path) instanceof String s ? s : def; }
    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean b ? b : def; }
}
