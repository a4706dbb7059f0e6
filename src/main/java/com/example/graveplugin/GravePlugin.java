/*
 * Bukkit entry point. onEnable loads settings, builds one BlockChangeApplier and one GraveManager
 * that shares it, then registers the death and grave-interaction listeners. onDisable stops any
 * queued block writes.
 */
package com.example.graveplugin;

import com.example.graveplugin.config.PluginConfig;
import com.example.graveplugin.graves.GraveManager;
import com.example.graveplugin.listeners.GraveInteractListener;
import com.example.graveplugin.listeners.PlayerDeathListener;
import com.example.graveplugin.util.BlockChangeApplier;

import org.bukkit.plugin.java.JavaPlugin;

public class GravePlugin extends JavaPlugin {
    
    private GraveManager graveManager;
    private BlockChangeApplier blockChangeApplier;
    private PluginConfig pluginConfig;

    @Override
    public void onEnable() {
        getLogger().info("GravePlugin has been enabled!");
        
        // load configuration
        pluginConfig = new PluginConfig(this);
        // Must run before the listeners are registered. GraveManager reads the radius and block
        // types through getPluginConfig(), and those fields stay empty until this call.
        pluginConfig.loadConfig();
        
        // initialize block change applier
        blockChangeApplier = new BlockChangeApplier(this);
        // Grave placement and removal both go through this single applier, so their block writes
        // share one batched task.
        graveManager = new GraveManager(blockChangeApplier, this);
        
        // register listeners
        getServer().getPluginManager().registerEvents(new PlayerDeathListener(graveManager), this);
        getServer().getPluginManager().registerEvents(new GraveInteractListener(graveManager), this);
    }

    @Override
    public void onDisable() {
        // blockChangeApplier is still null if onEnable never got as far as constructing it.
        if (blockChangeApplier != null) {
            blockChangeApplier.cancelAllPending();
        }
        getLogger().info("GravePlugin has been disabled!");
    }
    
    public BlockChangeApplier getBlockChangeApplier() {
        return blockChangeApplier;
    }
    
    public PluginConfig getPluginConfig() {
        return pluginConfig;
    }
}
