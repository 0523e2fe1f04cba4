/*
 * Builds the emerald Perk Shop item and opens the perk shop, a single inventory held statically on
 * HotPotato. openShop stocks that inventory from ArenaPerks.
 */
package me.avery246813579.HotPotato.Arena;

import java.util.ArrayList;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ArenaShop {

	private HotPotato plugin;

	public ArenaShop(HotPotato plugin) {
		this.plugin = plugin;
	}

	public ItemStack shopItem() {
		ItemStack is = new ItemStack(Material.EMERALD);
		ItemMeta im = is.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.DARK_RED + "Buy Perks.");
		im.setLore(lore);
		im.setDisplayName("Perk Shop");
		im.addEnchant(Enchantment.KNOCKBACK, 1, true);
		is.setItemMeta(im);

		return is;
	}

	/**
	 * Writes a newly built Speed Boot into slot 0 of the shared inventory before opening it, so
	 * every caller opens the same inventory object.
	 */
	public void openShop(Player player) {
		HotPotato.shopInventory.setItem(0, plugin.ap.SpeedBoot());
		player.openInventory(HotPotato.shopInventory);
	}

}
