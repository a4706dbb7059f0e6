// Bukkit API stand-in; not in the jar.
package org.bukkit.inventory;

import java.util.Arrays;

/** Slots, null while empty. */
public class Inventory {
    private final ItemStack[] contents;

    public Inventory(int size) { contents = new ItemStack[size]; }
    public ItemStack[] getContents() { return contents.clone(); }
    public void clear() { Arrays.fill(contents, null); }

    /** Puts each item into the first empty slot; an item that finds none is left out. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            if (item == null) throw new IllegalArgumentException("Item cannot be null");
            int slot = Arrays.asList(contents).indexOf(null);
            if (slot >= 0) contents[slot] = item;
        }
    }
}
