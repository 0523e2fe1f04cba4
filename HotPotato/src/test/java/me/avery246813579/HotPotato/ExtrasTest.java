/*
 * Covers the extra features: named maps and their spawns, voting between maps, the command
 * whitelist kept in config.yml, the set-arena permission on those commands, and per-player credits
 * stored in player.yml.
 */
package me.avery246813579.HotPotato;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ExtrasTest extends PluginTestBase {

    /**
     * Creates the map with its spawn where Ann stands at x, x, then moves her back to 0, 0 so
     * later position checks start from the origin.
     */
    void map(String name, int x) {
        at(ann, x, x);
        cmd(ann, "/hp createmap " + name);
        cmd(ann, "/hp setmapspawn " + name);
        at(ann, 0, 0);
    }

    @Test
    void createMapSetItsSpawnAndTeleport() throws Exception {
        start();
        map("Desert", 50);
        assertTrue(got(ann, "You have created a map called Desert."));
        assertTrue(got(ann, "You have set Desert's spawn point."));
        assertEquals(50, file("arena.yml").getInt("Maps.Desert.Spawn.X"));
        // A second createmap with the same name is refused.
        cmd(ann, "/hp createmap Desert");
        assertTrue(got(ann, "Map already created for that arena."));
        cmd(ann, "/hp tpmap Desert");
        assertAt(ann, 50, 50);
    }

    @Test
    void gameStartsOnTheMapWithMostVotes() throws Exception {
        start("multipleMaps: true");
        map("Desert", 50);
        map("Snow", 60);
        Player[] p = lobby("Bob", "Cid");
        // Snow gets one vote and Desert two, so getMapSpawn counts Desert 2 against Snow 1 and
        // everyone, Ann included, starts on Desert at 50, 50.
        cmd(ann, "/hp vote Snow");
        cmd(p[0], "/hp vote Desert");
        cmd(p[1], "/hp vote Desert");
        assertTrue(got(ann, "You have voted for Snow."));
        cmd(ann, "/hp startgame");
        assertAt(ann, 50, 50);
        assertAt(p[1], 50, 50);
        // Stopping the arena clears the votes.
        cmd(ann, "/hp stop");
        assertTrue(plugin.av.votes.isEmpty());
    }

    @Test
    void votesIgnoredWithoutMultipleMaps() throws Exception {
        start();
        map("Desert", 50);
        Player bob = lobby("Bob")[0];
        // With multipleMaps off, getMapSpawn returns null, and Bob lands on the arena spawn at 20,
        // 20 instead of Desert.
        cmd(bob, "/hp vote Desert");
        cmd(ann, "/hp startgame");
        assertAt(bob, 20, 20);
    }

    @Test
    void voteForUnknownMap() throws Exception {
        start("multipleMaps: true");
        map("Desert", 50);
        // Moon was never created, so vote stores nothing.
        cmd(ann, "/hp vote Moon");
        assertTrue(got(ann, "There is no map called Moon."));
        assertTrue(plugin.av.votes.isEmpty());
    }

    @Test
    void whitelistMenuAndList() throws Exception {
        start();
        cmd(ann, "/hp whitelist");
        assertTrue(got(ann, "=-=-=-= Hot Potato Whitelisting Menu =-=-=-="));
        cmd(ann, "/hp whitelist list");
        // The default whitelist is hp and hotpotato, shown comma-separated on one line.
        assertEquals("[HotPotato] hp, hotpotato", ann.getMessages().get(ann.getMessages().size() - 1));
        assertFalse(got(ann, "Command not registarted"));
    }

    @Test
    void whitelistAddAndRemoveKeptInConfig() throws Exception {
        start();
        cmd(ann, "/hp whitelist add spawn");
        assertTrue(got(ann, "You have added spawn to the whitelist!"));
        // Each change is written to config.yml at once, added names go to the end, other keys such
        // as minPlayers are kept, and reset restores the two defaults.
        assertEquals(List.of("hp", "hotpotato", "spawn"), file("config.yml").getStringList("whitelistedCommands"));
        cmd(ann, "/hp whitelist remove hp");
        assertTrue(got(ann, "You have removed hp from the whitelist!"));
        assertEquals(List.of("hotpotato", "spawn"), file("config.yml").getStringList("whitelistedCommands"));
        assertEquals(2, file("config.yml").getInt("minPlayers"));
        assertFalse(got(ann, "Incorrect agrument amount."));
        cmd(ann, "/hp whitelist reset");
        assertTrue(got(ann, "You have reset the whitelist!"));
        assertEquals(List.of("hp", "hotpotato"), file("config.yml").getStringList("whitelistedCommands"));
    }

    @Test
    void mapPointsAndWhitelistChangesNeedSetArena() throws Exception {
        start();
        map("Desert", 50);
        Player bob = join("Bob");
        at(bob, 5, 5);
        for (String line : new String[] { "/hp createmap Moon", "/hp setmapspawn Desert", "/hp tpmap Desert",
                "/hp tp arena", "/hp whitelist add spawn", "/hp whitelist remove hp", "/hp whitelist reset" }) {
            // Clearing first lets each command be checked for exactly one reply, the refusal.
            bob.getMessages().clear();
            cmd(bob, line);
            assertEquals(List.of("You do not have access to that command"), bob.getMessages(), line);
        }
        // None of the refused commands changed the file, Bob's position or the whitelist.
        assertFalse(file("arena.yml").contains("Maps.Moon"));
        assertEquals(50, file("arena.yml").getInt("Maps.Desert.Spawn.X"));
        assertEquals(5.0, bob.getLocation().getX());
        assertEquals(List.of("hp", "hotpotato"), plugin.getConfig().getStringList("whitelistedCommands"));
    }

    @Test
    void creditsStartFromDefaultAndAreKept() throws Exception {
        start("defaultCredits: 5");
        Player bob = join("Bob");
        // A new player starts with defaultCredits, written at once under Name.Credits.
        assertEquals(5, plugin.ac.getAmount(bob));
        assertEquals(5, plugin.fc.getPlayer().getInt("Bob.Credits"));
        plugin.ac.giveCredits(bob, 12);
        // After 5 and then giveCredits of 12 the amount is 12, not 17, so giving sets the value.
        assertEquals(12, plugin.ac.getAmount(bob));
        Player cid = join("Cid");
        plugin.ac.giveCredits(cid, 7);
        // Cid's 7 is already in player.yml.
        assertEquals(7, plugin.fc.getPlayer().getInt("Cid.Credits"));
    }
}
