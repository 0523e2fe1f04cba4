/*
 * Opens the shop when a player right-clicks while holding the shop item. While the shop inventory
 * is open, every click is cancelled, and a click on a shop slot adds a copy of that slot's item to
 * the player's inventory.
 */
package me.avery246813579.HotPotato.Listeners;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryListener implements Listener {

	private HotPotato plugin;

	public InventoryListener(HotPotato plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// isSimilar ignores the stack size, so any amount of the shop item opens the shop.
			if (plugin.as.shopItem().isSimilar(player.getItemInHand())) {
				plugin.as.openShop(player);
			}
		}
	}

	// A click in the shop gives the clicked perk; nothing leaves the shop, and a click on the player's own items gives nothing
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (event.getInventory().equals(HotPotato.shopInventory)) {
			// The cancel covers every click in this view, including clicks on the player's own
			// slots.
			event.setCancelled(true);
			ItemStack perk = event.getCurrentItem();
			// Raw slots number the shop first, from 0 to its size minus one, so this check limits
			// rewards to shop slots.
			if (perk != null && event.getRawSlot() < event.getInventory().getSize()) {
				event.getWhoClicked().getInventory().addItem(perk.clone());
			}
		}
	}
}
