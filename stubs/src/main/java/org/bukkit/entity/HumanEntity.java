// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public abstract class HumanEntity extends Entity {
    protected HumanEntity(Location location) {
        super(location);
    }

    public abstract PlayerInventory getInventory();
}
