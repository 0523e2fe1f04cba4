// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static ScoreboardManager getScoreboardManager() {
        return server.getScoreboardManager();
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored in this stub, unlike Bukkit, where the owner becomes the
        // inventory's holder.
        return new Inventory(title, size);
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        OfflinePlayer online = server.getPlayer(name);
        return online != null ? online : () -> name;
    }
}
