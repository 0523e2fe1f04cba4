/*
 * Tracks who is in the Hot Potato arena, handles a player leaving, and saves the arena's corners.
 * The arenaPlayers list holds everyone who joined, and inGame holds those still in the round.
 * leave updates both lists and the game's blowup list, then restores the player's scoreboard,
 * location, inventory and effects. Game and scoreboard state is reached through the plugin
 * reference.
 */
package me.avery246813579.HotPotato.Arena;

import java.util.ArrayList;
import java.util.List;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class Arena {

	public boolean disabled = false;
	public boolean inLobby = true;
	protected int startingAmount = 0;
	/**
	 * Everyone who joined, including players already out of the round; tellArena messages all of
	 * them.
	 */
	public List<Player> arenaPlayers = new ArrayList<>();
	/**
	 * Players still in the current round; leave removes a player from both lists.
	 */
	public List<Player> inGame = new ArrayList<>();
	private HotPotato plugin;

	public Arena(HotPotato plugin) {
		this.plugin = plugin;
	}

	public void setDisabled(boolean Disabled) {
		this.disabled = Disabled;
	}

	public boolean getDisabled() {
		return this.disabled;
	}

	public void tellArena(String Message) {
		for (int i = 0; i < arenaPlayers.size(); i++) {
			Player ap = arenaPlayers.get(i);
			plugin.sendHPMessage(ap, Message);
		}
	}

	public void leave(Player player) {
		if (arenaPlayers.contains(player)) {

			if (inGame.contains(player)) {
				inGame.remove(player);
			}

			arenaPlayers.remove(player);
			plugin.game.blowupPlayers.remove(player);

			plugin.arenaplayer.clearInventory(player);
			
			plugin.sendHPMessage(player, "You have left the arena.");
			
			// Scoreboards are compared by reference, so only the board the player currently shows
			// is replaced.
			if(plugin.arenaScore.getScoreboard(player) == plugin.arenaScore.lobbyBoard){
				plugin.arenaScore.setLobbyScoreboard(player, false);
			}
			if(plugin.arenaScore.getScoreboard(player) == plugin.arenaScore.board()){
				plugin.arenaScore.setGameScoreboard(player, false);
			}
			
			plugin.arenaScore.reloadGameScoreboard();
			plugin.arenaScore.reloadLobbyScoreboard();

			// Sends the player to the location stored under their name; their arena inventory was
			// cleared above before the saved one is returned.
			player.teleport(plugin.arenaplayer.spawnBackLocation.get(player.getName()));
			plugin.arenaplayer.returnInventory(player);
			player.removePotionEffect(PotionEffectType.SPEED);
			
			if(plugin.ch.getBungee())
				player.kickPlayer("Reboot");
			// A holder who leaves passes the potato on; one player left in the round wins
			if (plugin.game.canBlowup && (player == plugin.game.playerWithPotato || inGame.size() == 1))
				plugin.game.choosePlayer();
		} else {
			plugin.sendHPMessage(player, "You are not in a arena.");
		}

		// Runs even when the player was not in the arena, so an empty arena is stopped either way.
		if (arenaPlayers.size() == 0) {
			plugin.game.stopArena();
		}

	}

	/**
	 * Asks for whichever corner is missing, the first one checked first; otherwise stores both
	 * corners' block coordinates, saves the file and applies area protection.
	 */
	public void setArena(Player player) {
		if (plugin.getL1() != null) {
			if (plugin.getL2() != null) {
				plugin.fc.getArena().set("Pos1.X", plugin.getL1().getBlockX());
				plugin.fc.getArena().set("Pos1.Y", plugin.getL1().getBlockY());
				plugin.fc.getArena().set("Pos1.Z", plugin.getL1().getBlockZ());
				plugin.fc.getArena().set("Pos1.World", plugin.getL1().getWorld().getName());
				plugin.fc.getArena().set("Pos2.X", plugin.getL2().getBlockX());
				plugin.fc.getArena().set("Pos2.Y", plugin.getL2().getBlockY());
				plugin.fc.getArena().set("Pos2.Z", plugin.getL2().getBlockZ());
				plugin.sendHPMessage(player, "You have set the arena.");
				plugin.fc.saveArena();
				plugin.bl.protectArea();

			} else {
				plugin.sendHPMessage(player, "Please select the second position.");
			}
		} else {
			plugin.sendHPMessage(player, "Please select the first position.");
		}
	}

}
