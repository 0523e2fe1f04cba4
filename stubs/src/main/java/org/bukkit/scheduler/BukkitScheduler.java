// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

/** Tasks that run on server ticks (20 a second). */
public class BukkitScheduler {
    private final Map<Integer, long[]> timing = new TreeMap<>();
    private final Map<Integer, Runnable> tasks = new TreeMap<>();
    private int nextId = 1;
    private long tick;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        timing.put(nextId, new long[] { tick + Math.max(1, delay), Math.max(1, period) });
        tasks.put(nextId, task);
        return nextId++;
    }

    public void cancelTask(int taskId) {
        timing.remove(taskId);
        tasks.remove(taskId);
    }

    /** One server tick: runs the tasks that are due. */
    public void tick() {
        tick++;
        for (Integer id : new ArrayList<>(tasks.keySet())) {
            long[] t = timing.get(id);
            if (t != null && t[0] <= tick) {
                t[0] = tick + t[1];
                try {
                    tasks.get(id).run();
                } catch (RuntimeException e) {
                    // Logs only the top stack frame; Bukkit logs the whole trace.
                    Logger.getLogger("Minecraft").log(Level.WARNING, "Task #" + id + " generated an exception: " + e
                            + " at " + e.getStackTrace()[0]);
                }
            }
        }
    }
}
