// Bukkit API stand-in; not in the jar.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class Block {
    private final Location location;
    private Material type = Material.AIR;
    private Inventory inventory;

    public Block(Location location) { this.location = location; }
    public Material getType() { return type; }
    public Location getLocation() { return location; }

    /** A new type replaces the block, and with it any chest's contents. */
    public void setType(Material type, boolean applyPhysics) {
        this.type = type;
        inventory = type == Material.CHEST ? new Inventory(27) : null;
    }

    /** A chest's state shares the block's inventory; any other block is its own state. */
    public Object getState() { return type == Material.CHEST ? new Chest(inventory) : this; }
}
