/*
 * Builds a written book item that holds the game's rules on one page: who gets the potato first,
 * passing it by right-clicking a player, the bomb timer and how the last player standing wins.
 */
package me.avery246813579.HotPotato.Arena.Object;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class ArenaBooks {

	private HotPotato plugin;

	public ArenaBooks(HotPotato plugin) {
		this.plugin = plugin;
	}

	public ItemStack helpBook() {
		ItemStack is = new ItemStack(Material.WRITTEN_BOOK);
		BookMeta bm = (BookMeta) is.getItemMeta();
		bm.setTitle("Hot Potato Rules");
		bm.setAuthor("HotPotato");
		bm.addPage("When the game starts, a random player gets the Hot Potato.\n\n"
				+ "Right click a player to give the potato away.\n\n"
				+ "When the bomb time runs out, the player with the potato blows up.\n\n"
				+ "The last player standing wins.");
		// The edited meta only reaches the item through setItemMeta; without this the book has no
		// title, author or page.
		is.setItemMeta(bm);
		return is;
	}
}
