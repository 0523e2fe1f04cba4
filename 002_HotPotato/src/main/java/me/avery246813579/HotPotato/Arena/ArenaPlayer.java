package me.avery246813579.HotPotato.Arena;

import java.util.HashMap;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.Location;

public class ArenaPlayer {

  private HotPotato plugin;

  public ArenaPlayer(HotPotato instance) {
    plugin = instance;
  }

  public HashMap<String, Location> spawnBack = new HashMap<String, Location>();

}
