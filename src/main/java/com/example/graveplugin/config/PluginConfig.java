/*
 * Copies the four grave settings from the plugin configuration into fields, using the fallback
 * values when keys are missing, and logs the result. loadConfig must be called before the getters,
 * which return null, 0 or false until then.
 */
package com.example.graveplugin.config;

import com.example.graveplugin.GravePlugin;

import org.bukkit.configuration.file.FileConfiguration;

public class PluginConfig {
    
    private final GravePlugin plugin;
    private FileConfiguration config;
    
    // grave settings
    private double graveNearbyRadius;
    private String graveBlockType;
    private String graveRemovalBlockType;
    private boolean clearDropsOnDeath;
    
    public PluginConfig(GravePlugin plugin) {
        this.plugin = plugin;
    }
    
    public void loadConfig() {
        // Writes the bundled default file only when none exists yet, so a server owner's edits
        // survive restarts.
        plugin.saveDefaultConfig();
        config = plugin.getConfig();
        
        // load grave settings
        graveNearbyRadius = config.getDouble("grave.nearby-radius", 10.0);
        // Both block-type strings must be exact Material constant names such as CHEST, because
        // GraveManager converts them with Material.valueOf.
        graveBlockType = config.getString("grave.block-type", "CHEST");
        graveRemovalBlockType = config.getString("grave.removal-block-type", "AIR");
        clearDropsOnDeath = config.getBoolean("grave.clear-drops-on-death", true);
        
        plugin.getLogger().info("Configuration loaded:");
        plugin.getLogger().info("  grave.nearby-radius: " + graveNearbyRadius);
        plugin.getLogger().info("  grave.block-type: " + graveBlockType);
        plugin.getLogger().info("  grave.removal-block-type: " + graveRemovalBlockType);
        plugin.getLogger().info("  grave.clear-drops-on-death: " + clearDropsOnDeath);
    }
    
    // getters
    public double getGraveNearbyRadius() {
        return graveNearbyRadius;
    }
    
    public String getGraveBlockType() {
        return graveBlockType;
    }
    
    public String getGraveRemovalBlockType() {
        return graveRemovalBlockType;
    }
    
    public boolean isClearDropsOnDeath() {
        return clearDropsOnDeath;
    }
}
