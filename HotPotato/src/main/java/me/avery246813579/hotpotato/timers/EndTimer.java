/*
 * Runs the post-game countdown from the endTimer setting, lowering the counter once per second
 * and, on every even value, telling each game player who won and launching a firework at the
 * winner. On a run where the counter is already zero it shuts the game down and cancels its own
 * repeating task.
 */
package me.avery246813579.hotpotato.timers;

import me.avery246813579.hotpotato.game.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class EndTimer implements Runnable {
	
	GameManager plugin;
	String winner;
	
	private int t;
	private int timer;
	
	public EndTimer(GameManager plugin, String winner) {
		this.plugin = plugin;
		this.winner = winner;
		
		init();
	}
	
	public void init(){
		timer = plugin.getPlugin().getConfig().getInt("endTimer");
		
		// Delay and period are both 20 ticks, so runs come about one second apart; the task id
		// kept in t is what the zero branch cancels.
		t = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin.getPlugin(), this, 20L, 20L);		
	}

	public void run() {
		if (timer != 0){
			timer--;
		} else {
			plugin.shutdownGame();
			Bukkit.getScheduler().cancelTask(t);
			return;
		}
		
		// The decrement comes first, so with endTimer 4 the winner message goes out at 2 and 0,
		// and shutdown follows on the fifth run.
		if (timer%2 == 0){
			for ( Player players : plugin.getPlayers()){
				players.sendMessage(ChatColor.YELLOW + winner + " " + ChatColor.translateAlternateColorCodes('&', plugin.getPlugin().getTextHandler().getText().getString("playWin")));
			}
			// The winner is looked up by name on each run; when no online player has that name,
			// only the messages are sent and no firework plays.
			Player player = Bukkit.getPlayer(winner);
			if (player != null){
				try {
					plugin.getPlugin().getFireworkHandler().playFirework(player.getWorld() , player.getLocation(), plugin.getPlugin().getFireworkHandler().getRandomEffect());
				} catch (Exception e){
					e.printStackTrace();
				}
			}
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
