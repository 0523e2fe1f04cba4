package me.avery246813579.HotPotato.Arena;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.entity.Player;

public class ArenaLobby {

  private HotPotato plugin;
  Arena arena;
  protected int lobbyTimer;

  public ArenaLobby(HotPotato instance) {
    plugin = instance;
  }

  protected boolean inLobby = true;

  public void joinArena(Player player) {

  }
}
