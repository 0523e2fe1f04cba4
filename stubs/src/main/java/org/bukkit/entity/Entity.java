// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Bukkit's Entity is an interface. Here it is a class that holds the location.
 */
public abstract class Entity {
    protected Location location;

    protected Entity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }
}
