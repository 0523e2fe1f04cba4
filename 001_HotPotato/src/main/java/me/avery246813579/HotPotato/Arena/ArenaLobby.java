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

	private HotPotato plugin;

	Arena arena;

	public int lobbyTimer;
	public boolean canLobby;

	public int lobby;

	public ArenaLobby(HotPotato plugin) {
		this.plugin = plugin;
	}

	protected boolean inLobby = true;

	public void joinArena(Player player) {
		boolean isEmpty = true;
		if (!plugin.arena.disabled) {
			if (plugin.arena.inLobby) {

				if (!plugin.arena.arenaPlayers.contains(player)) {

					if (plugin.ch.getMaxPlayers() > plugin.arena.arenaPlayers.size()) {

						if (plugin.ch.getClearInventory()) {
							plugin.arenaplayer.clearInventory(player);
						}

						for (ItemStack itemStack : player.getInventory().getContents()) {
							if (itemStack != null) {
								isEmpty = false;
							}
						}

						if (isEmpty) {
							addPlayer(player);
							plugin.sendConsole(player.getName() + " has been added to the arena.");
							return;
						} else {
							plugin.sendHPMessage(player, "You need to clear your inventory before joining.");
							return;
						}

					} else {
						if (player.hasPermission(plugin.p.JoinFull)) {
							kickRandomPlayer();
							joinArena(player);
						} else {
							plugin.sendHPMessage(player, "Arena is full.");
						}
					}
				} else {
					plugin.sendHPMessage(player, "You are already in this game!");
				}
			} else {
				plugin.sendHPMessage(player, "Game in progress. Try again later.");
			}
		} else {
			plugin.sendHPMessage(player, "This plugin is currently disabled.");
		}
	}

	public void addPlayer(Player player) {
		int arenaSize = plugin.arena.arenaPlayers.size() + 1;
		plugin.arena.tellArena(ChatColor.AQUA + player.getName() + ChatColor.BLUE + " has joined the game. (" + arenaSize + "/" + plugin.ch.getMaxPlayers() + ")");
		plugin.sendHPMessage(player, ChatColor.AQUA + player.getName() + ChatColor.BLUE + " has joined the game. (" + arenaSize + "/" + plugin.ch.getMaxPlayers() + ")");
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

		// Filler items are added and removed again so the shop item and help book land in fixed slots
		ItemStack doorItem = new ItemStack(Material.IRON_DOOR_BLOCK);
		ItemStack cactusItem = new ItemStack(Material.CACTUS);
		ItemStack ghastTearItem = new ItemStack(Material.GHAST_TEAR);
		ItemStack quartzStairsItem = new ItemStack(Material.QUARTZ_STAIRS);
		ItemStack hopperMinecartItem = new ItemStack(Material.HOPPER_MINECART);
		ItemStack beaconItem = new ItemStack(Material.BEACON);
		ItemStack saddleItem = new ItemStack(Material.SADDLE);

		pi.addItem(doorItem);
		pi.addItem(cactusItem);
		pi.addItem(ghastTearItem);
		pi.addItem(quartzStairsItem);
		pi.addItem(hopperMinecartItem);
		pi.addItem(beaconItem);
		pi.addItem(saddleItem);

		pi.addItem(plugin.as.shopItem());
		pi.addItem(plugin.ab.helpBook());
		
		pi.remove(Material.IRON_DOOR_BLOCK);
		pi.remove(Material.CACTUS);
		pi.remove(Material.GHAST_TEAR);
		pi.remove(Material.QUARTZ_STAIRS);
		pi.remove(Material.HOPPER_MINECART);
		pi.remove(Material.BEACON);
		pi.remove(Material.SADDLE);

		if (plugin.ch.getFlyInSpawn()) {
			player.setAllowFlight(true);
			player.setFlySpeed(0.1f);
			player.setFlying(true);
		} else {
			player.setAllowFlight(false);
			player.setFlySpeed(0.1f);
			player.setFlying(false);
		}

		plugin.areneapos.lobbySpawn(player);

		plugin.arena.arenaPlayers.add(player);

		checkLobby();
		player.playSound(player.getLocation(), Sound.LEVEL_UP, 1F, 10F);
	}

	private void checkLobby() {
		if (plugin.arena.arenaPlayers.size() >= plugin.ch.getMaxPlayers()) {
			lobbyTimer = plugin.ch.getLobbyTime();
			startLobbyTime();
		}

		for (Player player : plugin.arena.arenaPlayers) {

			if (plugin.arenaScore.getScoreboard(player) == plugin.arenaScore.lobbyBoard) {
				plugin.arenaScore.setLobbyScoreboard(player, false);
			}
			if (plugin.arenaScore.getScoreboard(player) == plugin.arenaScore.board()) {
				plugin.arenaScore.setGameScoreboard(player, false);
			}
			plugin.arenaScore.reloadLobbyScoreboard();
			plugin.arenaScore.setLobbyScoreboard(player, true);
		}
		autoHunger();
	}

	public void autoHunger() {
		if (!plugin.arena.arenaPlayers.isEmpty()) {
			plugin.getServer().getScheduler().scheduleAsyncRepeatingTask(plugin, new Runnable() {
				int time = 1;

				@Override
				public void run() {
					if (time != -1) {
						if (time != 0) {
							for (Player player : plugin.arena.arenaPlayers) {
								player.setFoodLevel(20);
							}
						}
						if (time == 0) {
							autoHunger();
							this.time--;
						}
					}
				}
			}, 0L, 20L);
		}
	}

	public void startLobbyTime() {
		canLobby = true;
		lobbyTimer = plugin.ch.getLobbyTime();
	}

	public void kickRandomPlayer() {
		int number = new Random().nextInt(plugin.arena.arenaPlayers.size());
		Player kickPlayer = plugin.arena.arenaPlayers.get(number);
		plugin.arena.leave(kickPlayer);
		plugin.sendHPMessage(kickPlayer, "You have been kicked to make space for a premium member.");
		plugin.sendConsole(kickPlayer.getName() + " was kicked to make space for a premium member.");
	}

	public int getLobbyTimer() {
		return lobbyTimer;
	}

}
