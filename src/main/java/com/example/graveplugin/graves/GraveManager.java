package com.example.graveplugin.graves;

import com.example.graveplugin.GravePlugin;
import com.example.graveplugin.util.BlockChangeApplier;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GraveManager {
    private final List<Grave> graves = new ArrayList<>();
    private final BlockChangeApplier blockChangeApplier;
    private final GravePlugin plugin;

    public GraveManager(BlockChangeApplier blockChangeApplier, GravePlugin plugin) {
        this.blockChangeApplier = blockChangeApplier;
        this.plugin = plugin;
    }

    public void createGrave(Player player, Location location, List<ItemStack> items) {
        // check for nearby graves within configured radius
        double radius = plugin.getPluginConfig().getGraveNearbyRadius();
        // The first grave in list order within the radius wins. Items are then added to its chest
        // instead of placing a new grave.
        Grave nearbyGrave = getNearbyGrave(location, radius);
        if (nearbyGrave != null) {
            Block block = nearbyGrave.getLocation().getBlock();
            // Block placement runs a tick later, so the chest may not be there yet. If the block
            // is not a chest, the items go into the grave itself.
            if (block.getState() instanceof Chest) {
                Chest chest = (Chest) block.getState();
                for (ItemStack item : items) {
                    // what the chest has no room for stays in the grave
                    nearbyGrave.getItems().addAll(chest.getInventory().addItem(item).values());
                }
            } else {
                nearbyGrave.getItems().addAll(items);
            }
        } else {
            Material graveBlockType = Material.valueOf(plugin.getPluginConfig().getGraveBlockType());
            blockChangeApplier.addChange(location, graveBlockType);
            graves.add(new Grave(player.getUniqueId(), location.getBlock().getLocation(), items));
        }
    }

    public Grave getGrave(Location location) {
        for (Grave grave : graves) {
            // Location.equals compares world, x, y, z, yaw and pitch; a grave stands at its
            // block's location, so the location of its block matches.
            if (grave.getLocation().equals(location)) {
                return grave;
            }
        }
        return null;
    }

    public void removeGrave(Grave grave) {
        // The grave leaves the list at once, but its block changes a tick later.
        graves.remove(grave);
        Material removalBlockType = Material.valueOf(plugin.getPluginConfig().getGraveRemovalBlockType());
        blockChangeApplier.addChange(grave.getLocation(), removalBlockType);
    }

    private Grave getNearbyGrave(Location location, double radius) {
        for (Grave grave : graves) {
            // The world check must come first, because Location.distance throws for locations in
            // different worlds.
            if (grave.getLocation().getWorld().equals(location.getWorld()) &&
                grave.getLocation().distance(location) <= radius) {
                return grave;
            }
        }
        return null;
    }

}
