/*
 * Keeps two sidebar scoreboards for the arena, one for the running game and one for the lobby,
 * each built once per instance. The reload methods rewrite their entries from the plugin's arena
 * and timer state. The set methods attach a board to a player, or swap in an empty one, only when
 * the scoreboard option is enabled.
 */
package me.avery246813579.HotPotato.Arena.Object;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class ArenaScoreboard{

	private HotPotato plugin;
	public ArenaScoreboard(HotPotato plugin) {
		this.plugin = plugin;
	}
	
	
	
	/**
	 * Built when the object is created, before the constructor body runs; every player given the
	 * game board shares this one instance, so each reload shows to all of them.
	 */
	private ScoreboardManager manager = Bukkit.getScoreboardManager();
	private Scoreboard board = manager.getNewScoreboard();
	private Objective objective = board.registerNewObjective("test", "dummy");
	
	public void reloadGameScoreboard(){
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		objective.setDisplayName(ChatColor.YELLOW + "-- Hot Potato --");
		Score score = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Players:"));
		score.setScore(plugin.arena.inGame.size());
		
		Score score1 = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Spectaters:"));
		// Spectators are arena players not in the game, e.g. 8 arena players with 5 in game gives
		// 3.
		int s = plugin.arena.arenaPlayers.size() - plugin.arena.inGame.size();
		score1.setScore(s);

		// A wait timer other than -1 means the pre-game countdown is running; the other timer's
		// row is reset so only one time row shows at once.
		if (!(plugin.game.gameWaitTimer == -1)) {
			board.resetScores(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Bomb Time:"));
			Score score2 = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Wait Time:"));
			score2.setScore(plugin.game.gameWaitTimer);
		} else {
			board.resetScores(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Wait Time:"));
			Score score2 = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Bomb Time:"));
			score2.setScore(plugin.game.blowUpTimer);
		}
	}
	
	/**
	 * Does nothing when the scoreboard option is off; hiding assigns a fresh empty board rather
	 * than restoring an earlier one.
	 */
	public void setGameScoreboard(Player player, boolean show){
		if(plugin.ch.getEnableScoreboard()){
		if(show)
			player.setScoreboard(board);
		else
			player.setScoreboard(manager.getNewScoreboard());
		}
	}
	
	ScoreboardManager lobbyManager = Bukkit.getScoreboardManager();
	public Scoreboard lobbyBoard = lobbyManager.getNewScoreboard();
	/**
	 * Reusing the game objective's name works because it is registered on a different scoreboard.
	 */
	Objective lobbyObject = lobbyBoard.registerNewObjective("test", "dummy");
	
	public void reloadLobbyScoreboard() {
		lobbyObject.setDisplaySlot(DisplaySlot.SIDEBAR);
		// The title shows the configured wait value while the lobby timer is -1, otherwise the
		// live countdown.
		if (plugin.al.getLobbyTimer() == -1) {
			lobbyObject.setDisplayName(ChatColor.YELLOW + "-- " + plugin.ch.getGameWait() + " --");
		} else {
			lobbyObject.setDisplayName(ChatColor.YELLOW + "-- " + plugin.al.getLobbyTimer() + " --");
		}
		Score score = lobbyObject.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Players:"));
		score.setScore(plugin.arena.arenaPlayers.size());
	}

	public void setLobbyScoreboard(Player player, boolean show){
		if(plugin.ch.getEnableScoreboard()){
		if(show)
			player.setScoreboard(lobbyBoard);
		else
			player.setScoreboard(lobbyManager.getNewScoreboard());
		}
	}
	
	public Scoreboard getScoreboard(Player player){
		return player.getScoreboard();
	}

	
	public Scoreboard board(){
		return board;
	}
}
