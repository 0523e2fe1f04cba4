// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 slots, the first 9 the hotbar, and four armour slots. */
public class PlayerInventory extends Inventory {
    private final ItemStack[] armor = new ItemStack[4];
    private int held;

    public PlayerInventory() {
        super("container.inventory", 36);
    }

    public ItemStack getHelmet() {
        return armor[0];
    }

    public void setHelmet(ItemStack item) {
        armor[0] = item;
    }

    public void setChestplate(ItemStack item) {
        armor[1] = item;
    }

    public void setLeggings(ItemStack item) {
        armor[2] = item;
    }

    public void setBoots(ItemStack item) {
        armor[3] = item;
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public int getHeldItemSlot() {
        return held;
    }

    public void setHeldItemSlot(int slot) {
        held = slot;
    }

    /** Air when the hand is empty, as in Bukkit. */
    public ItemStack getItemInHand() {
        return contents[held] != null ? contents[held] : new ItemStack(Material.AIR);
    }

    public void setItemInHand(ItemStack item) {
        contents[held] = item;
    }
}
