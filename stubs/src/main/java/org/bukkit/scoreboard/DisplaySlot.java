// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    SIDEBAR
}
