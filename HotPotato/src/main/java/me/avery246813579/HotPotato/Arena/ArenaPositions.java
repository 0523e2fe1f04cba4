/*
 * Keeps the arena's named points in the arena config from plugin.fc and teleports players to them.
 * The set methods write the player's world name, block X, Y, Z, yaw and pitch under Spawn, Lobby,
 * Spec or Maps.<name>.Spawn and .Spec, then save. The get methods rebuild a Location from those
 * keys and return null when the world is missing or not loaded, or when the yaw or pitch cannot be
 * parsed. The spawn methods teleport only when a Location comes back, so an unset point leaves the
 * player where they are, with no message.
 */
package me.avery246813579.HotPotato.Arena;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class ArenaPositions {

	private HotPotato plugin;
	public ArenaPositions(HotPotato plugin) {
		this.plugin = plugin;
	}

	public void arenaSpawn(Player player) {
		Location loc = getSpawn(player);
		if (loc != null)
			teleport(player, loc);
	}

	/**
	 * addPlayer relies on this and still adds the player to the arena if the lobby point cannot be
	 * resolved.
	 */
	public void lobbySpawn(Player player) {
		Location loc = getLobby(player);
		if (loc != null)
			teleport(player, loc);
	}

	public void specSpawn(Player player) {
		Location loc = getSpec();
		if (loc != null)
			teleport(player, loc);
	}

	public void teleport(Player p, Location loc) {
		// Cloned so the offset does not change the caller's Location. A stored block corner of 10,
		// 64, -3 becomes 10.5, 65, -2.5, the centre of the block one up.
		p.teleport(loc.clone().add(0.5D, 1.0D, 0.5D));
	}

	public void setSpawn(Player player) {
		plugin.fc.getArena().set("Spawn.World", player.getLocation().getWorld().getName());
		// Block coordinates floor the position, so X 10.7 stores 10 and -2.3 stores -3; the
		// half-block offset in teleport puts the player back in the middle.
		plugin.fc.getArena().set("Spawn.X", player.getLocation().getBlockX());
		plugin.fc.getArena().set("Spawn.Y", player.getLocation().getBlockY());
		plugin.fc.getArena().set("Spawn.Z", player.getLocation().getBlockZ());
		// Yaw and pitch keep their fractional values; the getters read them back as strings and
		// parse them.
		plugin.fc.getArena().set("Spawn.Yaw", player.getLocation().getYaw());
		plugin.fc.getArena().set("Spawn.Pitch", player.getLocation().getPitch());

		plugin.fc.saveArena();
		plugin.sendHPMessage(player, "Arena spawn has been created.");
	}

	public void setLobby(Player player) {
		plugin.fc.getArena().set("Lobby.World", player.getLocation().getWorld().getName());
		plugin.fc.getArena().set("Lobby.X", player.getLocation().getBlockX());
		plugin.fc.getArena().set("Lobby.Y", player.getLocation().getBlockY());
		plugin.fc.getArena().set("Lobby.Z", player.getLocation().getBlockZ());
		plugin.fc.getArena().set("Lobby.Yaw", player.getLocation().getYaw());
		plugin.fc.getArena().set("Lobby.Pitch", player.getLocation().getPitch());

		plugin.fc.saveArena();
		plugin.sendHPMessage(player, "Arena lobby has been created.");
	}

	public void setSpec(Player player) {
		plugin.fc.getArena().set("Spec.World", player.getLocation().getWorld().getName());
		plugin.fc.getArena().set("Spec.X", player.getLocation().getBlockX());
		plugin.fc.getArena().set("Spec.Y", player.getLocation().getBlockY());
		plugin.fc.getArena().set("Spec.Z", player.getLocation().getBlockZ());
		plugin.fc.getArena().set("Spec.Yaw", player.getLocation().getYaw());
		plugin.fc.getArena().set("Spec.Pitch", player.getLocation().getPitch());

		plugin.fc.saveArena();
		plugin.sendHPMessage(player, "Spectate arena has been created.");
	}

	/**
	 * When Maps is absent, the section is created and the method recurses once, now taking the
	 * first branch; saveArena then runs in both calls.
	 */
	public void createMap(Player player, String mapName) {
		if (plugin.fc.getArena().contains("Maps")) {
			if (!plugin.fc.getArena().getConfigurationSection("Maps").contains(mapName)) {
				// The empty string marks the name as existing, which is what setMapSpawn and
				// setMapSpec test with contains.
				plugin.fc.getArena().getConfigurationSection("Maps").set(mapName, "");
				plugin.sendHPMessage(player, "You have created a map called " + mapName + ".");
			}
			else {
				plugin.sendHPMessage(player, "Map already created for that arena.");
			}
		}
		else {
			plugin.fc.getArena().createSection("Maps");
			createMap(player, mapName);
		}
		plugin.fc.saveArena();
	}

	public void setMapSpawn(Player player, String mapName) {
		// The name becomes part of a config path, so a name containing a dot is read as a nested
		// path.
		if (plugin.fc.getArena().contains("Maps." + mapName)) {
			plugin.fc.getArena().getConfigurationSection("Maps").set(mapName + ".Spawn.World", player.getLocation().getWorld().getName());
			plugin.fc.getArena().getConfigurationSection("Maps").set(mapName + ".Spawn.X", player.getLocation().getBlockX());
			plugin.fc.getArena().getConfigurationSection("Maps").set(mapName + ".Spawn.Y", player.getLocation().getBlockY());
			plugin.fc.getArena().getConfigurationSection("Maps").set(mapName + ".Spawn.Z", player.getLocation().getBlockZ());
			plugin.fc.getArena().getConfigurationSection("Maps").set(mapName + ".Spawn.Yaw", player.getLocation().getYaw());
			plugin.fc.getArena().getConfigurationSection("Maps").set(mapName + ".Spawn.Pitch", player.getLocation().getPitch());

			plugin.fc.saveArena();
			plugin.sendHPMessage(player, "You have set " + mapName + "'s spawn point.");
		}
		else {
			plugin.sendHPMessage(player, "There is no map called " + mapName + ". To create one use /HP createMap (Name).");
		}
		plugin.fc.saveArena();
	}

	public void setMapSpec(Player player, String mapName) {
		if (plugin.fc.getArena().contains("Maps." + mapName)) {
			plugin.fc.getArena().getConfigurationSection("Maps").set(mapName + ".Spec.World", player.getLocation().getWorld().getName());
			plugin.fc.getArena().getConfigurationSection("Maps").set(mapName + ".Spec.X", player.getLocation().getBlockX());
			plugin.fc.getArena().getConfigurationSection("Maps").set(mapName + ".Spec.Y", player.getLocation().getBlockY());
			plugin.fc.getArena().getConfigurationSection("Maps").set(mapName + ".Spec.Z", player.getLocation().getBlockZ());
			plugin.fc.getArena().getConfigurationSection("Maps").set(mapName + ".Spec.Yaw", player.getLocation().getYaw());
			plugin.fc.getArena().getConfigurationSection("Maps").set(mapName + ".Spec.Pitch", player.getLocation().getPitch());

			plugin.fc.saveArena();
			plugin.sendHPMessage(player, "You have set " + mapName + "'s spawn point.");
		}
		else {
			plugin.sendHPMessage(player, "There is no map called " + mapName + ". To create one use /HP createMap (Name).");
		}
		plugin.fc.saveArena();
	}

	/**
	 * A missing World key or an unloaded world gives null. Missing X, Y or Z read as 0 through
	 * getInt, while a missing yaw or pitch makes parseFloat throw on null and also gives null.
	 */
	public Location getSpawn(Player player) {
		String sWorld = plugin.fc.getArena().getString("Spawn.World");
		World world = sWorld == null ? null : plugin.getServer().getWorld(sWorld);
		if (world != null) {
			int x = plugin.fc.getArena().getInt("Spawn.X");
			int y = plugin.fc.getArena().getInt("Spawn.Y");
			int z = plugin.fc.getArena().getInt("Spawn.Z");

			String sYaw = plugin.fc.getArena().getString("Spawn.Yaw");
			String sPitch = plugin.fc.getArena().getString("Spawn.Pitch");

			float yaw = 0.0F;
			// Any exception counts as an unusable point, so a malformed yaw value disables the
			// whole spawn instead of defaulting to 0.
			try {
				yaw = Float.parseFloat(sYaw);
			}catch (Exception e) {
				return null;
			}
			float pitch = 0.0F;
			try {
				pitch = Float.parseFloat(sPitch);
			}catch (Exception e) {
				return null;
			}
			// Built at the block corner from integer coordinates; teleport adds the centring
			// offset.
			Location l = new Location(world, x, y, z, yaw, pitch);
			return l;
		}
		return null;
	}

	/**
	 * Same layout and null rules as getSpawn, under the Lobby keys. The contains check on Lobby in
	 * joinArena does not guarantee that this resolves.
	 */
	public Location getLobby(Player player) {
		String sWorld = plugin.fc.getArena().getString("Lobby.World");
		World world = sWorld == null ? null : plugin.getServer().getWorld(sWorld);
		if (world != null) {
			int x = plugin.fc.getArena().getInt("Lobby.X");
			int y = plugin.fc.getArena().getInt("Lobby.Y");
			int z = plugin.fc.getArena().getInt("Lobby.Z");

			String sYaw = plugin.fc.getArena().getString("Lobby.Yaw");
			String sPitch = plugin.fc.getArena().getString("Lobby.Pitch");

			float yaw = 0.0F;
			try {
				yaw = Float.parseFloat(sYaw);
			}catch (Exception e) {
				return null;
			}
			float pitch = 0.0F;
			try {
				pitch = Float.parseFloat(sPitch);
			}catch (Exception e) {
				return null;
			}
			Location l = new Location(world, x, y, z, yaw, pitch);
			return l;
		}
		return null;
	}

	/**
	 * Same as getSpawn, under the Spec keys, and takes no player.
	 */
	public Location getSpec() {
		String sWorld = plugin.fc.getArena().getString("Spec.World");
		World world = sWorld == null ? null : plugin.getServer().getWorld(sWorld);
		if (world != null) {
			int x = plugin.fc.getArena().getInt("Spec.X");
			int y = plugin.fc.getArena().getInt("Spec.Y");
			int z = plugin.fc.getArena().getInt("Spec.Z");

			String sYaw = plugin.fc.getArena().getString("Spec.Yaw");
			String sPitch = plugin.fc.getArena().getString("Spec.Pitch");

			float yaw = 0.0F;
			try {
				yaw = Float.parseFloat(sYaw);
			}catch (Exception e) {
				return null;
			}
			float pitch = 0.0F;
			try {
				pitch = Float.parseFloat(sPitch);
			}catch (Exception e) {
				return null;
			}
			Location l = new Location(world, x, y, z, yaw, pitch);
			return l;
		}
		return null;
	}

	/**
	 * Null either when no Maps entry with this name exists or when its Spawn point is incomplete.
	 * A map made by createMap returns null until setMapSpawn has run for it.
	 */
	public Location getMapSpawn(String mapName) {
		if (plugin.fc.getArena().contains("Maps." + mapName)) {
			String sWorld = plugin.fc.getArena().getConfigurationSection("Maps").getString(mapName + ".Spawn.World");
			World world = sWorld == null ? null : plugin.getServer().getWorld(sWorld);
			if (world != null) {
				int x = plugin.fc.getArena().getConfigurationSection("Maps").getInt(mapName + ".Spawn.X");
				int y = plugin.fc.getArena().getConfigurationSection("Maps").getInt(mapName + ".Spawn.Y");
				int z = plugin.fc.getArena().getConfigurationSection("Maps").getInt(mapName + ".Spawn.Z");

				String sYaw = plugin.fc.getArena().getConfigurationSection("Maps").getString(mapName + ".Spawn.Yaw");
				String sPitch = plugin.fc.getArena().getConfigurationSection("Maps").getString(mapName + ".Spawn.Pitch");

				float yaw = 0.0F;
				try {
					yaw = Float.parseFloat(sYaw);
				}catch (Exception e) {
					return null;
				}
				float pitch = 0.0F;
				try {
					pitch = Float.parseFloat(sPitch);
				}catch (Exception e) {
					return null;
				}
				Location l = new Location(world, x, y, z, yaw, pitch);
				return l;
			}
			return null;
		}
		return null;
	}

	/**
	 * Mirrors getMapSpawn, reading the keys that setMapSpec writes under Spec.
	 */
	public Location getMapSpec(String mapName) {
		if (plugin.fc.getArena().contains("Maps." + mapName)) {
			String sWorld = plugin.fc.getArena().getConfigurationSection("Maps").getString(mapName + ".Spec.World");
			World world = sWorld == null ? null : plugin.getServer().getWorld(sWorld);
			if (world != null) {
				int x = plugin.fc.getArena().getConfigurationSection("Maps").getInt(mapName + ".Spec.X");
				int y = plugin.fc.getArena().getConfigurationSection("Maps").getInt(mapName + ".Spec.Y");
				int z = plugin.fc.getArena().getConfigurationSection("Maps").getInt(mapName + ".Spec.Z");

				String sYaw = plugin.fc.getArena().getConfigurationSection("Maps").getString(mapName + ".Spec.Yaw");
				String sPitch = plugin.fc.getArena().getConfigurationSection("Maps").getString(mapName + ".Spec.Pitch");

				float yaw = 0.0F;
				try {
					yaw = Float.parseFloat(sYaw);
				}catch (Exception e) {
					return null;
				}
				float pitch = 0.0F;
				try {
					pitch = Float.parseFloat(sPitch);
				}catch (Exception e) {
					return null;
				}
				Location l = new Location(world, x, y, z, yaw, pitch);
				return l;
			}
			return null;
		}
		return null;
	}
}
