/*
 * Keeps each player's credit balance in the player configuration returned by fc.getPlayer(), under
 * a section named after the player with a Credits key. checkAccount makes that section when it is
 * missing, getAmount reads the balance or seeds it with the default from ch, and giveCredits
 * overwrites it.
 */
package me.avery246813579.HotPotato.Arena.Object;

import me.avery246813579.HotPotato.HotPotato;
import me.avery246813579.HotPotato.Util.ConfigurationHelper;
import me.avery246813579.HotPotato.Util.FileCreator;

import org.bukkit.entity.Player;

public class ArenaCredits {

  private HotPotato plugin;

  /**
   * Copies fc and ch from the plugin once, so both must already be set on the plugin before this
   * object is built.
   */
  public ArenaCredits(HotPotato instance) {
    plugin = instance;
    fc = plugin.fc;
    ch = plugin.ch;
  }

  private FileCreator fc;
  private ConfigurationHelper ch;

  public void checkAccount(Player player) {
    if (!fc.getPlayer().contains(player.getName())) {
      fc.getPlayer().createSection(player.getName());
      plugin.sendConsole("Credit account created for " + player.getName() + ".");
    }
  }

  public int getAmount(Player player) {
    int amount = 0;
    checkAccount(player);
    if (fc.getPlayer().contains(player.getName() + ".Credits")) {
      try {
        amount = fc.getPlayer().getConfigurationSection(player.getName()).getInt("Credits");
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else {
      // A missing Credits key is filled with ch.getCredits() and that value is returned, so with a
      // default of 100 a new player reads 100.
      fc.getPlayer().getConfigurationSection(player.getName()).set("Credits", ch.getCredits());
      plugin.sendConsole("Credits have been added to " + player.getName() + "'s account.");
      amount = ch.getCredits();
    }
    return amount;
  }

  /**
   * Sets the balance to Amount instead of adding to it, so a player at 50 given 20 ends at 20 and
   * callers must pass the new total.
   */
  public void giveCredits(Player player, int Amount) {
    checkAccount(player);
    if (fc.getPlayer().contains(player.getName() + ".Credits")) {
      fc.getPlayer().getConfigurationSection(player.getName()).set("Credits", Amount);
    } else {
      fc.getPlayer().getConfigurationSection(player.getName()).set("Credits", ch.getCredits());
      plugin.sendConsole("Credits have been added to " + player.getName() + "'s account.");
      fc.getPlayer().getConfigurationSection(player.getName()).set("Credits", Amount);
    }
  }
}
