// Bukkit API stand-in; not in the jar.
package org.bukkit.scheduler;

public interface BukkitTask {
    boolean isCancelled();
    void cancel();
}
