/*
 * Holds the Hot Potato game settings, each starting from a hard-coded default in its field.
 * getConfig replaces a default only when the plugin's configuration contains the matching key, and
 * the getters then return whatever was loaded or set. Until getConfig runs, every getter returns
 * the default. The public setters let other code change values at runtime without writing them
 * back to the configuration.
 */
package me.avery246813579.HotPotato.Util;

import me.avery246813579.HotPotato.HotPotato;

public class ConfiguationHelper {

    /**
     * The configuration is fetched from this plugin on every read, so getConfig sees whatever
     * configuration the plugin holds at the time of the call.
     */
    private HotPotato plugin;

    public ConfiguationHelper(HotPotato plugin) {
        this.plugin = plugin;
    }

    /**
     * The & codes and the {START} token are stored as written; nothing in this class translates
     * them.
     */
    private String prefix = "{START}&1&l[&6&lHot Potato&1&k]&7&l";
    private int minPlayers = 5;
    private int maxPlayers = 24;
    private boolean flyInSpawn = false;
    private int lobbyTime = 120;
    private int wand = 280;
    private int blowupTime = 20;
    private int gameWait = 5;
    /**
     * No configuration key feeds this value, so it changes only through setGivenBlowUpTime.
     */
    private int givenBlowUpTime = 20;
    private int defaultCredits = 0;
    private boolean dayOnStart = false;
    private boolean nightOnStart = false;

    /**
     * Each key is checked with contains first, so a missing key leaves the current value in place.
     * A second call therefore keeps earlier values for absent keys. Some key names differ from the
     * fields: wandId sets wand, blowUpTime sets blowupTime, and defaultCredits sets the credits
     * value.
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

        if (plugin.getConfig().contains("blowUpTime")) {
            setBlowupTime(plugin.getConfig().getInt("blowUpTime"));
        }

        if (plugin.getConfig().contains("gameWait")) {
            setGameWait(plugin.getConfig().getInt("gameWait"));
        }

        if (plugin.getConfig().contains("defaultCredits")) {
            setCredits(plugin.getConfig().getInt("defaultCredits"));
        }

        if (plugin.getConfig().contains("dayOnStart")) {
            setDayStart(plugin.getConfig().getBoolean("dayOnStart"));
        }

        if (plugin.getConfig().contains("nightOnStart")) {
            setNightStart(plugin.getConfig().getBoolean("nightOnStart"));
        }

    }

    /**
     * Because this setter is private, the prefix can only change through getConfig.
     */
    private void setPrefix(String string) {
        this.prefix = string;
    }

    public String getPrefix() {
        return this.prefix;
    }

    /**
     * No setter here checks its input, so a minimum above the maximum, or a negative time, is
     * stored as given.
     */
    public void setMinPlayers(int Players) {
        this.minPlayers = Players;
    }

    public int getMinPlayers() {
        return this.minPlayers;
    }

    public void setMaxPlayers(int Players) {
        this.maxPlayers = Players;
    }

    public int getMaxPlayers() {
        return this.maxPlayers;
    }

    public void setFlyInSpawn(boolean fly) {
        this.flyInSpawn = fly;
    }

    public boolean getFlyInSpawn() {
        return this.flyInSpawn;
    }

    public void setLobbyTime(int time) {
        this.lobbyTime = time;
    }

    public int getLobbyTime() {
        return this.lobbyTime;
    }

    public void setWand(int Wand) {
        this.wand = Wand;
    }

    public int getWand() {
        return this.wand;
    }

    public void setBlowupTime(int time) {
        this.blowupTime = time;
    }

    public int getBlowupTime() {
        return this.blowupTime;
    }

    public void setGameWait(int Time) {
        this.gameWait = Time;
    }

    public int getGameWait() {
        return this.gameWait;
    }

    public void setGivenBlowUpTime(int Time) {
        this.givenBlowUpTime = Time;
    }

    public int getGivenBlowUpTime() {
        return this.givenBlowUpTime;
    }

    /**
     * This stores the value read from the defaultCredits key.
     */
    public void setCredits(int Credits) {
        this.defaultCredits = Credits;
    }

    public int getCredits() {
        return this.defaultCredits;
    }

    public void setDayStart(boolean start) {
        this.dayOnStart = start;
    }

    public boolean getDayStart() {
        return this.dayOnStart;
    }

    public void setNightStart(boolean start) {
        this.nightOnStart = start;
    }

    public boolean getNightStart() {
        return this.nightOnStart;
    }

}
