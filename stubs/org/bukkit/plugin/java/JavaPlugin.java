// Bukkit API stand-in; not in the jar.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private String name;
    private File configFile;
    private FileConfiguration config;

    public final void init(Server server, String name, File dataFolder) {
        this.server = server;
        this.name = name;
        configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(name); }

    /** Copies the bundled config.yml into the data folder, only when none is there. */
    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        try {
            configFile.getParentFile().mkdirs();
            // If the resource is missing, Files.copy throws NullPointerException here, whereas
            // Bukkit's saveResource throws IllegalArgumentException.
            Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public FileConfiguration getConfig() {
        if (config == null) config = new FileConfiguration(configFile);
        return config;
    }
}
