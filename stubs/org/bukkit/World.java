// Bukkit API stand-in; not in the jar.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;

/** Blocks by integer coordinates, AIR until set. */
public class World {
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(new Location(this, x, y, z)));
    }
}
