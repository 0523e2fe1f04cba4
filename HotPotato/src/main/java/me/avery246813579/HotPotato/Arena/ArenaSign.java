/*
 * Keeps registered signs in a static list and rewrites all of them from the arena state: title,
 * status, player count and timer. The constructor sets the static plugin that updateSigns reads,
 * so an instance must exist before any update.
 */
package me.avery246813579.HotPotato.Arena;

import java.util.ArrayList;
import java.util.List;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;

public class ArenaSign {

	private static HotPotato plugin;

	public ArenaSign(HotPotato hp) {
		plugin = hp;
	}

	public static List<Sign> signs = new ArrayList<Sign>();

	public static void updateSigns() {
		if (signs.size() == 0) {
			return;
		} else {
			// Iterates a copy so the loop walks a fixed list even if signs changes meanwhile.
			List<Sign> signs2 = new ArrayList<Sign>();
			for (Sign si : signs) {
				signs2.add(si);
			}
			Arena a = plugin.arena;
			for (Sign s : signs2) {
				s.setLine(0, ChatColor.GREEN + "Hot Potato");

				// An empty, enabled game shows Lobby, and any player in game shows In Progress.
				// Only an empty game that is disabled shows Disabled.
				if (a.inGame.isEmpty() && !a.disabled) {
					s.setLine(1, ChatColor.GOLD + "Lobby");
				} else if (!a.inGame.isEmpty()) {
					s.setLine(1, ChatColor.DARK_RED + "In Progress");
				} else if (a.disabled) {
					s.setLine(1, ChatColor.DARK_RED + "Disabled");
				}

				// With 3 arena players and a maximum of 8, this line reads 3/8.
				s.setLine(2, a.arenaPlayers.size() + "/" + plugin.ch.getMaxPlayers());

				if (a.inGame.isEmpty()) {
					s.setLine(3, ChatColor.GREEN + "Game in " + plugin.al.lobbyTimer + " s");
				} else if (!a.inGame.isEmpty()) {
					s.setLine(3, ChatColor.GREEN + "Game ends " + plugin.game.getGameTimer() + " s");
				}
				s.update();
			}
		}

	}

	/**
	 * contains compares with equals, so a sign already listed is not added twice.
	 */
	public static void registerSign(Sign sign) {
		if (signs.contains(sign)) {
			return;
		}

		signs.add(sign);
	}

	public static void unregisterSign(Sign sign) {
		if (signs.contains(sign)) {
			signs.remove(sign);
			return;
		}
	}

}
