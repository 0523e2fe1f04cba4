// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective {
    private final Scoreboard scoreboard;
    private final String name;
    private String displayName;
    private DisplaySlot slot;
    final Map<String, Score> scores = new LinkedHashMap<>();

    Objective(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = name;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Any value is kept here, null too, where Bukkit rejects a null display name.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public DisplaySlot getDisplaySlot() {
        return slot;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        for (Objective other : scoreboard.objectives.values()) {
            if (other.slot == slot) {
                other.slot = null;
            }
        }
        this.slot = slot;
    }

    public Score getScore(OfflinePlayer player) {
        return scores.computeIfAbsent(player.getName(), name -> new Score());
    }

    /** Entry name to score (stand-in). */
    public Map<String, Integer> getScores() {
        Map<String, Integer> out = new LinkedHashMap<>();
        scores.forEach((entry, score) -> out.put(entry, score.getScore()));
        return out;
    }
}
