package me.avery246813579.HotPotato.Arena.Timers;

import me.avery246813579.HotPotato.Arena.ArenaFireworks;
import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.entity.Player;

public class BombTimer implements Runnable {
    private HotPotato plugin;

    public BombTimer(HotPotato plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        if (plugin.game.canBlowup) {
            if (!(plugin.game.blowUpTimer == -1)) {
                if (!(plugin.game.blowUpTimer == 0)) {
                    plugin.arenaScore.reloadGameScoreboard();
                    for (Player p : plugin.arena.inGame) {
                        p.setLevel(plugin.game.blowUpTimer);
                    }
                    try {
                        plugin.af.playFirework(plugin.game.playerWithPotato.getWorld(), plugin.game.playerWithPotato.getLocation(), ArenaFireworks.getRandomEffect());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    plugin.game.blowUpTimer--;
                    return;
                }
                plugin.game.blowUpTimer--;
                plugin.game.playerRemove();
            }
        }
    }
}
