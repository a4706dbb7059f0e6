// Bukkit API stand-in; not in the jar.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material type, int amount) {
    @Override public String toString() { return type + " x " + amount; }
}
