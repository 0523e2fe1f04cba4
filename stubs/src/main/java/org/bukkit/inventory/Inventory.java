// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/**
 * addItem here never tops up a partial stack of the same type, unlike Bukkit, which fills matching
 * stacks before empty slots. Here each item takes a whole empty slot.
 */
public class Inventory {
    private final String name;
    protected final ItemStack[] contents;

    public Inventory(String name, int size) {
        this.name = name;
        this.contents = new ItemStack[size];
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    /** Puts each item in the first empty slot; what finds none is handed back. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = firstEmpty();
            if (slot < 0) {
                left.put(i, items[i]);
            } else {
                contents[slot] = items[i].clone();
            }
        }
        return left;
    }

    public int firstEmpty() {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null) {
                return i;
            }
        }
        return -1;
    }

    public void remove(Material material) {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] != null && contents[i].getType() == material) {
                contents[i] = null;
            }
        }
    }

    public void clear() {
        java.util.Arrays.fill(contents, null);
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }
}
