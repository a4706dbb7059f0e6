// Bukkit API stand-in; not in the jar.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable, BukkitTask {
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }
    public void cancel() { cancelled = true; }

    /**
     * Unlike Bukkit, scheduling an already scheduled runnable does not throw; it only moves its
     * due tick.
     */
    public BukkitTask runTaskLater(JavaPlugin plugin, long delay) {
        plugin.getServer().schedule(this, delay);
        return this;
    }
}
