/*
 * Holds the arena.yml and player.yml files and their loaded configurations. configSave must run
 * before getArena or getPlayer, which return null until then. Saving straight after loading puts
 * both files on disk even when they are empty, and every save goes through save.
 */
package me.avery246813579.HotPotato.Util;

import java.io.File;
import java.io.IOException;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileCreator {

	private HotPotato plugin;

	public FileCreator(HotPotato plugin) {
		this.plugin = plugin;
	}

	private File arenaFile, playerFile;
	private FileConfiguration arena, player;

	// Writes config.yml from the jar when it is absent, and loads arena.yml and player.yml
	public void configSave() {
		plugin.saveDefaultConfig();
		arenaFile = new File(plugin.getDataFolder(), "arena.yml");
		playerFile = new File(plugin.getDataFolder(), "player.yml");
		arena = YamlConfiguration.loadConfiguration(arenaFile);
		player = YamlConfiguration.loadConfiguration(playerFile);
		saveArena();
		save(player, playerFile);
	}

	public FileConfiguration getArena() {
		return arena;
	}

	public FileConfiguration getPlayer() {
		return player;
	}

	public void saveArena() {
		save(arena, arenaFile);
	}

	/**
	 * A failed save is only reported to the console; the exception is not passed on, and callers
	 * keep working with the values in memory.
	 */
	private void save(FileConfiguration config, File file) {
		try {
			config.save(file);
		} catch (IOException e) {
			plugin.sendConsoleError("Could not save " + file.getName() + ".");
		}
	}
}
