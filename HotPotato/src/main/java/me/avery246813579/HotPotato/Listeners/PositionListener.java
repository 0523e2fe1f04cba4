/*
 * Lets a player with the wand permission mark the two arena corners by clicking blocks while
 * holding the configured wand item. A left click sets position 1 and a right click sets position
 * 2, and each reply shows the stored coordinates.
 */
package me.avery246813579.HotPotato.Listeners;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PositionListener implements Listener {

	private HotPotato plugin;

	public PositionListener(HotPotato plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// Both the permission and a held item whose type id equals the configured wand are needed;
		// clicks on air do nothing.
		if (player.hasPermission(plugin.p.Wand) && player.getItemInHand().getTypeId() == plugin.ch.getWand()) {
			if (event.getAction() == Action.LEFT_CLICK_BLOCK) {
				plugin.setL1(event.getClickedBlock().getLocation());
				plugin.sendHPMessage(player, "Position 1 set at " + plugin.showBlockCoords(plugin.getL1()));
			} else if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
				plugin.setL2(event.getClickedBlock().getLocation());
				plugin.sendHPMessage(player, "Position 2 set at " + plugin.showBlockCoords(plugin.getL2()));
			}
		}
	}
}
