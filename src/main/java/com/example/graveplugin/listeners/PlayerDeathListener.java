/*
 * Passes each player death to GraveManager, then may empty the drop list so the items are not also
 * dropped on the ground.
 */
package com.example.graveplugin.listeners;

import com.example.graveplugin.GravePlugin;
import com.example.graveplugin.graves.GraveManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {
    private final GraveManager graveManager;

    public PlayerDeathListener(GraveManager graveManager) {
        this.graveManager = graveManager;
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        // Runs before the clear below, so createGrave still sees every drop.
        graveManager.createGrave(event.getEntity(), event.getEntity().getLocation(), event.getDrops());
        // Lookup by name; a null result leaves the drops untouched.
        GravePlugin plugin = (GravePlugin) event.getEntity().getServer().getPluginManager().getPlugin("GravePlugin");
        if (plugin != null && plugin.getPluginConfig().isClearDropsOnDeath()) {
            event.getDrops().clear();
        }
    }
}
