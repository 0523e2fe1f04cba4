/*
 * Loads one arena's settings from the plugin's data configuration under "arenas.<name>" into
 * Bukkit locations: lobby, spectator and end points, plus lists of spawn and powerup points. The
 * constructor calls init right away, so a new Game is filled as soon as it exists. Loading stops
 * early for disabled arenas or missing worlds, and the fields not yet reached stay null. The
 * remaining methods are plain accessors over these fields.
 */
package me.avery246813579.hotpotato.game;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import me.avery246813579.hotpotato.HotPotato;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;

public class Game {

    /**
     * Package-visible and used by init to reach the data handler, so it must be set before init
     * runs.
     */
    HotPotato plugin;

    private String name;
    private boolean disabled;

    private Location lobby;
    private Location spec;
    private Location end;

    /**
     * Stays null if init returns before the spawn loop.
     */
    private List<Location> spawns;
    /**
     * Stays null unless the arena section contains a "powerups" key.
     */
    private List<Location> powerups;

    /**
     * @param plugin HotPotato
     * @param name String
     */
    public Game(HotPotato plugin, String name) {
        this.plugin = plugin;
        this.name = name;

        // Calling init again later rebuilds every field from the current configuration and
        // discards values set through the setters.
        init();
    }

    /**
     * Instatiate the class with all of the data
     */
    public void init() {
        ConfigurationSection cs = plugin.getDataHandler().getData().getConfigurationSection("arenas." + name);

        disabled = cs.getBoolean("disabled");
        // Returning here leaves lobby, spec, end, spawns and powerups null, so callers should
        // check isDisabled first.
        if(disabled) {
            return;
        }

        World lobbyWorld = Bukkit.getWorld(cs.getString("lobby.world"));
        World specWorld = Bukkit.getWorld(cs.getString("spec.world"));
        World endWorld = Bukkit.getWorld(cs.getString("end.world"));

        // All three worlds must be loaded. Coordinates are read as ints, so points land on whole
        // blocks. Yaw and pitch are stored as strings and parsed.
        if(lobbyWorld != null && specWorld != null && endWorld != null) {
            this.lobby = new Location(lobbyWorld, cs.getInt("lobby.x"), cs.getInt("lobby.y"), cs.getInt("lobby.z"), Float.parseFloat(cs.getString("lobby.yaw")), Float.parseFloat(cs.getString("lobby.pitch")));
            this.spec = new Location(specWorld, cs.getInt("spec.x"), cs.getInt("spec.y"), cs.getInt("spec.z"), Float.parseFloat(cs.getString("spec.yaw")), Float.parseFloat(cs.getString("spec.pitch")));
            this.end = new Location(endWorld, cs.getInt("end.x"), cs.getInt("end.y"), cs.getInt("end.z"), Float.parseFloat(cs.getString("end.yaw")), Float.parseFloat(cs.getString("end.pitch")));
        } else {
            Bukkit.getLogger().log(Level.WARNING, "Could not load arena " + name + "! Are the points set?");
            return;
        }

        // The count is used as the highest index, inclusive: with "spawns: 2" the loop reads
        // spawn.0, spawn.1 and spawn.2. An entry whose world is not loaded is logged and skipped,
        // so the list can be shorter than the count.
        int noSpawns = cs.getInt("spawns");
        this.spawns = new ArrayList<>();
        for(int i = 0; i < noSpawns + 1; i++) {
            World spawnWorld = Bukkit.getWorld(cs.getString("spawn." + i + ".world"));
            ConfigurationSection css = cs.getConfigurationSection("spawn." + i);
            if(spawnWorld != null) {
                this.spawns.add(new Location(spawnWorld, css.getInt("x"), css.getInt("y"), css.getInt("z"), Float.parseFloat(css.getString("yaw")), Float.parseFloat(css.getString("pitch"))));
            } else {
                Bukkit.getLogger().log(Level.WARNING, "Could not find spawn location " + i + " world!");
            }
        }

        // Powerup points use the same inclusive index scheme as spawns.
        if(cs.contains("powerups")) {
            int noPowerups = cs.getInt("powerups");
            this.powerups = new ArrayList<>();
            for(int i = 0; i < noPowerups + 1; i++) {
                World powerupWorld = Bukkit.getWorld(cs.getString("powerup." + i + ".world"));
                ConfigurationSection css = cs.getConfigurationSection("powerup." + i);
                if(powerupWorld != null) {
                    this.powerups.add(new Location(powerupWorld, css.getInt("x"), css.getInt("y"), css.getInt("z"), Float.parseFloat(css.getString("yaw")), Float.parseFloat(css.getString("pitch"))));
                } else {
                    Bukkit.getLogger().log(Level.WARNING, "Could not find powerup location " + i + " world!");
                }
            }
        }
    }

    public HotPotato getPlugin() {
        return plugin;
    }

    public void setPlugin(HotPotato plugin) {
        this.plugin = plugin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public Location getLobby() {
        return lobby;
    }

    public void setLobby(Location lobby) {
        this.lobby = lobby;
    }

    public Location getSpec() {
        return spec;
    }

    public void setSpec(Location spec) {
        this.spec = spec;
    }

    public Location getEnd() {
        return end;
    }

    public void setEnd(Location end) {
        this.end = end;
    }

    /**
     * Returns the field itself, so changes made through it affect this Game.
     */
    public List<Location> getSpawns() {
        return spawns;
    }

    /**
     * Replaces the list without touching the stored configuration.
     */
    public void setSpawns(List<Location> spawns) {
        this.spawns = spawns;
    }

    public List<Location> getPowerups() {
        return powerups;
    }

    public void setPowerups(List<Location> powerups) {
        this.powerups = powerups;
    }

}
