/*
 * Walks through the game itself: the lobby countdown, starting, a bomb round with its wait and
 * bomb phases, passing the potato by hitting or by /hp give, leaving mid-game, time and weather on
 * start, and stopping. The helpers start a three-player game and find the current holder or
 * another player still in the game.
 */
package me.avery246813579.HotPotato;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;

class GameTest extends PluginTestBase {

    /**
     * Three seconds is when the round test shows the first holder being picked.
     */
    Player[] game() {
        Player[] p = lobby("Bob", "Cid");
        cmd(ann, "/hp startgame");
        server.seconds(3);
        return p;
    }

    Player holder() {
        return plugin.game.playerWithPotato;
    }

    Player other(Player not) {
        return plugin.arena.inGame.stream().filter(p -> p != not).findFirst().get();
    }

    @Test
    void lobbyCountdownStartsTheGame() throws Exception {
        start();
        lobby("Bob");
        cmd(ann, "/hp start");
        assertTrue(got(ann, "You have started the lobby timer."));
        // The countdown starts at 3, so the runs at 3, 2 and 1 leave the lobby open and the fourth
        // run, at 0, starts the game.
        server.seconds(3);
        assertTrue(plugin.arena.inLobby);
        server.seconds(1);
        assertFalse(plugin.arena.inLobby);
        assertEquals(2, plugin.arena.inGame.size());
    }

    @Test
    void lobbyCountdownRestartsWithTooFewPlayers() throws Exception {
        start();
        lobby();
        cmd(ann, "/hp starttime");
        // Ann alone is below the minimum of two, so the run at 0 restarts the countdown at 3.
        server.seconds(4);
        assertTrue(got(ann, "Not enough players to start the game. The lobby timer has been restarted."));
        assertTrue(plugin.arena.inLobby);
        assertTrue(plugin.arena.inGame.isEmpty());
        assertTrue(plugin.al.canLobby);
        assertEquals(3, plugin.al.lobbyTimer);
    }

    @Test
    void startTimeNeedsToBeInTheArena() throws Exception {
        start();
        points();
        cmd(ann, "/hp starttime");
        assertTrue(got(ann, "Error starting arena timer. You are not in a arena."));
        assertFalse(plugin.al.canLobby);
    }

    @Test
    void startGameSendsEveryoneToTheArena() throws Exception {
        start();
        Player bob = lobby("Bob")[0];
        cmd(ann, "/hp startgame");
        assertFalse(plugin.arena.inLobby);
        // inGame keeps join order, and everyone is moved to the arena spawn at 20, 20 with the
        // game scoreboard.
        assertEquals(List.of(ann, bob), plugin.arena.inGame);
        assertAt(bob, 20, 20);
        assertTrue(got(bob, "You are playing Hot Potato"));
        assertSame(plugin.arenaScore.board(), bob.getScoreboard());
        cmd(ann, "/hp startgame");
        assertTrue(got(ann, "Error starting arena timer. Game in progress already."));
    }

    @Test
    void roundBlowsUpHoldersDownToOneWinner() throws Exception {
        start();
        Player[] p = lobby("Bob", "Cid");
        // Dan is on the server but not in the arena, so three play.
        Player dan = join("Dan");
        cmd(ann, "/hp startgame");
        // At two seconds no one holds the potato yet and Ann's level reads 1.
        server.seconds(2);
        assertNull(holder());
        assertEquals(1, ann.getLevel());
        server.seconds(1);
        // At three seconds a holder is picked and gets a TNT helmet, a potato, speed and a
        // broadcast.
        Player first = holder();
        assertNotNull(first);
        assertEquals(Material.TNT, helmet(first).getType());
        assertTrue(has(first, Material.POTATO_ITEM));
        assertTrue(first.getActivePotionEffects().stream().anyMatch(e -> e.getType() == PotionEffectType.SPEED));
        assertTrue(got(ann, first.getName() + " has the Potato!"));
        server.seconds(1);
        // One second on, the level reads 2, the sidebar shows Bomb Time 2 with the Wait Time line
        // gone, and a firework has been spawned.
        assertEquals(2, p[0].getLevel());
        assertEquals(2, ann.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScores()
                .get(ChatColor.GREEN + "Bomb Time:"));
        assertFalse(ann.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScores()
                .containsKey(ChatColor.GREEN + "Wait Time:"));
        assertTrue(said("* firework at"));
        // At six seconds the holder explodes, leaves inGame and goes to the spectate spawn at 30,
        // 30 without the helmet, and a new holder is picked at once.
        server.seconds(2);
        assertTrue(said("* explosion at"));
        assertTrue(got(ann, first.getName() + " has been blown up!"));
        assertFalse(plugin.arena.inGame.contains(first));
        assertAt(first, 30, 30);
        assertNull(helmet(first));
        Player second = holder();
        assertNotSame(first, second);
        assertTrue(plugin.arena.inGame.contains(second));
        Player winner = other(second);
        // Three seconds later the second holder is out and the remaining player wins.
        server.seconds(3);
        for (Player x : new Player[] { ann, p[0], p[1] }) {
            assertTrue(got(x, winner.getName() + " has won the Hot Potato game."));
            assertEquals(GameMode.SURVIVAL, x.getGameMode());
        }
        // The win message also reaches Dan, who was never in the arena, and the end of the game
        // empties the arena and goes back to the lobby state.
        assertTrue(got(dan, winner.getName() + " has won the Hot Potato game."));
        assertFalse(got(dan, "You are not in a arena."));
        assertTrue(plugin.arena.arenaPlayers.isEmpty());
        assertTrue(plugin.arena.inLobby);
    }

    @Test
    void winWithoutBroadcastStillEndsTheGame() throws Exception {
        start("broadcastOnWin: false");
        Player bob = lobby("Bob")[0];
        cmd(ann, "/hp startgame");
        // Six seconds covers the single bomb between two players; without the broadcast the game
        // still ends.
        server.seconds(6);
        assertTrue(plugin.arena.arenaPlayers.isEmpty());
        assertTrue(plugin.arena.inLobby);
        assertFalse(got(bob, "has won the Hot Potato game."));
    }

    @Test
    void aLonePlayerCannotStartTheGame() throws Exception {
        start();
        lobby();
        cmd(ann, "/hp startgame");
        assertTrue(got(ann, "You need more players before you can start the game"));
        // The refused start also takes Ann out of the arena.
        assertTrue(plugin.arena.arenaPlayers.isEmpty());
        assertTrue(plugin.arena.inLobby);
        assertTrue(plugin.arena.inGame.isEmpty());
    }

    @Test
    void leaversPassThePotatoAndTheLastOneStandingWins() throws Exception {
        start();
        game();
        Player from = holder();
        // A holder who leaves hands the potato to a player still in the game.
        cmd(from, "/hp leave");
        Player to = holder();
        assertNotSame(from, to);
        assertTrue(plugin.arena.inGame.contains(to));
        assertEquals(Material.TNT, helmet(to).getType());
        Player out = other(to);
        // With one player left the game ends at once, with that player as the winner.
        cmd(out, "/hp leave");
        assertTrue(got(to, to.getName() + " has won the Hot Potato game."));
        assertTrue(plugin.arena.arenaPlayers.isEmpty());
        server.seconds(3);
        assertFalse(said("has been blown up!"));
        // No bomb goes off afterwards, and the leaver was never sent to the spectate spawn at X
        // 30.5.
        assertNotEquals(30.5, from.getLocation().getX());
    }

    @Test
    void nightAndRainOnStart() throws Exception {
        start("nightOnStart: true", "rainOnStart: true");
        lobby("Bob");
        cmd(ann, "/hp startgame");
        assertEquals(18000, world.getTime());
        assertTrue(world.hasStorm());
    }

    @Test
    void dayAndSunOnStart() throws Exception {
        start("dayOnStart: true", "sunOnStart: true");
        // Starting from night and rain makes the change to time 0 and clear weather visible.
        world.setTime(18000);
        world.setStorm(true);
        lobby("Bob");
        cmd(ann, "/hp startgame");
        assertEquals(0, world.getTime());
        assertFalse(world.hasStorm());
    }

    @Test
    void holderPassesThePotato() throws Exception {
        start();
        game();
        Player from = holder();
        Player to = other(from);
        // A hit moves the helmet and potato from the holder to the target and announces the pass.
        server.touch(from, to);
        assertSame(to, holder());
        assertEquals(Material.TNT, helmet(to).getType());
        assertTrue(has(to, Material.POTATO_ITEM));
        assertNull(helmet(from));
        assertFalse(has(from, Material.POTATO_ITEM));
        assertTrue(got(ann, from.getName() + " has given " + to.getName() + " the Potato!"));
    }

    @Test
    void onlyTheHolderPasses() throws Exception {
        start();
        game();
        Player from = holder();
        List<Player> rest = plugin.arena.inGame.stream().filter(x -> x != from).toList();
        // Hits between non-holders, including one aimed at the holder, leave the potato where it
        // is.
        server.touch(rest.get(0), rest.get(1));
        server.touch(rest.get(0), from);
        assertSame(from, holder());
        assertNull(helmet(rest.get(0)));
        assertNull(helmet(rest.get(1)));
    }

    @Test
    void potatoOnlyGoesToPlayersInTheGame() throws Exception {
        start();
        game();
        Player from = holder();
        Player dan = join("Dan");
        server.touch(from, dan);
        assertSame(from, holder());
        assertNull(helmet(dan));
        // Three more seconds reach the six-second mark, when the first holder blows up and becomes
        // a spectator; hitting that spectator passes nothing either.
        server.seconds(3);
        Player out = from;
        Player now = holder();
        server.touch(now, out);
        assertSame(now, holder());
        assertNull(helmet(out));
    }

    @Test
    void giveHandsThePotato() throws Exception {
        start();
        game();
        // The target is neither the holder nor Ann, so the give shows up as a change of holder.
        Player to = plugin.arena.inGame.stream().filter(x -> x != holder() && x != ann).findFirst().get();
        cmd(ann, "/hp give " + to.getName());
        assertSame(to, holder());
        assertEquals(Material.TNT, helmet(to).getType());
        assertTrue(has(to, Material.POTATO_ITEM));
    }

    @Test
    void giveRefusals() throws Exception {
        start();
        // Refusals come in order: unknown player, no game running, target outside the arena, then
        // Bob lacking permission.
        cmd(ann, "/hp give Zed");
        assertTrue(got(ann, "Target Player not found"));
        Player bob = join("Bob");
        cmd(ann, "/hp give Bob");
        assertTrue(got(ann, "There is not game going on."));
        lobby();
        cmd(ann, "/hp give Bob");
        assertTrue(got(ann, "Bob is not in the arena."));
        cmd(bob, "/hp give Ann");
        assertTrue(got(bob, "You do not have access to that command"));
        assertNull(holder());
    }

    @Test
    void stopEmptiesAGameOfThree() throws Exception {
        start();
        Player[] p = game();
        // Stopping returns all three to survival and clears the helmets, the potatoes and the
        // holder.
        cmd(ann, "/hp stop");
        assertTrue(got(ann, "You have stopped the arena."));
        assertTrue(plugin.arena.arenaPlayers.isEmpty());
        assertTrue(plugin.arena.inGame.isEmpty());
        assertTrue(plugin.arena.inLobby);
        assertNull(holder());
        for (Player x : new Player[] { ann, p[0], p[1] }) {
            assertEquals(GameMode.SURVIVAL, x.getGameMode());
            assertNull(helmet(x));
            assertFalse(has(x, Material.POTATO_ITEM));
        }
        // Five more seconds pass with no explosion, so stopping also halts the round.
        server.seconds(5);
        assertFalse(said("has been blown up!"));
    }
}
