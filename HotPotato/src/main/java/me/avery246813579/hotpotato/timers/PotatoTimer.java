/*
 * Counts down the potato fuse from the potatoTimer setting once per second, showing the remaining
 * seconds as each game player's experience level and launching a firework at the potato holder on
 * each run. On a run where the counter is already zero it blows up the player and cancels its
 * task.
 */
package me.avery246813579.hotpotato.timers;

import me.avery246813579.hotpotato.game.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PotatoTimer implements Runnable {
	
	GameManager plugin;
	
	private int t;
	private int timer;
	
	public PotatoTimer(GameManager plugin) {
		this.plugin = plugin;
		
		init();
	}
	
	public void init(){
		timer = plugin.getPlugin().getConfig().getInt("potatoTimer");
		
		t = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin.getPlugin(), this, 20L, 20L);		
	}

	public void run() {
		if (timer != 0){
			for (Player player : plugin.getPlayers()){
				// The level shows the value before this run's decrement, so potatoTimer 3 displays
				// 3, 2 and 1, and the blowup follows on the fourth run.
				player.setLevel(timer);
			}
			// Any exception from the firework is printed and the decrement still happens, so a
			// failed effect does not stall the fuse.
			try {
				plugin.getPlugin().getFireworkHandler().playFirework(plugin.getPlayerWithPotato().getWorld() , plugin.getPlayerWithPotato().getLocation(), plugin.getPlugin().getFireworkHandler().getRandomEffect());
			} catch (Exception e){
				e.printStackTrace();
			}
			
			timer--;
			return;
		} else {
			//Player has died from the potato.
			plugin.blowupPlayer();
			Bukkit.getScheduler().cancelTask(t);
			return;
		}
		
	}
	
	public int getT() {
		return t;
	}
	
	public void setT(int t) {
		this.t = t;
	}
	
	public int getTimer(){
		return timer;
	}
	
	public void setTimer(int timer){
		this.timer = timer;
	}

}
