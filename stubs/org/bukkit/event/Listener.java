// Bukkit API stand-in; not in the jar.
package org.bukkit.event;

public interface Listener {}
