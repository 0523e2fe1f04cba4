/*
 * Manages the command strings stored under the config key whitelistedCommands. Adding, removing,
 * listing and resetting each start from the configuration, and every change is written back and
 * saved with saveConfig. The add, remove and list operations do nothing when the key is missing,
 * apart from the "not found" message. resetWhitelist instead copies the list from the
 * configuration defaults.
 */
package me.avery246813579.HotPotato.Util;

import java.util.ArrayList;
import java.util.List;

import me.avery246813579.HotPotato.HotPotato;

import org.apache.commons.lang.StringUtils;
import org.bukkit.entity.Player;

public class Whitelist {

	private HotPotato plugin;

	public Whitelist(HotPotato plugin) {
		this.plugin = plugin;
	}

	List<String> list = new ArrayList<String>();

	public void getWhitelist(Player player) {
		if (plugin.getConfig().contains("whitelistedCommands")) {
			// Replaces the field with the list read from the config, so every edit starts from the
			// stored state.
			list = plugin.getConfig().getStringList("whitelistedCommands");
		} else {
			plugin.sendHPMessage(player, "Whitelist not found.");
		}
	}

	public void addWhitelist(Player player, String Commands) {
		getWhitelist(player);
		if (plugin.getConfig().contains("whitelistedCommands")) {
			list.add(Commands);
			plugin.getConfig().set("whitelistedCommands", list);
			list = null;
			plugin.sendHPMessage(player, "You have added " + Commands
					+ " to the whitelist!");
			plugin.saveConfig();
		}
	}

	public void removeWhitelist(Player player, String Command) {
		getWhitelist(player);
		if (plugin.getConfig().contains("whitelistedCommands")) {
			// remove(Object) drops the first exactly equal entry, matching case; a command not in
			// the list leaves it unchanged.
			list.remove(Command);
			plugin.getConfig().set("whitelistedCommands", list);
			list = null;
			plugin.sendHPMessage(player, "You have removed " + Command
					+ " from the whitelist!");
			plugin.saveConfig();
		}
	}

	public void resetWhitelist(Player player) {
		plugin.getConfig().set("whitelistedCommands", plugin.getConfig()
				.getDefaults().getStringList("whitelistedCommands"));
		plugin.sendHPMessage(player, "You have reset the whitelist!");
		plugin.saveConfig();
	}

	public void listWhitelist(Player player) {
		getWhitelist(player);
		if (plugin.getConfig().contains("whitelistedCommands")) {
			List<String> commands = plugin.getConfig().getStringList(
					"whitelistedCommands");
			// Joined with ", ", so the entries "spawn" and "msg" print as "spawn, msg".
			String[] commandList = commands.toArray(new String[commands.size()]);
			plugin.sendHPMessage(player,
					StringUtils.join(commandList, ", ", 0, commandList.length));
		}
	}
}
