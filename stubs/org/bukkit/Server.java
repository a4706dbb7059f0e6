// Bukkit API stand-in; not in the jar.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<BukkitRunnable, Long> dueTicks = new LinkedHashMap<>();
    private long tick;

    public Server(File pluginsFolder) throws ReflectiveOperationException { pluginManager.loadPlugin(this, pluginsFolder); }
    public PluginManager getPluginManager() { return pluginManager; }
    /**
     * Unlike Bukkit, shutting down cancels no scheduled tasks, so a later tick still runs any task
     * the plugin did not cancel.
     */
    public void shutdown() { pluginManager.disablePlugins(); }
    public void schedule(BukkitRunnable task, long delay) { dueTicks.put(task, tick + delay); }

    public void tick() {
        tick++;
        for (BukkitRunnable task : new ArrayList<>(dueTicks.keySet())) {
            if (dueTicks.get(task) <= tick) {
                dueTicks.remove(task);
                if (!task.isCancelled()) task.run();
            }
        }
    }
}
