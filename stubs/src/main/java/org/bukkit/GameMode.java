// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE
}
