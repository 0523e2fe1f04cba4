/*
 * Handles player requests to start the lobby countdown or to start the game at once. Each method
 * first checks that the player is in the arena's player list and that the arena is still in its
 * lobby phase, and otherwise sends the player an error message. startGame also writes -1 to the
 * lobby timer and turns off canLobby after the game starts.
 */
package me.avery246813579.HotPotato.Arena.Object;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.entity.Player;

public class ArenaMessages {
    private HotPotato plugin;
    public ArenaMessages(HotPotato plugin) {
        this.plugin = plugin;
    }
    public void startTimer(Player p) {
        if (plugin.arena.arenaPlayers.contains(p)) {
            if (plugin.arena.inLobby) {
                plugin.al.startLobbyTime();
            } else {
                plugin.sendHPMessage(p, "Error starting arena timer. Game in progress already.");
            }
        } else {
            plugin.sendHPMessage(p, "Error starting arena timer. You are not in a arena.");
        }
    }
    public void startGame(Player p) {
        if (plugin.arena.arenaPlayers.contains(p)) {
            if (plugin.arena.inLobby) {
                plugin.game.startGame();
                // Written only after startGame has run, so the lobby timer fields are changed only
                // once the game has begun.
                plugin.al.lobbyTimer = -1;
                plugin.al.canLobby = false;
            } else {
                plugin.sendHPMessage(p, "Error starting arena timer. Game in progress already.");
            }
        } else {
            plugin.sendHPMessage(p, "Error starting arena timer. You are not in a arena.");
        }
    }
}
