// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

import standin.StandinServer;

/** A connected player and the state the server keeps of it. */
public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
    private final StandinServer server;
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final Set<String> permissions = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    private final List<String> messages = new ArrayList<>();
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private int food = 20, level, fireTicks;
    private float exp, flySpeed = 0.1f;
    private boolean op, allowFlight, flying;
    private Scoreboard scoreboard;
    private Inventory openInventory;

    public Player(StandinServer server, String name, Location location) {
        super(location);
        this.server = server;
        this.name = name;
        this.scoreboard = server.getScoreboardManager().getMainScoreboard();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(ChatColor.stripColor(message));
        server.say("[" + name + "] " + message);
    }

    /** What the player has received, colour codes stripped (stand-in). */
    public List<String> getMessages() {
        return messages;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Gives one permission (stand-in for a permissions plug-in). */
    public void addPermission(String node) {
        permissions.add(node);
    }

    /** Set permissions, else the Permission's default, which is op. */
    public boolean hasPermission(Permission perm) {
        // The Permission's own default is ignored: an op always passes and anyone else only with
        // the node, unlike Bukkit, where an unset node follows its default, so true grants it to
        // all and false denies it even to ops.
        return permissions.contains(perm.getName()) || op;
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        server.say("* " + name + " teleported to " + location);
        return true;
    }

    /** Stands the player there, no teleport (stand-in). */
    public void setLocation(Location location) {
        this.location = location.clone();
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // Any value is kept here; Bukkit throws for health below zero or above the maximum.
        this.health = health;
    }

    public int getFoodLevel() {
        return food;
    }

    public void setFoodLevel(int food) {
        this.food = food;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    public float getExp() {
        return exp;
    }

    public void setExp(float exp) {
        this.exp = exp;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAllowFlight(boolean allowFlight) {
        // Turning flight off does not stop a flying player here, unlike Bukkit.
        this.allowFlight = allowFlight;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        // Flying is set even when flight is not allowed, unlike Bukkit, which throws then.
        this.flying = flying;
    }

    public void setFlySpeed(float speed) {
        // Any speed is kept; Bukkit throws outside -1 to 1.
        flySpeed = speed;
    }

    /** A copy, as in Bukkit. */
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return addPotionEffect(effect, false);
    }

    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (effects.containsKey(effect.getType()) && !force) {
            return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public void kickPlayer(String message) {
        server.say("* " + name + " was kicked: " + message);
        server.quit(this);
    }

    public void setVelocity(Vector velocity) {
        server.say("* " + name + " is thrown at " + velocity);
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        server.say("* " + name + " opened " + inventory.getName());
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    @Override
    public String toString() {
        return name;
    }
}
