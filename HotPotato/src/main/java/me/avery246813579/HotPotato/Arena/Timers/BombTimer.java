/*
 * Counts down the potato's fuse one step per run while the game allows explosions. Each positive
 * tick refreshes the game scoreboard, mirrors the time in in-game players' XP levels if enabled,
 * and fires a firework at the holder; at zero the timer drops to -1 and the holder is removed.
 */
package me.avery246813579.HotPotato.Arena.Timers;

import me.avery246813579.HotPotato.Arena.ArenaFireworks;
import me.avery246813579.HotPotato.Arena.Object.ArenaScoreboard;
import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.entity.Player;

public class BombTimer implements Runnable {

	private HotPotato plugin;
	public BombTimer(HotPotato plugin) {
		this.plugin = plugin;
		// Taken from the plugin here, so plugin.arenaScore must be set before this timer is built.
		arenaScore = plugin.arenaScore;
	}

	//For scoreboard
	ArenaScoreboard arenaScore;
	
	@Override
	public void run() {
		if(plugin.game.canBlowup){
			
			if(plugin.game.blowUpTimer != -1){
				if(plugin.game.blowUpTimer != 0){
					

					arenaScore.reloadGameScoreboard();
					
					for(Player players : plugin.arena.inGame){
						if(plugin.ch.getEnableXpTimer())
							players.setLevel(plugin.game.blowUpTimer);
					}
					
					try{
						//Firework
						plugin.af.playFirework(plugin.game.playerWithPotato.getWorld(), plugin.game.playerWithPotato.getLocation(), ArenaFireworks.getRandomEffect());
					}catch(Exception e){
						e.printStackTrace();
					}
					plugin.game.blowUpTimer--;
					
				}else{
					// Dropping to -1 first makes later runs stop at the check above, e.g. 2, 1, 0
					// then idle.
					plugin.game.blowUpTimer--;
					plugin.game.playerRemove();
				}
			}
		}
	}
}
