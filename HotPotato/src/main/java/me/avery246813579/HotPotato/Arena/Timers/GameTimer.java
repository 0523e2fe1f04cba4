/*
 * Counts down to the start of a round and then starts it, doing one step each time run is called.
 * While canWaitTimer is set and gameWaitTimer is above zero, each call shows the count to every
 * inGame player in chat and on the XP level bar, plays a click and lowers the count by one. The
 * call that finds the count at zero announces the start, gives each player speed, adds them to
 * blowupPlayers and calls choosePlayer. After that, later calls do nothing.
 */
package me.avery246813579.HotPotato.Arena.Timers;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GameTimer implements Runnable {
    private HotPotato plugin;

    public GameTimer(HotPotato plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        if (plugin.game.canWaitTimer) {
            // -1 means the round has already started. For example, a count of 3 shows 3, 2 and 1
            // on three calls, and the fourth call starts the round.
            if (!(plugin.game.gameWaitTimer == -1)) {
                if (!(plugin.game.gameWaitTimer == 0)) {
                    for (Player p : plugin.arena.inGame) {
                        p.sendMessage(ChatColor.DARK_PURPLE + "=-=-=-=-= Hot Potato Starts in " + plugin.game.gameWaitTimer + " =-=-=-=-=");
                        p.setLevel(plugin.game.gameWaitTimer);
                        p.playSound(p.getLocation(), Sound.CLICK, 1, 10);
                    }
                    plugin.game.gameWaitTimer--;
                    return;
                }
                plugin.arena.tellArena("=-=-=-=-= Hot Potato Has Started =-=-=-=-=");
                for (Player p : plugin.arena.inGame) {
                    p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1, 10);
                    // Bukkit gives potion durations in ticks, and amplifier 2 is speed level III.
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600000, 2));
                    plugin.game.blowupPlayers.add(p);
                }
                // Moves the count from 0 to -1 and clears the flag, so later calls skip both
                // checks and do not start the round twice.
                plugin.game.gameWaitTimer--;
                plugin.game.canWaitTimer = false;
                plugin.game.choosePlayer();
            }
        }
    }

}
