/*
 * Waits a fixed five one-second runs after construction, then loads the arenas once and cancels
 * its own repeating task.
 */
package me.avery246813579.hotpotato.timers;

import me.avery246813579.hotpotato.HotPotato;

import org.bukkit.Bukkit;

public class StartTimer implements Runnable {
	
	HotPotato plugin;
	
	private int t;
	private int timer;
	
	public StartTimer(HotPotato plugin) {
		this.plugin = plugin;
		
		init();
	}
	
	public void init(){
		// The count ignores the config; starting from 5, the arenas load on the sixth run, about
		// six seconds after scheduling.
		timer = 5;
		
		t = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, 20L, 20L);		
	}

	public void run() {
		if (timer != 0){
			timer--;
		} else {
			plugin.loadArenas();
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
