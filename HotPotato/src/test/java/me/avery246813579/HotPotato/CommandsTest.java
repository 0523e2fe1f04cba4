/*
 * Exercises command handling: start-up and shutdown effects, the help pages, the reply to a
 * console sender, unknown subcommands and wrong argument counts, saving and teleporting to set
 * points, the set-arena permission, the disable switch and the /test command.
 */
package me.avery246813579.HotPotato;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTestBase {

    @Test
    void startUpWritesFilesAndPermissionsAndStopEmptiesTheGame() throws Exception {
        start();
        // Start-up writes the author and version lines to the server log.
        assertTrue(said("[log] [HotPotato] Plugin made by [avery246813579]"));
        assertTrue(said("[log] [HotPotato] Your current version is 1.0"));
        // All three files exist right after start-up, because FileCreator saves arena.yml and
        // player.yml as soon as it loads them.
        for (String f : new String[] { "config.yml", "arena.yml", "player.yml" }) {
            assertTrue(new File(dir.toFile(), "plugins/HotPotato/" + f).exists(), f);
        }
        assertNotNull(server.getPluginManager().getPermission("hotpotato.join"));
        Player bob = lobby("Bob")[0];
        // Disabling the plugin empties the arena, tells players the server reloaded and
        // unregisters both permissions.
        server.disable();
        assertTrue(plugin.arena.arenaPlayers.isEmpty());
        assertTrue(got(bob, "Server has reloaded"));
        assertNull(server.getPluginManager().getPermission("hotpotato.join"));
        assertNull(server.getPluginManager().getPermission("hotpotato.full"));
    }

    @Test
    void helpMenus() throws Exception {
        start();
        // Bare /hp lists the help pages; clearing the messages afterwards means the next checks
        // see only what /hp help sends.
        cmd(ann, "/hp");
        assertTrue(got(ann, "/HotPotato Help Admin - Admin help commands."));
        ann.getMessages().clear();
        cmd(ann, "/hp help");
        assertTrue(got(ann, "/HotPotato Help User - User help commands."));
        cmd(ann, "/hp help admin");
        assertTrue(got(ann, "/HotPotato Give (User) - Gives the player a potato."));
        cmd(ann, "/hp help user");
        assertTrue(got(ann, "/HotPotato Join - Joins that arena."));
        // The long /hotpotato label reaches the same handler.
        cmd(ann, "/hotpotato help setup");
        assertTrue(got(ann, "/HotPotato SetSpec - Sets the spectate spawn."));
        assertFalse(ann.getMessages().contains("/hotpotato"));
    }

    @Test
    void consoleIsToldToBeAPlayer() throws Exception {
        start();
        // This sender throws messages away, so the reply is looked for in the server output;
        // onCommand still returns true.
        CommandSender console = new CommandSender() {
            public void sendMessage(String message) {
            }

            public String getName() {
                return "CONSOLE";
            }
        };
        assertTrue(plugin.onCommand(console, null, "hp", new String[] { "join" }));
        assertTrue(said("You have to be a player to use this command."));
    }

    @Test
    void unknownSubcommandAndWrongArgumentCount() throws Exception {
        start();
        cmd(ann, "/hp dance");
        assertTrue(got(ann, "Command not registarted. Do /HotPotato for list of commands."));
        cmd(ann, "/hp join now please");
        // Index 0 holds the unknown-command reply, so each bad call adds exactly one message, with
        // the [HotPotato] prefix.
        assertEquals("[HotPotato] Incorrect agrument amount.", ann.getMessages().get(1));
        // Three arguments to join are rejected before anyone joins.
        assertTrue(plugin.arena.arenaPlayers.isEmpty());
        cmd(ann, "/hp give");
        assertEquals("[HotPotato] Incorrect agrument amount.", ann.getMessages().get(2));
    }

    @Test
    void setPointsAreSavedAndTeleportedTo() throws Exception {
        start();
        at(ann, 10, 10);
        // Lobby.X is 10 because Ann stood at 10, 10; points sets the arena spawn at 20, 20 and the
        // spectate spawn at 30, 30, in world at Y 64.
        cmd(ann, "/hp setlobby");
        assertEquals(10, file("arena.yml").getInt("Lobby.X"));
        points();
        assertEquals(20, file("arena.yml").getInt("Spawn.Z"));
        assertEquals("world", file("arena.yml").getString("Spec.World"));
        assertEquals(64, file("arena.yml").getInt("Spec.Y"));
        cmd(ann, "/hp tp lobby");
        assertAt(ann, 10, 10);
        cmd(ann, "/hp tp arena");
        assertAt(ann, 20, 20);
        cmd(ann, "/hp tp spec");
        assertAt(ann, 30, 30);
        assertTrue(got(ann, "You have teleported to the spec spawn."));
    }

    @Test
    void setPointNeedsSetArenaPermission() throws Exception {
        start();
        Player bob = join("Bob");
        cmd(bob, "/hp setlobby");
        assertTrue(got(bob, "You do not have access to that command"));
        // The refused command writes nothing to arena.yml.
        assertFalse(file("arena.yml").contains("Lobby"));
    }

    @Test
    void disableTrueFalseAndWrongWord() throws Exception {
        start();
        cmd(ann, "/hp disable true");
        assertTrue(plugin.arena.disabled);
        assertTrue(got(ann, "You have disabled this arena."));
        cmd(ann, "/hp disable maybe");
        assertTrue(got(ann, "Error. Use /Hp Disable (True | False)"));
        // A word other than true or false leaves the flag as it was.
        assertTrue(plugin.arena.disabled);
        cmd(ann, "/hp disable false");
        assertFalse(plugin.arena.disabled);
        assertTrue(got(ann, "You have enabled this arena."));
        Player bob = join("Bob");
        cmd(bob, "/hp disable true");
        // Bob lacks the permission, so the flag stays false.
        assertFalse(plugin.arena.disabled);
        assertTrue(got(bob, "You do not have access to that command"));
    }

    @Test
    void testCommandDepositsTen() throws Exception {
        start();
        cmd(ann, "/test");
        // /test deposits 10 into Ann's balance and sends her no message.
        assertEquals(10.0, server.balances.get("Ann"));
        assertTrue(ann.getMessages().isEmpty());
    }
}
