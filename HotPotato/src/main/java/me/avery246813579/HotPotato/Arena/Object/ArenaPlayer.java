/*
 * Wraps a Bukkit player taking part in an arena, holding the arena, the player's name, a pass
 * count, an out flag and a return location assigned from outside.
 */
package me.avery246813579.HotPotato.Arena.Object;

import me.avery246813579.HotPotato.Arena.Arena;
import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ArenaPlayer {

  private HotPotato plugin;
  private int passes;
  /**
   * Public and not set by the constructor, so it must be assigned before spawnBack() teleports the
   * player here.
   */
  public Location spawnBack;
  public Player player;
  private String name;
  private boolean isOut;
  private Arena arena;

  public ArenaPlayer(Player player, Arena arena, HotPotato instance) {
    plugin = instance;
    this.player = player;
    this.arena = arena;
    name = player.getName();
  }

  /**
   * Clears the inventory and each armour slot but does not move the player.
   */
  public void spawn() {
    player.getInventory().clear();
    player.getInventory().setHelmet(null);
    player.getInventory().setLeggings(null);
    player.getInventory().setChestplate(null);
    player.getInventory().setBoots(null);
  }

  public Arena getArena() {
    return arena;
  }

  public void sendMessage(String Message) {
    plugin.sendHPMessage(player, Message);
  }

  /**
   * Replaces the count with pass instead of adding to it, so callers must supply the running
   * total.
   */
  public void addPasses(int pass) {
    passes = pass;
  }

  public int getPasses() {
    return passes;
  }

  public String getName() {
    return name;
  }

  public Player getPlayer() {
    return player;
  }

  public void setIsOut(boolean isOut) {
    this.isOut = isOut;
  }

  public boolean isOut() {
    return isOut;
  }

  public void spawnBack() {
    player.teleport(spawnBack);
  }

  public void leaveArena(String arenaName) {
  }
}
