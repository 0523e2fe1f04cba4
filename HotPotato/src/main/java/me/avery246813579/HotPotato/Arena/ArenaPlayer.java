/*
 * Saves a player's state on joining and puts it back on leaving. setInventory copies location, exp
 * progress, health, food level and game mode into five maps keyed by player name, and
 * returnInventory reads the same keys and applies them. The class also strips inventory and
 * armour, and takes the potato away while granting a speed effect.
 */
package me.avery246813579.HotPotato.Arena;

import java.util.HashMap;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ArenaPlayer {

	private HotPotato plugin;
	public ArenaPlayer(HotPotato plugin) {
		this.plugin = plugin;
	}

	/**
	 * Entries are overwritten on each setInventory call; nothing in this class removes them.
	 */
	public HashMap<String, Location> spawnBackLocation = new HashMap();
	public HashMap<String, Float> levels = new HashMap();
	public HashMap<String, Double> health = new HashMap();
	public HashMap<String, Integer> food = new HashMap();
	public HashMap<String, GameMode> gamemode = new HashMap();

	public void setInventory(Player player) {
		spawnBackLocation.put(player.getName(), player.getLocation());
		levels.put(player.getName(), player.getExp());
		health.put(player.getName(), player.getHealth());
		food.put(player.getName(), player.getFoodLevel());
		gamemode.put(player.getName(), player.getGameMode());
	}

	public void returnInventory(Player player) {
		Location location = spawnBackLocation.get(player.getName());
		// Unboxing a missing entry throws NullPointerException, so setInventory must have run for
		// this name first.
		float levels = this.levels.get(player.getName());
		double health = this.health.get(player.getName());
		int food = this.food.get(player.getName());
		GameMode gamemode = this.gamemode.get(player.getName());

		player.teleport(location);
		player.setExp(levels);
		player.setHealth(health);
		player.setFoodLevel(food);
		player.setGameMode(gamemode);
	}

	public void clearInventory(Player player) {
		player.getInventory().clear();
		player.getInventory().setHelmet(null);
		player.getInventory().setChestplate(null);
		player.getInventory().setLeggings(null);
		player.getInventory().setBoots(null);
	}
	
	public void removePotato(Player player) {
		player.getInventory().setHelmet(null);
		player.getInventory().remove(Material.POTATO_ITEM);
		player.removePotionEffect(PotionEffectType.SPEED);
		// Speed is removed and re-added with amplifier 2 (Speed III) for 100000 ticks, about 83
		// minutes at 20 ticks a second.
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100000, 2), true);
	}
}
