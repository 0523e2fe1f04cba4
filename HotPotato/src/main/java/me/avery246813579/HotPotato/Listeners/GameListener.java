/*
 * Lets the player holding the potato pass it by right-clicking another player who is in the game,
 * handing both players to potatoPlayer.
 */
package me.avery246813579.HotPotato.Listeners;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class GameListener implements Listener {

  private HotPotato plugin;

  public GameListener(HotPotato instance) {
    plugin = instance;
  }

  @EventHandler
  public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
    Player player = event.getPlayer();
    // Compares by reference with the stored holder, so clicks by anyone else, or on entities that
    // are not players, are ignored.
    if ((player == plugin.game.playerWithPotato) && (event.getRightClicked() instanceof Player)) {
      Player target = (Player) event.getRightClicked();
      // A target that is not in the arena's in-game list cannot receive the potato.
      if (plugin.arena.inGame.contains(target)) {
        plugin.game.potatoPlayer(target, player, true);
      }
    }
  }
}
