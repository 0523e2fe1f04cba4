/*
 * Counts down from the loadingTimer setting once per second, sending each game player a prefixed
 * countdown message at chosen moments, then starts the game and cancels its own task when the
 * counter reaches zero. Message text comes from the text handler's keys, with the number and a
 * minute or second unit placed between the first and second parts.
 */
package me.avery246813579.hotpotato.timers;

import me.avery246813579.hotpotato.game.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class LoadingTimer implements Runnable {
	
	GameManager plugin;
	
	private int t;
	private int timer;
	
	public LoadingTimer(GameManager plugin) {
		this.plugin = plugin;
		
		init();
	}
	
	public void init(){
		timer = plugin.getPlugin().getConfig().getInt("loadingTimer");
		
		// Delay and period are both 20 ticks, so runs come about one second apart; the task id
		// stored in t is what the zero branch cancels.
		t = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin.getPlugin(), this, 20L, 20L);		
	}

	/**
	 * The branches are checked in order, so at most one message goes out per run, and the number
	 * shown is the count before this run's decrement.
	 */
	public void run() {
		if (timer != 0){
			// Whole minutes above one minute are announced: 180 shows as 3 minutes, while 90
			// matches no branch and stays silent.
			if (timer%60 == 0 && timer > 60){
				for (Player player : plugin.getPlayers()){
					player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "HP" + ChatColor.RED + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getPlugin().getTextHandler().getText().getString("broadcastGameStartingFIRST")) + timer/60 + " " + plugin.getPlugin().getTextHandler().getText().getString("minutes") + " " + ChatColor.translateAlternateColorCodes('&', plugin.getPlugin().getTextHandler().getText().getString("broadcastGameStartingSECOND")));
				}
			} else if (timer == 60){
				for (Player player : plugin.getPlayers()){
					player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "HP" + ChatColor.RED + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getPlugin().getTextHandler().getText().getString("broadcastGameStartingFIRST")) + timer/60 + " " + plugin.getPlugin().getTextHandler().getText().getString("minute") + " " + ChatColor.translateAlternateColorCodes('&', plugin.getPlugin().getTextHandler().getText().getString("broadcastGameStartingSECOND")));
				}
			} else if (timer%15 == 0 && timer < 60){
				for (Player player : plugin.getPlayers()){
					player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "HP" + ChatColor.RED + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getPlugin().getTextHandler().getText().getString("broadcastGameStartingFIRST")) + timer + " " + plugin.getPlugin().getTextHandler().getText().getString("seconds") + " " + ChatColor.translateAlternateColorCodes('&', plugin.getPlugin().getTextHandler().getText().getString("broadcastGameStartingSECOND")));
				}
			} else if (timer == 10){
				for (Player player : plugin.getPlayers()){
					player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "HP" + ChatColor.RED + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getPlugin().getTextHandler().getText().getString("broadcastGameStartingFIRST")) + timer + " " + plugin.getPlugin().getTextHandler().getText().getString("seconds") + " " + ChatColor.translateAlternateColorCodes('&', plugin.getPlugin().getTextHandler().getText().getString("broadcastGameStartingSECOND")));
				}
			} else if (timer%1 == 0 && timer <= 5 && timer != 1){
				for (Player player : plugin.getPlayers()){
					player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "HP" + ChatColor.RED + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getPlugin().getTextHandler().getText().getString("broadcastGameStartingFIRST")) + timer + " " + plugin.getPlugin().getTextHandler().getText().getString("seconds") + " " + ChatColor.translateAlternateColorCodes('&', plugin.getPlugin().getTextHandler().getText().getString("broadcastGameStartingSECOND")));
				}
			} else if (timer == 1){
				for (Player player : plugin.getPlayers()){
					player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "HP" + ChatColor.RED + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getPlugin().getTextHandler().getText().getString("broadcastGameStartingFIRST")) + timer + " " + plugin.getPlugin().getTextHandler().getText().getString("second") + " " + ChatColor.translateAlternateColorCodes('&', plugin.getPlugin().getTextHandler().getText().getString("broadcastGameStartingSECOND")));
				}
			}
			timer--;
		} else {
			// Reached one run after the counter hits zero, so loadingTimer 3 gives messages at 3,
			// 2 and 1 and starts the game on the fourth run.
			plugin.startGame();
			Bukkit.getScheduler().cancelTask(t);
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
	
	/**
	 * Changing the counter while the task runs moves when startGame fires; setting zero makes the
	 * next run start the game.
	 */
	public void setTimer(int timer){
		this.timer = timer;
	}

}
