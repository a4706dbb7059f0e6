// Bukkit API stand-in; not in the jar.
package org.bukkit.event.entity;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** What the inventory holds becomes the drops, a live list; the inventory is emptied. */
public record PlayerDeathEvent(Player getEntity, List<ItemStack> getDrops) {
    public PlayerDeathEvent(Player player) {
        this(player, new ArrayList<>(Arrays.stream(player.getInventory().getContents()).filter(Objects::nonNull).toList()));
        player.getInventory().clear();
    }
}
