/*
 * Holds the plugin's game settings in fields that start with built-in defaults, and getConfig
 * overwrites each field from the plugin configuration when its key is present. The rest of the
 * plugin reads the values through the getters. The public setters change values at runtime without
 * writing them back to the configuration file. Values from the file take effect only after
 * getConfig has been called; until then every getter returns the initializer value shown here.
 */
package me.avery246813579.HotPotato.Util;

import me.avery246813579.HotPotato.HotPotato;

public class ConfigurationHelper {

	private HotPotato plugin;

	public ConfigurationHelper(HotPotato plugin) {
		this.plugin = plugin;
	}

	/**
	 * Kept exactly as read, and this class does not translate its & codes or the {START} token.
	 */
	private String prefix = "{START}&1&l[&6&lHot Potato&1&k]&7&l";
	/**
	 * Nothing here checks minPlayers against maxPlayers, so a config giving minPlayers 30 and
	 * maxPlayers 24 is stored as is.
	 */
	private int minPlayers = 5;
	private int maxPlayers = 24;
	private boolean flyInSpawn = false;
	private int lobbyTime = 120;
	/**
	 * Filled from the config key "wandId", not "wand".
	 */
	private int wand = 280;
	private int blowupTime = 20;
	private int gameWait = 5;
	/**
	 * getConfig reads no key for this field, so it keeps 20 unless setGivenBlowUpTime is called.
	 */
	private int givenBlowUpTime = 20;
	private int defaultCredits = 0;
	private int moneyOnWin = 10;
	/**
	 * dayOnStart, nightOnStart, rainOnStart and sunOnStart are independent flags, and nothing here
	 * prevents two of them from being true together.
	 */
	private boolean dayOnStart = false;
	private boolean nightOnStart = false;
	private boolean rainOnStart = false;
	private boolean sunOnStart = false;
	private boolean clearInventory = false;
	private boolean broadcastPlayersLeft = true;
	private boolean broadcastOnWin = true;
	private boolean bungeeCordSupport = false;
	private boolean joinArenaOnJoin = false;
	private boolean resetBombCountdown = false;
	private boolean shootPlayerInAir = true;
	private boolean enableScoreboards = true;
	private boolean enableXpTimer = true;
	private boolean givePerkshopOnJoin = true;
	private boolean giveRulesOnJoin = true;
	private boolean multipleMaps = false;
	private boolean vaultSupport = false;

	/**
	 * Each contains guard leaves a field at its initializer when the key is not found, so a config
	 * without maxPlayers keeps 24 rather than taking the fallback value the getter would return.
	 * Keys are read one by one into separate fields, so their order has no effect. Several keys
	 * differ from their field or setter names, such as wandId, blowUpTime, defaultCredits,
	 * clearInventoryOnJoin and enableScoreboards, and a renamed key must be changed in both
	 * places.
	 */
	public void getConfig() {
		if (plugin.getConfig().contains("prefix")) {
			setPrefix(plugin.getConfig().getString("prefix"));
		}
		if (plugin.getConfig().contains("minPlayers")) {
			setMinPlayers(plugin.getConfig().getInt("minPlayers"));
		}
		if (plugin.getConfig().contains("maxPlayers")) {
			setMaxPlayers(plugin.getConfig().getInt("maxPlayers"));
		}
		if (plugin.getConfig().contains("flyInSpawn")) {
			setFlyInSpawn(plugin.getConfig().getBoolean("flyInSpawn"));
		}
		if (plugin.getConfig().contains("lobbyTime")) {
			setLobbyTime(plugin.getConfig().getInt("lobbyTime"));
		}
		if (plugin.getConfig().contains("wandId")) {
			setWand(plugin.getConfig().getInt("wandId"));
		}
		// The key is spelled "blowUpTime" with a capital U, while the field is blowupTime.
		if (plugin.getConfig().contains("blowUpTime")) {
			setBlowupTime(plugin.getConfig().getInt("blowUpTime"));
		}
		if (plugin.getConfig().contains("gameWait")) {
			setGameWait(plugin.getConfig().getInt("gameWait"));
		}
		// "defaultCredits" is stored through setCredits and read back through getCredits.
		if (plugin.getConfig().contains("defaultCredits")) {
			setCredits(plugin.getConfig().getInt("defaultCredits"));
		}
		if (plugin.getConfig().contains("dayOnStart")) {
			setDayStart(plugin.getConfig().getBoolean("dayOnStart"));
		}
		if (plugin.getConfig().contains("nightOnStart")) {
			setNightStart(plugin.getConfig().getBoolean("nightOnStart"));
		}
		// The key carries an "OnJoin" suffix that the field and its accessors do not.
		if (plugin.getConfig().contains("clearInventoryOnJoin")) {
			setClearInventory(plugin.getConfig()
					.getBoolean("clearInventoryOnJoin"));
		}
		if (plugin.getConfig().contains("broadcastPlayersLeft")) {
			setBroadcastPlayersLeft(plugin.getConfig().getBoolean(
					"broadcastPlayersLeft"));
		}
		if (plugin.getConfig().contains("rainOnStart")) {
			setRainStart(plugin.getConfig().getBoolean("rainOnStart"));
		}
		if (plugin.getConfig().contains("sunOnStart")) {
			setSunStart(plugin.getConfig().getBoolean("sunOnStart"));
		}
		if (plugin.getConfig().contains("broadcastOnWin")) {
			setBroadcastOnWin(plugin.getConfig().getBoolean("broadcastOnWin"));
		}
		if (plugin.getConfig().contains("bungeeCordSupport")) {
			setBungee(plugin.getConfig().getBoolean("bungeeCordSupport"));
		}
		if (plugin.getConfig().contains("joinArenaOnJoin")) {
			setJoinArenaOnJoin(plugin.getConfig().getBoolean("joinArenaOnJoin"));
		}
		if (plugin.getConfig().contains("resetBombCountdown")) {
			setResetBombCountdown(plugin.getConfig().getBoolean(
					"resetBombCountdown"));
		}
		if (plugin.getConfig().contains("shootPlayerInAir")) {
			setShootPlayerInAir(plugin.getConfig().getBoolean("shootPlayerInAir"));
		}
		// The key is plural, "enableScoreboards", while the setter and getter are singular.
		if (plugin.getConfig().contains("enableScoreboards")) {
			setEnableScoreboard(plugin.getConfig().getBoolean(
					"enableScoreboards"));
		}
		if (plugin.getConfig().contains("enableXpTimer")) {
			setEnableXpTimer(plugin.getConfig().getBoolean("enableXpTimer"));
		}
		if (plugin.getConfig().contains("givePerkshopOnJoin")) {
			setGivePerkshopOnJoin(plugin.getConfig().getBoolean("givePerkshopOnJoin"));
		}
		if (plugin.getConfig().contains("giveRulesOnJoin")) {
			setGiveRulesOnJoin(plugin.getConfig().getBoolean("giveRulesOnJoin"));
		}
		if (plugin.getConfig().contains("multipleMaps")) {
			setMultipleMaps(plugin.getConfig().getBoolean("multipleMaps"));
		}
		if (plugin.getConfig().contains("vaultSupport")) {
			setVaultSupport(plugin.getConfig().getBoolean("vaultSupport"));
		}
		if (plugin.getConfig().contains("moneyOnWin")) {
			setMoneyOnWin(plugin.getConfig().getInt("moneyOnWin"));
		}
	}

	/**
	 * Private, so the prefix changes only through getConfig and never through another class.
	 */
	private void setPrefix(String newPrefix) {
		prefix = newPrefix;
	}

	public String getPrefix() {
		return prefix;
	}

	/**
	 * Takes any int, with no range check against maxPlayers or zero.
	 */
	public void setMinPlayers(int Players) {
		minPlayers = Players;
	}

	public int getMinPlayers() {
		return minPlayers;
	}
	
	public void setMaxPlayers(int Players) {
		maxPlayers = Players;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public void setMoneyOnWin(int money) {
		moneyOnWin = money;
	}

	public int getMoneyOnWin() {
		return moneyOnWin;
	}

	public void setFlyInSpawn(boolean fly) {
		flyInSpawn = fly;
	}

	public boolean getFlyInSpawn() {
		return flyInSpawn;
	}

	public void setLobbyTime(int time) {
		lobbyTime = time;
	}

	public int getLobbyTime() {
		return lobbyTime;
	}

	public void setWand(int Wand) {
		wand = Wand;
	}

	public int getWand() {
		return wand;
	}

	public void setBlowupTime(int time) {
		blowupTime = time;
	}

	public int getBlowupTime() {
		return blowupTime;
	}

	public void setGameWait(int Time) {
		gameWait = Time;
	}

	public int getGameWait() {
		return gameWait;
	}

	/**
	 * This setter is the only way givenBlowUpTime changes, since getConfig never reads it.
	 */
	public void setGivenBlowUpTime(int Time) {
		givenBlowUpTime = Time;
	}

	public int getGivenBlowUpTime() {
		return givenBlowUpTime;
	}

	/**
	 * The credits setter and getter work on defaultCredits, the value read from "defaultCredits".
	 */
	public void setCredits(int Credits) {
		defaultCredits = Credits;
	}

	public int getCredits() {
		return defaultCredits;
	}

	public void setDayStart(boolean start) {
		dayOnStart = start;
	}

	public boolean getDayStart() {
		return dayOnStart;
	}

	public void setNightStart(boolean start) {
		nightOnStart = start;
	}

	public boolean getNightStart() {
		return nightOnStart;
	}

	public void setClearInventory(boolean clear) {
		clearInventory = clear;
	}

	public boolean getClearInventory() {
		return clearInventory;
	}

	public void setBroadcastPlayersLeft(boolean broadcast) {
		broadcastPlayersLeft = broadcast;
	}

	public boolean getBroadcastPlayersLeft() {
		return broadcastPlayersLeft;
	}

	public void setRainStart(boolean start) {
		rainOnStart = start;
	}

	public boolean getRainStart() {
		return rainOnStart;
	}

	public void setSunStart(boolean start) {
		sunOnStart = start;
	}

	public boolean getSunStart() {
		return sunOnStart;
	}

	public void setBroadcastOnWin(boolean start) {
		broadcastOnWin = start;
	}

	public boolean getBroadcastOnWin() {
		return broadcastOnWin;
	}

	public void setBungee(boolean start) {
		bungeeCordSupport = start;
	}

	public boolean getBungee() {
		return bungeeCordSupport;
	}

	public void setJoinArenaOnJoin(boolean start) {
		joinArenaOnJoin = start;
	}

	public boolean getJoinArenaOnJoin() {
		return joinArenaOnJoin;
	}

	public void setResetBombCountdown(boolean start) {
		resetBombCountdown = start;
	}

	public boolean getResetBombCountdown() {
		return resetBombCountdown;
	}

	public void setShootPlayerInAir(boolean start) {
		shootPlayerInAir = start;
	}

	public boolean getShootPlayerInAir() {
		return shootPlayerInAir;
	}

	public void setEnableScoreboard(boolean start) {
		enableScoreboards = start;
	}

	public boolean getEnableScoreboard() {
		return enableScoreboards;
	}

	public void setEnableXpTimer(boolean start) {
		enableXpTimer = start;
	}

	public boolean getEnableXpTimer() {
		return enableXpTimer;
	}

	public void setGivePerkshopOnJoin(boolean start) {
		givePerkshopOnJoin = start;
	}

	public boolean getGivePerkshopOnJoin() {
		return givePerkshopOnJoin;
	}

	public void setGiveRulesOnJoin(boolean start) {
		giveRulesOnJoin = start;
	}

	public boolean getGiveRulesOnJoin() {
		return giveRulesOnJoin;
	}

	public void setMultipleMaps(boolean start) {
		multipleMaps = start;
	}

	public boolean getMultipleMaps() {
		return multipleMaps;
	}

	public void setVaultSupport(boolean start) {
		vaultSupport = start;
	}

	public boolean getVaultSupport() {
		return vaultSupport;
	}
}
