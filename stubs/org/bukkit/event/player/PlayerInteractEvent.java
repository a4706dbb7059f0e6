// Bukkit API stand-in; not in the jar.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** clickedBlock is null when the player clicks the air. */
public class PlayerInteractEvent {
    private final Player player;
    private final Block clickedBlock;
    private boolean cancelled;

    public PlayerInteractEvent(Player player, Block clickedBlock) { this.player = player; this.clickedBlock = clickedBlock; }
    public Player getPlayer() { return player; }
    public Block getClickedBlock() { return clickedBlock; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
