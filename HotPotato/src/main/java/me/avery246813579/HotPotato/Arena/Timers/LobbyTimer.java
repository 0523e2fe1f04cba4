/*
 * Runs one tick of the lobby countdown each time it is scheduled, and refreshes the arena signs on
 * every run. While canLobby is set, -1 means idle, positive values count down, and 0 starts the
 * game if enough players are in, or restarts the countdown if not.
 */
package me.avery246813579.HotPotato.Arena.Timers;

import me.avery246813579.HotPotato.Arena.ArenaSign;
import me.avery246813579.HotPotato.HotPotato;

public class LobbyTimer implements Runnable {

	private HotPotato plugin;

	public LobbyTimer(HotPotato plugin) {
		this.plugin = plugin;
	}

	@Override
	public void run() {
		ArenaSign.updateSigns();
		if (plugin.al.canLobby) {
			if (plugin.al.lobbyTimer != -1) {
				// From 3 the runs see 3, 2 and 1; only the fourth run, at 0, reaches the start
				// check.
				if (plugin.al.lobbyTimer != 0) {
					plugin.arenaScore.reloadLobbyScoreboard();
					plugin.al.lobbyTimer--;
					return;
				}
				if (plugin.arena.arenaPlayers.size() >= plugin.ch.getMinPlayers()) {
					plugin.game.startGame();
					plugin.al.lobbyTimer = -1;
					plugin.al.canLobby = false;
				} else {
					plugin.arena.tellArena("Not enough players to start the game. The lobby timer has been restarted.");
					plugin.al.startLobbyTime();
				}
			}
		}
	}
}
