package com.example.graveplugin.graves;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Grave {
    private final UUID ownerId;
    private final Location location;
    private final List<ItemStack> items;

    public Grave(UUID ownerId, Location location, List<ItemStack> items) {
        this.ownerId = ownerId;
        this.location = location;
        // A copy: the list handed in is the death event's drops, which are cleared after.
        this.items = new ArrayList<>(items);
    }

    public Location getLocation() {
        return location;
    }

    public List<ItemStack> getItems() {
        return items;
    }
}
