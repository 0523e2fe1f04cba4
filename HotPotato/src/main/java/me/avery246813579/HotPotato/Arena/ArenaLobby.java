/*
 * Brings a player into the arena lobby. joinArena runs a chain of checks: plugin disabled, Lobby,
 * Spawn and Spec entries in the arena config, lobby phase, duplicate, capacity and leftover items.
 * Only then does it call addPlayer, which snapshots the player's state through arenaplayer, resets
 * health, food, effects and armour, hands out optional items, teleports the player to the lobby
 * spawn and appends them to plugin.arena.arenaPlayers. checkLobby then starts the countdown once
 * the arena is full, switches every player to the refreshed lobby scoreboard and restarts the
 * repeating hunger task, whose id is kept in hunger.
 */
package me.avery246813579.HotPotato.Arena;

import java.util.Random;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class ArenaLobby {

	Arena arena;
	/**
	 * Only hunger starts at -1, meaning no hunger task has been scheduled yet; lobbyTimer and
	 * lobby start at 0.
	 */
	public int lobbyTimer, lobby, hunger = -1;
	public boolean canLobby;

	private HotPotato plugin;
	public ArenaLobby(HotPotato plugin) {
		this.plugin = plugin;
	}

	protected boolean inLobby = true;

	public void joinArena(final Player player) {
		if (plugin.arena.disabled) {
			plugin.sendHPMessage(player, "This plugin is currently disabled.");
			return;
		}
		// Each failed check messages the player and returns, so only the first failing reason is
		// reported and nothing about the player is changed.
		if (!plugin.fc.getArena().contains("Lobby")) {
			plugin.sendHPMessage(player, "Error joining arena. There is no Lobby Spawn point set.");
			return;
		}
		if (!plugin.fc.getArena().contains("Spawn")) {
			plugin.sendHPMessage(player, "Error joining arena. There is no Arena Spawn point set.");
			return;
		}
		if (!plugin.fc.getArena().contains("Spec")) {
			plugin.sendHPMessage(player, "Error joining arena. There is no Spectate Spawn point set.");
			return;
		}
		if (!plugin.arena.inLobby) {
			plugin.sendHPMessage(player, "Game in progress. Try again later.");
			return;
		}
		if (plugin.arena.arenaPlayers.contains(player)) {
			plugin.sendHPMessage(player, "You are already in this game!");
			return;
		}
		// When the arena is full, a player with JoinFull evicts a random player and retries
		// through the whole method. With max 8 and 8 players, the retry passes this check only if
		// leave has brought the list down to 7.
		if (plugin.ch.getMaxPlayers() <= plugin.arena.arenaPlayers.size()) {
			if (player.hasPermission(plugin.p.JoinFull)) {
				kickRandomPlayer();
				joinArena(player);
			}
			else {
				plugin.sendHPMessage(player, "Arena is full.");
			}
			return;
		}
		// Without the clear-inventory option, any non-null stack in the contents blocks the join,
		// so the player must empty it by hand.
		if (plugin.ch.getClearInventory())
			plugin.arenaplayer.clearInventory(player);
		boolean isEmpty = true;
		for (ItemStack itemStack : player.getInventory().getContents()) {
			if (itemStack != null) {
				isEmpty = false;
			}
		}
		if (isEmpty == false) {
			plugin.sendHPMessage(player, "You need to clear your inventory before joining.");
			return;
		}
		addPlayer(player);
	}
	
	public void addPlayer(Player player) {
		// Counts the joiner before they are added: with 3 players already in, the message reads
		// (4/max). The joiner gets a separate copy because they enter arenaPlayers only further
		// down.
		int arenaSize = plugin.arena.arenaPlayers.size() + 1;
		plugin.arena.tellArena(ChatColor.AQUA + player.getName() + ChatColor.BLUE + " has joined the game. (" + arenaSize + "/" + plugin.ch.getMaxPlayers() + ")");
		plugin.sendHPMessage(player, ChatColor.AQUA + player.getName() + ChatColor.BLUE + " has joined the game. (" + arenaSize + "/" + plugin.ch.getMaxPlayers() + ")");

		// Must run before the resets below, so the saved exp, health, food and game mode are the
		// values to restore after the game.
		plugin.arenaplayer.setInventory(player);

		player.setGameMode(GameMode.ADVENTURE);
		player.setHealth(20.0);
		player.setFoodLevel(20);
		player.setFireTicks(0);
		for (PotionEffect effect : player.getActivePotionEffects()) {
			player.removePotionEffect(effect.getType());
		}
		player.setExp(0);

		Inventory pi = player.getInventory();
		player.getInventory().setHelmet(null);
		player.getInventory().setChestplate(null);
		player.getInventory().setLeggings(null);
		player.getInventory().setBoots(null);

		// Placeholder items take the first free slots so the shop item and rules book land further along
		ItemStack im1 = new ItemStack(Material.IRON_DOOR_BLOCK);
		ItemStack im2 = new ItemStack(Material.CACTUS);
		ItemStack im3 = new ItemStack(Material.GHAST_TEAR);
		ItemStack im4 = new ItemStack(Material.QUARTZ_STAIRS);
		ItemStack im5 = new ItemStack(Material.HOPPER_MINECART);
		ItemStack im6 = new ItemStack(Material.BEACON);
		ItemStack im7 = new ItemStack(Material.SADDLE);

		pi.addItem(im1);
		pi.addItem(im2);
		pi.addItem(im3);
		pi.addItem(im4);
		pi.addItem(im5);
		pi.addItem(im6);
		pi.addItem(im7);

		if (plugin.ch.getGivePerkshopOnJoin())
			pi.addItem(plugin.as.shopItem());
		if (plugin.ch.getGiveRulesOnJoin())
			pi.addItem(plugin.ab.helpBook());
		// remove drops every stack of each placeholder material. From an empty inventory the
		// placeholders fill slots 0 to 6, so the shop item lands in slot 7 and the book in slot 8,
		// or the book in slot 7 if no shop item is given.
		pi.remove(Material.IRON_DOOR_BLOCK);
		pi.remove(Material.CACTUS);
		pi.remove(Material.GHAST_TEAR);
		pi.remove(Material.QUARTZ_STAIRS);
		pi.remove(Material.HOPPER_MINECART);
		pi.remove(Material.BEACON);
		pi.remove(Material.SADDLE);

		if (plugin.ch.getFlyInSpawn()) {
			player.setAllowFlight(true);
			player.setFlySpeed(0.1F);
			player.setFlying(true);
		}
		else {
			player.setAllowFlight(false);
			player.setFlySpeed(0.1F);
			player.setFlying(false);
		}

		// Stored before lobbySpawn teleports, so the return point is where the player stood when
		// joining.
		plugin.arenaplayer.spawnBackLocation.put(player.getName(), player.getLocation());
		plugin.arenaPositions.lobbySpawn(player);
		// Added after the teleport and before checkLobby, so the size check there already counts
		// this player.
		plugin.arena.arenaPlayers.add(player);
		checkLobby();

		player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 10);

	}

	private void checkLobby() {
		// The countdown starts only once the list reaches the configured maximum, for example on
		// the 8th join when max is 8.
		if (plugin.arena.arenaPlayers.size() >= plugin.ch.getMaxPlayers()) {
			lobbyTimer = plugin.ch.getLobbyTime();
			startLobbyTime();
		}
		for (Player player : plugin.arena.arenaPlayers) {

			// Whichever board the player has is turned off before the reloaded lobby board is set
			// on, so each player ends on the lobby board.
			if (plugin.arenaScore.getScoreboard(player) == plugin.arenaScore.lobbyBoard) {
				plugin.arenaScore.setLobbyScoreboard(player, false);
			}
			if (plugin.arenaScore.getScoreboard(player) == plugin.arenaScore.board()) {
				plugin.arenaScore.setGameScoreboard(player, false);
			}
			plugin.arenaScore.reloadLobbyScoreboard();
			plugin.arenaScore.setLobbyScoreboard(player, true);
		}
		// Runs on every join and replaces the previous hunger task.
		autoHunger();
	}
	
	// Keeps the food level of arena players full, once a second, in one task on the server thread
	public void autoHunger() {
		// An empty list schedules nothing and cancels nothing. Otherwise the old task is cancelled
		// by its id before a new one is scheduled, so repeated joins do not stack tasks.
		if(!plugin.arena.arenaPlayers.isEmpty()) {
		plugin.getServer().getScheduler().cancelTask(hunger);
		hunger = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			int time = 1;

			public void run() {
				if(time != -1){
					if(time != 0) {
						for (Player p : plugin.arena.arenaPlayers)
							p.setFoodLevel(20);
					}
					if (time == 0) {
						autoHunger();
						time--;
					}
				}
			}

		}, 0, 20);
	}
	}

	/**
	 * Resets lobbyTimer to the configured lobby time and marks the countdown as active through
	 * canLobby.
	 */
	public void startLobbyTime() {
		canLobby = true;
		lobbyTimer = plugin.ch.getLobbyTime();
	}
	
	public void kickRandomPlayer() {
		Random r = new Random();
		// nextInt picks an index from 0 to size-1 and throws on a size of 0, so this needs at
		// least one player in arenaPlayers.
		int number = r.nextInt(plugin.arena.arenaPlayers.size());
		Player kickPlayer = plugin.arena.arenaPlayers.get(number);
		plugin.arena.leave(kickPlayer);
		plugin.sendHPMessage(kickPlayer, "You have been kicked to make space for a premium member.");
		plugin.sendConsole(kickPlayer.getName() + " was kicked to make space for a premium member.");
	}

	public int getLobbyTimer() {
		return lobbyTimer;
	}
}
