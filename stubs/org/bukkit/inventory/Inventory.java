// Bukkit API stand-in; not in the jar.
package org.bukkit.inventory;

import java.util.*;

/** Slots, null while empty. */
public class Inventory {
    private final ItemStack[] contents;

    public Inventory(int size) { contents = new ItemStack[size]; }
    public ItemStack[] getContents() { return contents.clone(); }
    public void clear() { Arrays.fill(contents, null); }

    /** Puts each item into the first empty slot; returns those that find none, by their index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) throw new IllegalArgumentException("Item cannot be null");
            int slot = Arrays.asList(contents).indexOf(null);
            if (slot >= 0) contents[slot] = items[i];
            else leftover.put(i, items[i]);
        }
        return leftover;
    }
}
