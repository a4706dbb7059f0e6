/*
 * Each test starts a fresh Server that loads GravePlugin into a new temporary plugins folder. The
 * die helper puts a player with 2 of an item at (x, 64, 0.5) and fires their death. tick runs the
 * block changes the plugin queued, and items lists an inventory's filled slots as "TYPE x N".
 */
package com.example.graveplugin;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class GravePluginTest {
    /**
     * A new empty folder per test, so no config.yml exists until the plugin writes the default
     * one.
     */
    @TempDir Path plugins;
    final World world = new World();
    /**
     * A death at x 0.5, z 0.5 floors to this block (0, 64, 0).
     */
    final Block grave = world.getBlockAt(0, 64, 0);
    Server server;

    @BeforeEach
    void start() throws Exception {
        // Also called a second time in the config test: a new Server builds a new plugin instance,
        // which reads the edited file instead of a cached config.
        server = new Server(plugins.toFile());
    }

    <T> T fire(T event) throws Exception {
        server.getPluginManager().callEvent(event);
        // Returns the same event so callers can read its drops or its cancelled flag after the
        // handlers have run.
        return event;
    }

    PlayerDeathEvent die(World in, double x, Material item) throws Exception {
        Player player = new Player(server, new Location(in, x, 64, 0.5));
        player.getInventory().addItem(new ItemStack(item, 2));
        return fire(new PlayerDeathEvent(player));
    }

    static List<String> items(Inventory inventory) {
        return Arrays.stream(inventory.getContents()).filter(Objects::nonNull).map(String::valueOf).toList();
    }

    @Test
    void defaultConfigIsWrittenAndAnEditedOneKeptAndUsedAndAMissingKeyDefaults() throws Exception {
        Path config = plugins.resolve("GravePlugin/config.yml");
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));
        String edited = "grave:\n  nearby-radius: 2.0\n  clear-drops-on-death: false\n";
        Files.writeString(config, edited);
        // The file now exists, so the restart must keep it byte for byte, as the next line checks.
        start();
        assertEquals(edited, Files.readString(config));
        // With clear-drops-on-death false, the one stack of stone stays in the event's drops.
        assertEquals(1, die(world, 0.5, STONE).getDrops().size());
        // With nearby-radius 2.0, x 3.5 lies 3.0 from the grave at 0.5, beyond the radius, so a
        // second chest must appear at (3, 64, 0).
        die(world, 3.5, DIRT);
        server.tick();
        assertEquals(CHEST, world.getBlockAt(3, 64, 0).getType());
    }

    @Test
    void deathMakesAGraveHoldingTheDrops() throws Exception {
        PlayerDeathEvent death = die(world, 0.5, STONE);
        // By default the drops list is emptied, so the items survive only in the grave.
        assertEquals(List.of(), death.getDrops());
        server.tick();
        assertEquals(CHEST, grave.getType());
        fire(new PlayerInteractEvent(death.getEntity(), grave));
        assertEquals(List.of("STONE x 2"), items(death.getEntity().getInventory()));
    }

    @Test
    void deathNearAGraveFillsItsChest() throws Exception {
        die(world, 0.5, STONE);
        server.tick();
        die(world, 5.5, DIRT);
        server.tick();
        // x 5.5 is 5.0 from the first grave, inside the default radius, so no new chest appears
        // and the dirt lands in the existing chest.
        assertEquals(AIR, world.getBlockAt(5, 64, 0).getType());
        assertEquals(List.of("DIRT x 2"), items(((Chest) grave.getState()).getInventory()));
    }

    @Test
    void deathBeyondTheRadiusOrInAnotherWorldMakesANewGrave() throws Exception {
        World nether = new World();
        die(world, 0.5, STONE);
        die(world, 11.5, DIRT);
        die(nether, 0.5, DIRT);
        server.tick();
        // 11.0 from the first grave is outside the default radius, so this death needs its own
        // chest.
        assertEquals(CHEST, world.getBlockAt(11, 64, 0).getType());
        assertEquals(CHEST, nether.getBlockAt(0, 64, 0).getType());
    }

    @Test
    void claimGivesBackAllItemsAndRemovesTheGrave() throws Exception {
        Player owner = die(world, 0.5, STONE).getEntity();
        die(world, 1.5, DIRT); // same tick: the chest is not placed yet
        server.tick();
        Inventory chest = ((Chest) grave.getState()).getInventory();
        // 27 one-item stacks take every slot of the 27-slot chest, so the bread below cannot go
        // into it.
        chest.addItem(Collections.nCopies(27, new ItemStack(DIRT, 1)).toArray(ItemStack[]::new));
        die(world, 2.5, BREAD); // the chest is full
        // The first click claims and is cancelled; the repeat click finds no grave and the air
        // click (null block) is ignored, so the count stays 30.
        assertTrue(fire(new PlayerInteractEvent(owner, grave)).isCancelled());
        fire(new PlayerInteractEvent(owner, grave));
        fire(new PlayerInteractEvent(owner, null));
        List<String> claimed = items(owner.getInventory());
        assertEquals(List.of("STONE x 2", "DIRT x 2", "BREAD x 2"), claimed.subList(0, 3));
        assertEquals(30, claimed.size());
        server.tick();
        assertEquals(AIR, grave.getType());
    }

    @Test
    void laterChangeToTheSameBlockReplacesTheEarlierOne() throws Exception {
        GravePlugin plugin = (GravePlugin) server.getPluginManager().getPlugin("GravePlugin");
        // Two changes to one location before a tick: only the later one must be applied.
        plugin.getBlockChangeApplier().addChange(grave.getLocation(), STONE);
        plugin.getBlockChangeApplier().addChange(grave.getLocation(), DIRT);
        server.tick();
        assertEquals(DIRT, grave.getType());
    }

    @Test
    void disableDropsPendingChanges() throws Exception {
        die(world, 0.5, STONE);
        // Shutdown comes before the first tick, so the queued chest must never be placed.
        server.shutdown();
        server.tick();
        server.tick();
        assertEquals(AIR, grave.getType());
    }
}
