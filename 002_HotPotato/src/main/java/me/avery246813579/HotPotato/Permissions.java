package me.avery246813579.HotPotato;

import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;

public class Permissions {

    private HotPotato plugin;

    public Permissions(HotPotato instance) {
        plugin = instance;
    }

    public Permission Join = new Permission("hotpotato.join");
    public Permission Leave = new Permission("hotpotato.leave");
    public Permission startGame = new Permission("hotpotato.startgame");
    public Permission startTime = new Permission("hotpotato.starttime");
    public Permission setArena = new Permission("hotpotato.setArena");
    public Permission Wand = new Permission("hotpotato.wand");
    public Permission Give = new Permission("hotpotato.give");
    public Permission Stop = new Permission("hotpotato.stop");
    public Permission Signs = new Permission("hotpotato.signs");

    public void enablePermissions() {
        PluginManager pm = plugin.getServer().getPluginManager();
        pm.addPermission(Join);
        pm.addPermission(Leave);
        pm.addPermission(setArena);
        pm.addPermission(startGame);
        pm.addPermission(startTime);
        pm.addPermission(Wand);
        pm.addPermission(Give);
        pm.addPermission(Stop);
        pm.addPermission(Signs);
    }

    public void disablePermissions() {
        PluginManager pm = plugin.getServer().getPluginManager();
        pm.removePermission(Join);
        pm.removePermission(Leave);
        pm.removePermission(setArena);
        pm.removePermission(startGame);
        pm.removePermission(startTime);
        pm.removePermission(Wand);
        pm.removePermission(Give);
        pm.removePermission(Stop);
        pm.removePermission(Signs);
    }

}
