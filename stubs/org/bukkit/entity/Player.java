// Bukkit API stand-in; not in the jar.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.inventory.Inventory;

public record Player(Server getServer, Location getLocation, UUID getUniqueId, Inventory getInventory) {
    /**
     * Each player made here gets a random UUID, unlike Bukkit, where a player's UUID stays the
     * same for their account.
     */
    public Player(Server server, Location location) { this(server, location, UUID.randomUUID(), new Inventory(36)); }
}
