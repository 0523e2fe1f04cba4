/*
 * Turns specially written signs into clickable game controls and keeps a registry of status signs
 * in step with the world. When a sign is written with "[HotPotato]" on its first line and an
 * action word on its second, a player with the signs permission gets it rewritten into a colored
 * four-line layout, while a JoinStatus sign is handed to ArenaSign's registry instead.
 * Right-clicking a sign matches that colored layout again by its first and fourth lines and routes
 * the player to the join, leave, start-game or start-timer call on the plugin. Breaking a
 * registered sign removes it from ArenaSign and refreshes the remaining signs.
 */
package me.avery246813579.HotPotato.Listeners;

import me.avery246813579.HotPotato.Arena.ArenaSign;
import me.avery246813579.HotPotato.HotPotato;
import me.avery246813579.HotPotato.Permissions;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignListener implements Listener {

	private HotPotato plugin;

	/**
	 * Permission holder whose Signs node gates every sign type in onSignCreate.
	 */
	Permissions p = new Permissions(plugin);

	public SignListener(HotPotato plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		// Only the two sign materials reach the cast, because the state of any other block is not
		// a Sign and casting it would throw ClassCastException.
		if ((event.getBlock().getType() == Material.SIGN_POST) || (event.getBlock().getType() == Material.WALL_SIGN)) {
			Sign sign = (Sign) event.getBlock().getState();
			// Only signs already in ArenaSign's registry are unregistered, and the remaining
			// registered signs are then redrawn.
			if (ArenaSign.signs.contains(sign)) {
				ArenaSign.unregisterSign(sign);
				ArenaSign.updateSigns();
			}
		}
	}

	@EventHandler
	public void onSignCreate(SignChangeEvent event) {
		// Both checks ignore case, so "[hotpotato]" with "join" below it produces the same JOIN
		// LOBBY sign, while any other second line leaves the sign exactly as typed.
		if (event.getLine(0).equalsIgnoreCase("[HotPotato]")) {
			if (event.getLine(1).equalsIgnoreCase("Join")) {
				Player player = event.getPlayer();
				if (player.hasPermission(p.Signs)) {
					// These colored strings are the exact values onPlayerInteract compares
					// against, so text or color changed here must also change there or clicks stop
					// working.
					event.setLine(0, ChatColor.GREEN + "Hot Potato");
					event.setLine(1, ChatColor.WHITE + "Right Click");
					event.setLine(2, ChatColor.WHITE + "to");
					event.setLine(3, ChatColor.AQUA + "JOIN LOBBY");
					plugin.sendHPMessage(player, "Join sign has been created.");
					plugin.sendConsole(player.getName()
							+ " has created a arena sign.");
				} else {
					// Without permission the text stays as typed, so its first line never equals
					// the green "Hot Potato" and the sign does nothing when clicked.
					plugin.sendPermission(player);
				}
			}
			if (event.getLine(1).equalsIgnoreCase("Leave")) {
				Player player = event.getPlayer();
				if (player.hasPermission(p.Signs)) {
					event.setLine(0, ChatColor.GREEN + "Hot Potato");
					event.setLine(1, ChatColor.WHITE + "Right Click");
					event.setLine(2, ChatColor.WHITE + "to");
					event.setLine(3, ChatColor.AQUA + "LEAVE GAME");
					plugin.sendHPMessage(player, "Leave sign has been created.");
					plugin.sendConsole(player.getName()
							+ " has created a arena sign.");
				} else {
					plugin.sendPermission(player);
				}
			}
			if (event.getLine(1).equalsIgnoreCase("StartGame")) {
				Player player = event.getPlayer();
				if (player.hasPermission(p.Signs)) {
					event.setLine(0, ChatColor.GREEN + "Hot Potato");
					event.setLine(1, ChatColor.WHITE + "Right Click");
					event.setLine(2, ChatColor.WHITE + "to");
					event.setLine(3, ChatColor.AQUA + "START GAME");
					plugin.sendHPMessage(player,
							"Start game sign has been created.");
					plugin.sendConsole(player.getName()
							+ " has created a arena sign.");
				} else {
					plugin.sendPermission(player);
				}
			}
			if (event.getLine(1).equalsIgnoreCase("StartTimer")) {
				Player player = event.getPlayer();
				if (player.hasPermission(p.Signs)) {
					event.setLine(0, ChatColor.GREEN + "Hot Potato");
					event.setLine(1, ChatColor.WHITE + "Right Click");
					event.setLine(2, ChatColor.WHITE + "to");
					event.setLine(3, ChatColor.AQUA + "START TIMER");
					plugin.sendHPMessage(player,
							"Start timer sign has been created.");
					plugin.sendConsole(player.getName()
							+ " has created a arena sign.");
				} else {
					plugin.sendPermission(player);
				}
			}
			// A JoinStatus sign keeps its typed lines and goes into the same ArenaSign registry
			// that onBlockBreak removes from.
			if (event.getLine(1).equalsIgnoreCase("JoinStatus")) {
				Player player = event.getPlayer();
				if (player.hasPermission(p.Signs)) {
					ArenaSign.registerSign((Sign) event.getBlock().getState());
					plugin.sendHPMessage(player,
							"Join status sign has been created.");
					plugin.sendConsole(player.getName()
							+ " has created a arena sign.");
				} else {
					plugin.sendPermission(player);
				}
			}
		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// Left-clicks and clicks on air are ignored, and for RIGHT_CLICK_BLOCK there is always a
		// clicked block to read.
		if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			Block b = event.getClickedBlock();
			if (b.getType() == Material.WALL_SIGN
					|| b.getType() == Material.SIGN_POST) {
				Sign sign = (Sign) b.getState();
				// The match includes the green color code, so a sign a player simply types as "Hot
				// Potato" does not trigger anything, and only the colored layout written by
				// onSignCreate does.
				if (sign.getLine(0).equalsIgnoreCase(
						ChatColor.GREEN + "Hot Potato")) {
					// The fourth line selects the action; the four labels differ, so at most one
					// of these independent checks fires per click.
					if (sign.getLine(3).equalsIgnoreCase(
							ChatColor.AQUA + "JOIN LOBBY")) {
						plugin.al.joinArena(player);
					}
					if (sign.getLine(3).equalsIgnoreCase(
							ChatColor.AQUA + "LEAVE GAME")) {
						plugin.arena.leave(player);
					}
					if (sign.getLine(3).equalsIgnoreCase(
							ChatColor.AQUA + "START GAME")) {
						plugin.am.startGame(player);
					}
					if (sign.getLine(3).equalsIgnoreCase(
							ChatColor.AQUA + "START TIMER")) {
						plugin.am.startTimer(player);
					}
				}
			}
		}
	}
}
