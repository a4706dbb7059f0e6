// Bukkit API stand-in; not in the jar.
package org.bukkit;

public enum Material { AIR, CHEST, STONE, DIRT, BREAD }
