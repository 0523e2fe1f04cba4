// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit;

public enum Sound {
    ANVIL_LAND, BLAZE_BREATH, CLICK, LEVEL_UP, PORTAL_TRAVEL
}
