/*
 * Stores one map vote per player name and turns the tallies into a spawn location. vote accepts
 * only names found under Maps in arena.yml; getMapSpawn counts the stored votes and asks
 * arenaPositions for the winner's spawn.
 */
package me.avery246813579.HotPotato.Arena;

import java.util.Collections;
import java.util.HashMap;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ArenaVote {

	private HotPotato plugin;

	public ArenaVote(HotPotato plugin) {
		this.plugin = plugin;
	}

	// Player name to the map they voted for
	public HashMap<String, String> votes = new HashMap<String, String>();

	public void vote(Player player, String map) {
		if (plugin.fc.getArena().contains("Maps." + map)) {
			// Keyed by name, so a player's second vote replaces the first instead of counting
			// twice.
			votes.put(player.getName(), map);
			plugin.sendHPMessage(player, "You have voted for " + map + ".");
		} else {
			plugin.sendHPMessage(player, "There is no map called " + map + ".");
		}
	}

	// The spawn of the map with most votes, when multiple maps are on
	public Location getMapSpawn() {
		if (!plugin.ch.getMultipleMaps() || votes.isEmpty()) {
			return null;
		}
		String top = null;
		for (String map : votes.values()) {
			// Strict greater-than keeps the earlier map on a tie, so ties go to whichever value
			// the HashMap yields first; Desert with 2 votes beats Snow with 1.
			if (top == null || Collections.frequency(votes.values(), map) > Collections.frequency(votes.values(), top)) {
				top = map;
			}
		}
		return plugin.arenaPositions.getMapSpawn(top);
	}
}
