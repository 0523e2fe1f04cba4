/*
 * Builds the Speed Boot perk item: iron boots with red lore, a display name and a level 1
 * Knockback enchantment.
 */
package me.avery246813579.HotPotato.Arena;

import java.util.ArrayList;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ArenaPerks {

	private HotPotato plugin;

	public ArenaPerks(HotPotato plugin) {
		this.plugin = plugin;
	}

	public ItemStack SpeedBoot() {
		ItemStack is = new ItemStack(Material.IRON_BOOTS);
		ItemMeta im = is.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.DARK_RED + "Speed boast.");
		im.setLore(lore);
		im.setDisplayName("Speed Boot III");
		// The true flag makes addEnchant ignore the level restriction. Each call builds and
		// returns a fresh ItemStack.
		im.addEnchant(Enchantment.KNOCKBACK, 1, true);
		is.setItemMeta(im);

		return is;
	}

}
