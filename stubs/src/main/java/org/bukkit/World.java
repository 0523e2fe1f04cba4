// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Firework;

import standin.StandinServer;

/** The one in-memory world: blocks, time, weather; explosions and fireworks are reported. */
public class World {
    private final String name;
    private final StandinServer server;
    private final Map<String, Block> blocks = new HashMap<>();
    private long time;
    private boolean storm, thundering;

    public World(String name, StandinServer server) {
        this.name = name;
        this.server = server;
    }

    public String getName() {
        return name;
    }

    public StandinServer server() {
        return server;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z));
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
        server.say("* time in " + name + " set to " + time);
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
        server.say("* storm in " + name + ": " + storm);
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
        server.say("* thunder in " + name + ": " + thundering);
    }

    /**
     * Nothing is destroyed and true is always returned in this stub, unlike Bukkit, which damages
     * blocks and entities and returns false when the explosion is cancelled.
     */
    public boolean createExplosion(Location loc, float power) {
        server.say("* explosion at " + loc + " (power " + power + ")");
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T extends org.bukkit.entity.Entity> T spawn(Location location, Class<T> clazz) {
        if (clazz != Firework.class) {
            throw new IllegalArgumentException("The stand-in spawns fireworks only");
        }
        return (T) new Firework(location.clone());
    }
}
