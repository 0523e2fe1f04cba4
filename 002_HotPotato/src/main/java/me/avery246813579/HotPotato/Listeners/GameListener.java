package me.avery246813579.HotPotato.Listeners;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.event.Listener;

public class GameListener implements Listener {

  @SuppressWarnings("unused")
  private HotPotato plugin;

  public GameListener(HotPotato instance) {
    plugin = instance;
  }
}
