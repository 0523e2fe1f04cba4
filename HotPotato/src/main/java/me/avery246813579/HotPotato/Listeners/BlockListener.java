/*
 * Cancels block breaking and placing inside the arena box. protectArea must run first: it reads
 * the two corners from arena.yml into per-axis bounds. Both event handlers then ask isProtected,
 * which lets through players with the set-arena permission and blocks outside that world or box.
 */
package me.avery246813579.HotPotato.Listeners;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockListener implements Listener {

	private HotPotato plugin;

	public BlockListener(HotPotato plugin) {
		this.plugin = plugin;
	}

	private String world;
	private int[] min, max;

	// Reads the arena area (Pos1, Pos2) from arena.yml
	public void protectArea() {
		FileConfiguration arena = plugin.fc.getArena();
		if (arena.contains("Pos1") && arena.contains("Pos2")) {
			// The world comes from Pos1 alone.
			world = arena.getString("Pos1.World");
			min = new int[3];
			max = new int[3];
			String[] axes = { "X", "Y", "Z" };
			for (int i = 0; i < 3; i++) {
				int a = arena.getInt("Pos1." + axes[i]);
				int b = arena.getInt("Pos2." + axes[i]);
				// Sorting each axis lets the corners be set in either order: Pos1 X 10 and Pos2 X
				// -5 give bounds -5 to 10.
				min[i] = Math.min(a, b);
				max[i] = Math.max(a, b);
			}
		}
	}

	private boolean isProtected(Block block, Player player) {
		// Until both corners have been read, min stays null and no block is protected.
		if (min == null || player.hasPermission(plugin.p.setArena) || !block.getWorld().getName().equals(world)) {
			return false;
		}
		int[] pos = { block.getX(), block.getY(), block.getZ() };
		for (int i = 0; i < 3; i++) {
			// Bounds are inclusive: with max X 10 a block at X 10 is protected and one at X 11 is
			// not.
			if (pos[i] < min[i] || pos[i] > max[i]) {
				return false;
			}
		}
		return true;
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		if (isProtected(event.getBlock(), event.getPlayer())) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		if (isProtected(event.getBlock(), event.getPlayer())) {
			event.setCancelled(true);
		}
	}
}
