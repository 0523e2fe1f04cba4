/*
 * Checks joining and leaving the arena: what a joined player receives, each reason a join is
 * refused, how a full arena makes room for a player with hotpotato.full, what leaving restores,
 * and how the last player out stops the lobby countdown. lobby puts Ann and any named players into
 * the arena.
 */
package me.avery246813579.HotPotato;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ArenaTest extends PluginTestBase {

    @Test
    void joinPutsPlayerInTheLobby() throws Exception {
        start();
        // With Ann already in, Bob makes two of three places, hence the (2/3) that both are told;
        // the lobby spawn is at 10, 10.
        Player bob = lobby("Bob")[0];
        assertEquals(2, plugin.arena.arenaPlayers.size());
        assertTrue(plugin.arena.arenaPlayers.contains(bob));
        assertAt(bob, 10, 10);
        assertEquals(GameMode.ADVENTURE, bob.getGameMode());
        // The join kit holds an emerald and a written book but no cactus.
        assertTrue(has(bob, Material.EMERALD));
        assertTrue(has(bob, Material.WRITTEN_BOOK));
        assertFalse(has(bob, Material.CACTUS));
        assertSame(plugin.arenaScore.lobbyBoard, bob.getScoreboard());
        assertTrue(got(bob, "Bob has joined the game. (2/3)"));
        assertTrue(got(ann, "Bob has joined the game. (2/3)"));
    }

    @Test
    void joinRefusedUntilEveryPointIsSet() throws Exception {
        start();
        // Points are checked in a fixed order, lobby, arena spawn and then spectate spawn, and the
        // refusal names the first one missing.
        cmd(ann, "/hp join");
        assertTrue(got(ann, "There is no Lobby Spawn point set."));
        cmd(ann, "/hp setlobby");
        cmd(ann, "/hp join");
        assertTrue(got(ann, "There is no Arena Spawn point set."));
        cmd(ann, "/hp setspawn");
        cmd(ann, "/hp join");
        assertTrue(got(ann, "There is no Spectate Spawn point set."));
        assertTrue(plugin.arena.arenaPlayers.isEmpty());
    }

    @Test
    void joinRefusedWhenDisabled() throws Exception {
        start();
        points();
        // All points are set here, so the refusal comes from the disable flag alone.
        cmd(ann, "/hp disable true");
        cmd(ann, "/hp join");
        assertTrue(got(ann, "This plugin is currently disabled."));
        assertTrue(plugin.arena.arenaPlayers.isEmpty());
    }

    @Test
    void joinRefusedDuringGameAndTwice() throws Exception {
        start();
        lobby("Bob");
        // A second join by a player already inside is refused, and the count stays at two.
        cmd(ann, "/hp join");
        assertTrue(got(ann, "You are already in this game!"));
        assertEquals(2, plugin.arena.arenaPlayers.size());
        cmd(ann, "/hp startgame");
        // join only puts Cid on the server; the command is what would add him to the arena.
        Player cid = join("Cid");
        cmd(cid, "/hp join");
        assertTrue(got(cid, "Game in progress. Try again later."));
        assertFalse(plugin.arena.arenaPlayers.contains(cid));
    }

    @Test
    void joinRefusedWithItems() throws Exception {
        start();
        points();
        Player bob = join("Bob");
        bob.getInventory().addItem(new ItemStack(Material.STONE));
        cmd(bob, "/hp join");
        assertTrue(got(bob, "You need to clear your inventory before joining."));
        assertTrue(plugin.arena.arenaPlayers.isEmpty());
        // Survival mode shows that no join changes were made before the refusal.
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());
    }

    @Test
    void fullArenaRefusesJoin() throws Exception {
        start();
        lobby("Bob", "Cid");
        // Ann, Bob and Cid fill all three places.
        Player dan = join("Dan");
        cmd(dan, "/hp join");
        assertTrue(got(dan, "Arena is full."));
        assertFalse(plugin.arena.arenaPlayers.contains(dan));
    }

    @Test
    void fullArenaKicksRandomPlayerForPremium() throws Exception {
        start();
        Player[] p = lobby("Bob", "Cid");
        Player dan = join("Dan");
        dan.addPermission("hotpotato.full");
        cmd(dan, "/hp join");
        assertTrue(plugin.arena.arenaPlayers.contains(dan));
        assertEquals(3, plugin.arena.arenaPlayers.size());
        // Exactly one of the three earlier players is told and removed, so the count stays at
        // three with Dan inside.
        long kicked = java.util.stream.Stream.of(ann, p[0], p[1])
                .filter(x -> got(x, "You have been kicked to make space for a premium member.")).count();
        assertEquals(1, kicked);
        assertEquals(1, java.util.stream.Stream.of(ann, p[0], p[1])
                .filter(x -> !plugin.arena.arenaPlayers.contains(x)).count());
    }

    @Test
    void leaveRestoresThePlayer() throws Exception {
        start();
        Player bob = lobby("Bob")[0];
        cmd(bob, "/hp leave");
        assertFalse(plugin.arena.arenaPlayers.contains(bob));
        assertTrue(got(bob, "You have left the arena."));
        // Bob goes from the lobby spawn at X 10 back to X 0, returns to survival, loses the
        // emerald and gets a scoreboard other than the lobby one.
        assertEquals(0.0, bob.getLocation().getX());
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());
        assertFalse(has(bob, Material.EMERALD));
        assertNotSame(plugin.arenaScore.lobbyBoard, bob.getScoreboard());
    }

    @Test
    void leaveWhenNotInTheArena() throws Exception {
        start();
        lobby();
        Player bob = join("Bob");
        cmd(bob, "/hp leave");
        assertTrue(got(bob, "You are not in a arena."));
        assertFalse(got(bob, "You have left the arena."));
        // Ann stays the only player.
        assertEquals(1, plugin.arena.arenaPlayers.size());
    }

    @Test
    void lastOneOutStopsTheArena() throws Exception {
        start();
        Player bob = lobby("Bob")[0];
        cmd(ann, "/hp starttime");
        cmd(bob, "/hp leave");
        assertTrue(plugin.al.canLobby);
        assertFalse(said("Arena has been stopped."));
        cmd(ann, "/hp leave");
        // Once nobody is left, counting is turned off and the timer goes back to -1, the idle
        // value LobbyTimer skips.
        assertFalse(plugin.al.canLobby);
        assertEquals(-1, plugin.al.lobbyTimer);
        assertTrue(said("Arena has been stopped."));
    }
}
