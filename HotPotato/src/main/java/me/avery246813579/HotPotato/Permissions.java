/*
 * Defines the plugin's twelve permission nodes as shared Permission objects that the plugin's
 * commands check with hasPermission. enablePermissions registers them with the server's plugin
 * manager, and disablePermissions removes the same twelve; the plugin calls these from onEnable
 * and onDisable.
 */
package me.avery246813579.HotPotato;

import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;

public class Permissions
{
  private HotPotato plugin;
  
  public Permissions(HotPotato plugin)
  {
    this.plugin = plugin;
  }
  
  /**
   * Field initializers run before the constructor body, so every node exists as soon as the object
   * is built.
   */
  public Permission Join = new Permission("hotpotato.join");
  public Permission Leave = new Permission("hotpotato.leave");
  public Permission startGame = new Permission("hotpotato.startgame");
  public Permission startTime = new Permission("hotpotato.starttime");
  public Permission setArena = new Permission("hotpotato.setArena");
  public Permission Wand = new Permission("hotpotato.wand");
  public Permission Give = new Permission("hotpotato.give");
  public Permission Stop = new Permission("hotpotato.stop");
  public Permission Signs = new Permission("hotpotato.signs");
  public Permission JoinFull = new Permission("hotpotato.full");
  public Permission Disable = new Permission("hotpotato.disable");
  public Permission OverrideAutoJoin = new Permission("hotpotato.overrideautojoin");
  
  /**
   * Bukkit rejects adding a permission name that is already registered, so this should not run
   * twice without disablePermissions in between.
   */
  public void enablePermissions()
  {
    PluginManager pm = this.plugin.getServer().getPluginManager();
    
    pm.addPermission(this.Join);
    pm.addPermission(this.Leave);
    pm.addPermission(this.setArena);
    pm.addPermission(this.startGame);
    pm.addPermission(this.startTime);
    pm.addPermission(this.Wand);
    pm.addPermission(this.Give);
    pm.addPermission(this.Stop);
    pm.addPermission(this.Signs);
    pm.addPermission(this.JoinFull);
    pm.addPermission(this.Disable);
    pm.addPermission(this.OverrideAutoJoin);
  }
  
  /**
   * Removes the same twelve objects added in enablePermissions, which frees the names for the next
   * enable.
   */
  public void disablePermissions()
  {
    PluginManager pm = this.plugin.getServer().getPluginManager();
    
    pm.removePermission(this.Join);
    pm.removePermission(this.Leave);
    pm.removePermission(this.setArena);
    pm.removePermission(this.startGame);
    pm.removePermission(this.startTime);
    pm.removePermission(this.Wand);
    pm.removePermission(this.Give);
    pm.removePermission(this.Stop);
    pm.removePermission(this.Signs);
    pm.removePermission(this.JoinFull);
    pm.removePermission(this.Disable);
    pm.removePermission(this.OverrideAutoJoin);
  }
}
