// Bukkit API stand-in; not in the jar.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public record Chest(Inventory getInventory) {}
