/*
 * Runs one Hot Potato round for the plugin's arena. startGame moves the lobby players into play,
 * teleports them and arms a wait countdown. potatoPlayer gives a player the potato and arms a
 * blow-up countdown. playerRemove eliminates the holder and calls choosePlayer, which picks the
 * next holder from blowupPlayers or ends the round through rewardWinner and stopArena. This class
 * only sets and resets the counter-and-flag pairs (gameWaitTimer with canWaitTimer, blowUpTimer
 * with canBlowup), and -1 marks a counter as idle.
 */
package me.avery246813579.HotPotato.Arena;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Game {

	private HotPotato plugin;

	public Game(HotPotato plugin) {
		this.plugin = plugin;
	}

	/**
	 * startGame and playerStartGame refuse to start unless this and blowUpTimer are both -1.
	 */
	private int gameTimer = -1;
	@SuppressWarnings("unused")
	private int maxGameTimer = -1;
	/**
	 * Set from the configured blow-up time each time a player receives the potato, and reset to -1
	 * by stopArena.
	 */
	public int blowUpTimer = -1;
	public boolean canBlowup = false;
	public int blowUp = 0;
	/**
	 * Loaded from the configured wait time by gameWait, and set to -1 by stopArena.
	 */
	public int gameWaitTimer = 0;
	public boolean canWaitTimer = false;
	public int waitLoop = 0;
	public Player playerWithPotato;
	/**
	 * Holds the previous holder only when the potato was handed over; it is null after a random
	 * pick.
	 */
	public Player playerWhoHadPotato;
	/**
	 * choosePlayer draws the next holder from this list, and playerRemove takes eliminated players
	 * out of it. Exactly one entry left when rewardWinner runs means that player won.
	 */
	public List<Player> blowupPlayers = new ArrayList<Player>();

	/**
	 * The checks run in this order: disabled arena, game already running, lone player, running
	 * timers, empty lobby. Each failure only logs to the console.
	 */
	public void startGame() {
		if (!plugin.arena.disabled) {
			if (plugin.arena.inGame.isEmpty()) {
				if (plugin.arena.arenaPlayers.size() == 1) {
					// Loops over a copy so the loop stays valid if leave changes arenaPlayers.
					for (Player p : new ArrayList<Player>(plugin.arena.arenaPlayers)) {
						plugin.sendHPMessage(p,
								"You need more players before you can start the game");
						plugin.arena.leave(p);
					}
				} else {
					if (gameTimer == -1) {
						if (blowUpTimer == -1) {
							if (!plugin.arena.arenaPlayers.isEmpty()) {
								// gameWait and checkWeather run inside this loop, so with three
								// players both run three times. The wait countdown is reloaded
								// with the same value each time.
								for (Player p : plugin.arena.arenaPlayers) {
									p.sendMessage("");
									p.sendMessage("");
									p.sendMessage("");
									p.sendMessage(ChatColor.GOLD
											+ "=-=-=-=-= =-=-=-=-= =-=-=-=-= =-=-=-=-=");
									p.sendMessage(ChatColor.DARK_BLUE + "");
									p.sendMessage(ChatColor.DARK_BLUE
											+ "        You are playing Hot Potato");
									p.sendMessage(ChatColor.DARK_BLUE
											+ "           Players: "
											+ plugin.arena.arenaPlayers.size());
									p.sendMessage(ChatColor.DARK_BLUE
											+ "              Good Luck!");
									p.sendMessage(ChatColor.DARK_BLUE + "");
									p.sendMessage(ChatColor.GOLD
											+ "=-=-=-=-= =-=-=-=-= =-=-=-=-= =-=-=-=-=");
									Location mapSpawn = plugin.av.getMapSpawn();
									// Falls back to the arena spawn when no map spawn is set.
									if (mapSpawn != null)
										plugin.arenaPositions.teleport(p, mapSpawn);
									else
										plugin.arenaPositions.arenaSpawn(p);
									plugin.arena.inGame.add(p);
									// The current board is compared by reference with the lobby
									// board and the game board. The matching setter is called with
									// false before the game board is reloaded and set with true.
									if (plugin.arenaScore.getScoreboard(p) == plugin.arenaScore.lobbyBoard) {
										plugin.arenaScore.setLobbyScoreboard(p,
												false);
									}
									if (plugin.arenaScore.getScoreboard(p) == plugin.arenaScore
											.board()) {
										plugin.arenaScore
												.setGameScoreboard(p, false);
									}
									plugin.arenaScore.reloadGameScoreboard();
									plugin.arenaScore.setGameScoreboard(p, true);
									// Must come before gameWait, which refuses to start while
									// inLobby is still true.
									plugin.arena.inLobby = false;
									gameWait();
									checkWeather();
								}
							} else {
								plugin.sendConsoleError("Error trying to start game. Lobby is empty.");
							}
						} else {
							plugin.sendConsoleError("Error trying to start game. Blow Up Timer is running.");
						}
					} else {
						plugin.sendConsoleError("Error trying to start game. Game Timer is running.");
					}
				}
			} else {
				plugin.sendConsoleError("Error trying to start game. Game in progess.");
			}
		} else {
			plugin.sendConsoleError("Error trying to start game. Arena is disabled.");
		}
	}

	/**
	 * Reads the arena world name from the "Spawn.World" config key. If both day and night are
	 * enabled, each of the two checks logs the conflict and the time is left unchanged. Rain and
	 * sun are handled the same way.
	 */
	public void checkWeather() {
		String ArenaWorld = plugin.fc.getArena().getString("Spawn.World");
		World world = plugin.getServer().getWorld(ArenaWorld);
		if (plugin.ch.getDayStart()) {
			if (!plugin.ch.getNightStart()) {
				if (world != null) {
					world.setTime(0);
					plugin.sendConsole("Arena has set the time to day in "
							+ world.getName() + ".");
				} else {
					plugin.sendConsoleError("Arena could not change time of day. Arena world error.");
				}
			} else {
				plugin.sendConsoleError("Setting the time to night and day on arena start can not be possible.");
			}
		}
		if (plugin.ch.getNightStart()) {
			if (!plugin.ch.getDayStart()) {
				if (world != null) {
					// 18000 ticks is midnight in the Minecraft day cycle, while 0 is the start of
					// day.
					world.setTime(18000);
					plugin.sendConsole("Arena has set the time to night in "
							+ world.getName() + ".");
				} else {
					plugin.sendConsoleError("Arena could not change time of day. Arena world error.");
				}
			} else {
				plugin.sendConsoleError("Setting the time to night and day on arena start can not be possible.");
			}
		}
		if (plugin.ch.getRainStart()) {
			if (!plugin.ch.getSunStart()) {
				if (world != null) {
					world.setStorm(true);
					plugin.sendConsole("Arena has set the weather to rain in "
							+ world.getName() + ".");
				} else {
					plugin.sendConsoleError("Arena could not change weather to rain. Arena world error.");
				}
			} else {
				plugin.sendConsoleError("Setting the weather to rain and sun on arena start can not be possible.");
			}
		}
		if (plugin.ch.getSunStart()) {
			if (!plugin.ch.getRainStart()) {
				if (world != null) {
					world.setStorm(false);
					// Clearing the storm alone would leave thunder on, so it is cleared
					// separately.
					world.setThundering(false);
					plugin.sendConsole("Arena has set the weather to sun in "
							+ world.getName() + ".");
				} else {
					plugin.sendConsoleError("Arena could not change weather to sun. Arena world error.");
				}
			} else {
				plugin.sendConsoleError("Setting the weather to rain and sun on arena start can not be possible.");
			}
		}
	}

	/**
	 * Requires inLobby to be false and at least one player in inGame. Only then does it arm the
	 * wait countdown.
	 */
	public void gameWait() {
		if (!plugin.arena.inLobby) {
			if (!plugin.arena.inGame.isEmpty()) {
				canWaitTimer = true;
				gameWaitTimer = plugin.ch.getGameWait();
			} else {
				plugin.sendConsoleError("Error trying to start game wait. Arena is empty.");
			}
		} else {
			plugin.sendConsoleError("Error trying to start game wait. Arena is not in lobby.");
		}
	}

	public void choosePlayer() {
		// Needs more than one player in game and a non-empty candidate list. For example, with two
		// candidates nextInt(2) picks index 0 or 1. Otherwise the round ends through rewardWinner.
		if (plugin.arena.inGame.size() > 1 && !blowupPlayers.isEmpty()) {
			int number = new Random().nextInt(blowupPlayers.size());
			Player player = blowupPlayers.get(number);
			player.playSound(player.getLocation(), Sound.BLAZE_BREATH, 1, 10);
			potatoPlayer(player, null, false);
		} else {
			rewardWinner();
		}
	}

	/**
	 * Reassigns the holder and restarts the blow-up countdown before handing over the items. When
	 * given is true, playerWhoHadPotato must be non-null, because its inventory is cleared.
	 */
	public void potatoPlayer(Player player, Player playerWhoHadPotato,
			boolean given) {
		playerWithPotato = player;
		blowUpTimer();
		// Armour and any existing potatoes are stripped first, so the TNT helmet and exactly one
		// fresh hot potato are what the holder ends up with.
		player.getInventory().setHelmet(null);
		player.getInventory().setChestplate(null);
		player.getInventory().setLeggings(null);
		player.getInventory().setBoots(null);
		player.getInventory().remove(Material.POTATO_ITEM);
		ItemStack tnt = new ItemStack(Material.TNT);
		player.getInventory().setHelmet(tnt);
		player.getInventory().addItem(hotPotato());
		// Speed amplifier 3 is Speed IV. 100000 ticks lasts well beyond any round.
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100000,
				3));
		if (given) {
			this.playerWhoHadPotato = playerWhoHadPotato;
			playerWhoHadPotato.getInventory().setHelmet(null);
			playerWhoHadPotato.getInventory().setChestplate(null);
			playerWhoHadPotato.getInventory().setLeggings(null);
			playerWhoHadPotato.getInventory().setBoots(null);
			playerWhoHadPotato.getInventory().remove(Material.POTATO_ITEM);
			plugin.arena.tellArena(ChatColor.BLUE
					+ playerWhoHadPotato.getName() + ChatColor.GRAY
					+ " has given " + ChatColor.RED + player.getName()
					+ " the Potato!");
			// The amplifier-3 effect just added is removed first, so the weaker amplifier-2 effect
			// actually replaces it for a player who received the potato by hand-over.
			player.removePotionEffect(PotionEffectType.SPEED);
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
					100000, 2));
		} else {
			this.playerWhoHadPotato = null;
			plugin.arena.tellArena(ChatColor.RED + player.getName()
					+ " has the Potato!");
		}
	}

	public void blowUpTimer() {
		canBlowup = true;
		blowUpTimer = plugin.ch.getBlowupTime();
	}

	/**
	 * Requires playerWithPotato to be set. It acts on the current holder only.
	 */
	public void playerRemove() {
		Location l = playerWithPotato.getLocation();
		World w = playerWithPotato.getWorld();
		// A firework failure is printed and skipped, so the elimination still completes.
		try {
			plugin.af.playFirework(w, l, plugin.af.getBlowupRandomEffect());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Power 0 gives the explosion effect without block damage.
		w.createExplosion(l, 0);
		playerWithPotato.setVelocity(new Vector(0, 10, 0));
		plugin.arenaplayer.clearInventory(playerWithPotato);
		plugin.arena.tellArena(ChatColor.RED + playerWithPotato.getName()
				+ ChatColor.GRAY + " has been blown up!");
		plugin.arenaScore.reloadGameScoreboard();
		// Removing the player from both lists keeps them out of the win check and out of later
		// random picks.
		plugin.arena.inGame.remove(playerWithPotato);
		blowupPlayers.remove(playerWithPotato);
		plugin.arenaPositions.specSpawn(playerWithPotato);
		for (PotionEffect effect : playerWithPotato.getActivePotionEffects()) {
			playerWithPotato.removePotionEffect(effect.getType());
		}
		for (Player player : blowupPlayers) {
			player.playSound(player.getLocation(), Sound.PORTAL_TRAVEL, 1, 10);
		}
		// Either arms a new holder or ends the game when one candidate remains.
		choosePlayer();
	}

	private void rewardWinner() {
		if (!blowupPlayers.isEmpty()) {
			if (blowupPlayers.size() == 1) {
				// Iterates over a copy because stopArena makes every arena player leave while the
				// loop runs.
				for (Player p : new ArrayList<Player>(blowupPlayers)) {
					if (plugin.ch.getBroadcastOnWin()) {
						for (Player player : plugin.getServer().getOnlinePlayers()) {
							plugin.sendHPMessage(player, p.getName()
									+ " has won the Hot Potato game.");
						}
					}
					stopArena();
				}
			} else {
				// More than one candidate remaining only logs a generic error and leaves the game
				// running.
				plugin.sendConsoleError("Error");
			}
		} else {
			plugin.sendConsoleError("Error trying to reward player. Arena is empty.");
		}
	}

	/**
	 * Resets every countdown to idle, clears map votes and sends every arena player out, kicking
	 * them when Bungee mode is on. inLobby is restored last, so a new game can be started from the
	 * lobby.
	 */
	public void stopArena() {
		blowUpTimer = -1;
		canBlowup = false;
		gameWaitTimer = -1;
		canWaitTimer = false;
		plugin.al.canLobby = false;
		plugin.al.lobbyTimer = -1;
		playerWhoHadPotato = null;
		playerWithPotato = null;
		plugin.av.votes.clear();
		for (Player player : new ArrayList<Player>(plugin.arena.arenaPlayers)) {
			plugin.arena.leave(player);
			if (plugin.ch.getBungee()) {
				player.kickPlayer("Reboot");
			}
		}
		plugin.sendConsole("Arena has been stopped.");
		plugin.arena.inLobby = true;
	}

	/**
	 * Repeats startGame's checks for a command sender, plus membership and lobby-state checks.
	 * Failures go to that player instead of the console. startGame still re-checks everything
	 * itself.
	 */
	public void playerStartGame(Player player) {
		if (plugin.arena.arenaPlayers.contains(player)) {
			if (plugin.arena.inLobby) {
				if (!plugin.arena.disabled) {
					if (plugin.arena.inGame.isEmpty()) {
						if (plugin.arena.arenaPlayers.size() == 1) {
							for (Player p : new ArrayList<Player>(plugin.arena.arenaPlayers)) {
								plugin.sendHPMessage(p,
										"You need more players before you can start the game");
								plugin.arena.leave(p);
							}
						} else {
							if (gameTimer == -1) {
								if (blowUpTimer == -1) {
									if (!plugin.arena.arenaPlayers.isEmpty()) {
										startGame();
									} else {
										plugin.sendHPMessage(player,
												"Error trying to start game. Lobby is empty.");
									}
								} else {
									plugin.sendHPMessage(player,
											"Error trying to start game. Blow Up Timer is running.");
								}
							} else {
								plugin.sendHPMessage(player,
										"Error trying to start game. Game Timer is running.");
							}
						}
					} else {
						plugin.sendHPMessage(player,
								"Error trying to start game. Game in progess.");
					}
				} else {
					plugin.sendHPMessage(player,
							"Error trying to start game. Arena is disabled.");
				}
			} else {
				plugin.sendHPMessage(player,
						"Error starting game. Your game has already started.");
			}
		} else {
			plugin.sendHPMessage(player,
					"Error starting game. You are not in a arena.");
		}
	}

	public int getGameTimer() {
		return gameTimer;
	}

	public ItemStack hotPotato() {
		@SuppressWarnings("deprecation")
		ItemStack is = new ItemStack(Material.POTATO_ITEM);
		ItemMeta im = is.getItemMeta();

		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.DARK_RED + "Right click a player to give away.");
		im.setLore(lore);
		im.setDisplayName("Hot Potato");
		im.addEnchant(Enchantment.KNOCKBACK, 1, true);

		is.setItemMeta(im);
		return is;
	}

}
