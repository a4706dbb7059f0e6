/*
 * Runs a short scenario on the stub server. It loads the plugin and kills a player who holds stone
 * and bread at (10.5, 64, -3.2). It then prints the block at the death spot, lets the player click
 * that block, and prints the player's filled slots and the block again. Each tick runs the
 * scheduler tasks that have come due, so block changes queued by an event show only after the
 * following tick.
 */
package example;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Example {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("target/plugins"));
        Player player = new Player(server, new Location(new World(), 10.5, 64, -3.2));
        player.getInventory().addItem(new ItemStack(Material.STONE, 3), new ItemStack(Material.BREAD, 5));
        // World caches its blocks, so this is the same Block object at the floored coordinates
        // (10, 64, -4), and later reads see its changes.
        Block block = player.getLocation().getBlock();

        server.getPluginManager().callEvent(new PlayerDeathEvent(player));
        server.tick();
        System.out.println("Block at the death spot: " + block.getType());

        server.getPluginManager().callEvent(new PlayerInteractEvent(player, block));
        server.tick();
        System.out.println("Player's inventory: "
                + Arrays.stream(player.getInventory().getContents()).filter(Objects::nonNull).toList());
        System.out.println("Block after the claim: " + block.getType());
        server.shutdown();
    }
}
