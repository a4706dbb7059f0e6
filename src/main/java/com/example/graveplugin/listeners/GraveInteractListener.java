/*
 * Turns a click on a grave block into a claim. The click is cancelled, and the clicking player's
 * inventory gets the grave's stored item list, then each filled slot of the block's chest if it is
 * one. The grave is then dropped from GraveManager, so a repeat click finds nothing and returns
 * early.
 */
package com.example.graveplugin.listeners;

import com.example.graveplugin.graves.Grave;
import com.example.graveplugin.graves.GraveManager;

import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GraveInteractListener implements Listener {
    private final GraveManager graveManager;

    public GraveInteractListener(GraveManager graveManager) {
        this.graveManager = graveManager;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Block block = event.getClickedBlock();
        if (block == null) {
            return;
        }
        Grave grave = graveManager.getGrave(block.getLocation());
        if (grave == null) {
            return;
        }
        // The chest does not open; the player gets the grave's items and what its chest holds.
        event.setCancelled(true);
        Inventory inventory = event.getPlayer().getInventory();
        for (ItemStack item : grave.getItems()) {
            inventory.addItem(item);
        }
        // A grave clicked before its chest is placed gives back only its list. With a full chest,
        // the test gets 3 stored stacks plus 27 slots, 30 items in all.
        if (block.getState() instanceof Chest) {
            for (ItemStack item : ((Chest) block.getState()).getInventory().getContents()) {
                // empty slots are null
                if (item != null) {
                    inventory.addItem(item);
                }
            }
        }
        graveManager.removeGrave(grave);
    }
}
