package com.example.graveplugin.util;

import com.example.graveplugin.GravePlugin;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class BlockChangeApplier {
    private final GravePlugin plugin;
    /**
     * Keyed by location, so a later change to the same block before the batch runs replaces the
     * earlier one.
     */
    private final Map<Location, Material> pendingChanges = new ConcurrentHashMap<>();
    private BukkitTask currentTask;
    private final Object lock = new Object();

    public BlockChangeApplier(GravePlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Marks the given block location to be changed to the specified material.
     * Ensures only one scheduled task is active at a time. Subsequent calls will
     * enqueue additional changes, but will not schedule new tasks if one is already pending.
     */
    public void addChange(Location loc, Material material) {
        pendingChanges.put(loc, material);
        scheduleBatch();
    }

    private void scheduleBatch() {
        synchronized (lock) {
            // The lock guards currentTask, so concurrent calls share one pending task.
            if (currentTask == null || currentTask.isCancelled()) {
                currentTask = new BukkitRunnable() {
                    @Override
                    public void run() {
                        // Pending changes are copied and cleared under the lock. Changes added
                        // while blocks are being set go into the next batch.
                        Map<Location, Material> changesToApply = new HashMap<>();
                        synchronized (lock) {
                            changesToApply.putAll(pendingChanges);
                            pendingChanges.clear();
                        }
                        for (Map.Entry<Location, Material> entry : changesToApply.entrySet()) {
                            Block block = entry.getKey().getBlock();
                            // Blocks that already have the target type are skipped. Physics is
                            // off, so neighbouring blocks get no update.
                            if (block.getType() != entry.getValue()) {
                                block.setType(entry.getValue(), false); // physics off
                            }
                        }
                        synchronized (lock) {
                            if (!pendingChanges.isEmpty()) {
                                scheduleBatch();
                            } else {
                                currentTask = null;
                            }
                        }
                    }
                }.runTaskLater(plugin, 1L);
            }
        }
    }

    /**
     * Cancels all pending block changes and stops any scheduled tasks.
     */
    public void cancelAllPending() {
        synchronized (lock) {
            if (currentTask != null && !currentTask.isCancelled()) {
                currentTask.cancel();
            }
            pendingChanges.clear();
            currentTask = null;
        }
    }
}
