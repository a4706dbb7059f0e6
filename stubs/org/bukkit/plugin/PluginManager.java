// Bukkit API stand-in; not in the jar.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public JavaPlugin getPlugin(String name) { return plugins.get(name); }
    /**
     * Only calls onDisable, whereas Bukkit also unregisters a disabled plugin's listeners, which
     * stay registered here.
     */
    public void disablePlugins() { plugins.values().forEach(JavaPlugin::onDisable); }

    /** Loads and enables the plug-in that plugin.yml on the classpath names. */
    public void loadPlugin(Server server, File pluginsFolder) throws ReflectiveOperationException {
        Map<String, String> description = new Yaml().load(PluginManager.class.getResourceAsStream("/plugin.yml"));
        String name = description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.init(server, name, new File(pluginsFolder, name));
        plugins.put(name, plugin);
        plugin.onEnable();
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.add(Map.entry(listener, method));
        }
    }

    /**
     * A handler's exception propagates out of this stub, whereas Bukkit logs it and goes on to the
     * other handlers.
     */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) handler.getValue().invoke(handler.getKey(), event);
        }
    }
}
