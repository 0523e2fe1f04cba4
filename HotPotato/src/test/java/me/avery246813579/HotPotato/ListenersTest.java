package me.avery246813579.HotPotato;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ListenersTest extends PluginTestBase {

    /**
     * Goes through the world field, which boot() sets, so this only works after start().
     */
    Block block(int x, int y, int z) {
        return world.getBlockAt(x, y, z);
    }

    /**
     * getState() takes a fresh snapshot, so a line written by a later update is seen. Colour codes
     * are stripped so the tests compare plain text. The cast fails on any block that is not a
     * sign.
     */
    String line(Block b, int i) {
        return ChatColor.stripColor(((Sign) b.getState()).getLine(i));
    }

    /**
     * Picks a box from (1, 60, 1) to (5, 70, 5), so x and z run 1 to 5 and y runs 60 to 70. Ann
     * gets the wand first, because the clicks only count while she holds the stick.
     */
    void selectArea() {
        cmd(ann, "/hp wand");
        server.interact(ann, Action.LEFT_CLICK_BLOCK, block(1, 60, 1));
        server.interact(ann, Action.RIGHT_CLICK_BLOCK, block(5, 70, 5));
    }

    @Test
    void wandSelectsPositionsAndSetArenaSavesThem() throws Exception {
        start();
        cmd(ann, "/hp wand");
        assertEquals(Material.STICK, ann.getItemInHand().getType());
        assertTrue(got(ann, "You have been given a arena wand."));
        server.interact(ann, Action.LEFT_CLICK_BLOCK, block(1, 60, 1));
        assertTrue(got(ann, "Position 1 set at 1, 60, 1"));
        server.interact(ann, Action.RIGHT_CLICK_BLOCK, block(5, 70, 5));
        assertTrue(got(ann, "Position 2 set at 5, 70, 5"));
        cmd(ann, "/hp setarena");
        assertTrue(got(ann, "You have set the arena."));
        // The values are read back from disk: Pos1.X is 1 from the left click and Pos2.Y is 70
        // from the right click.
        assertEquals(1, file("arena.yml").getInt("Pos1.X"));
        assertEquals(70, file("arena.yml").getInt("Pos2.Y"));
        assertEquals("world", file("arena.yml").getString("Pos1.World"));
    }

    @Test
    void wandNeedsPermissionAndTheStick() throws Exception {
        start();
        // Ann is an op but holds no stick, and Bob holds a stick but lacks the permission, so
        // neither click may set a position.
        server.interact(ann, Action.LEFT_CLICK_BLOCK, block(1, 60, 1));
        Player bob = join("Bob");
        bob.getInventory().addItem(new ItemStack(Material.STICK));
        server.interact(bob, Action.LEFT_CLICK_BLOCK, block(1, 60, 1));
        assertNull(plugin.getL1());
        assertFalse(got(ann, "Position 1"));
        assertFalse(got(bob, "Position 1"));
    }

    @Test
    void setArenaWithoutPositions() throws Exception {
        start();
        cmd(ann, "/hp setarena");
        assertTrue(got(ann, "Please select the first position."));
        cmd(ann, "/hp wand");
        server.interact(ann, Action.LEFT_CLICK_BLOCK, block(1, 60, 1));
        cmd(ann, "/hp setarena");
        assertTrue(got(ann, "Please select the second position."));
        // The failed check for the second position must not write a partial arena.
        assertFalse(file("arena.yml").contains("Pos1"));
    }

    @Test
    void protectedAreaKeepsBlocksFromPlayersWithoutSetArena() throws Exception {
        start();
        selectArea();
        cmd(ann, "/hp setarena");
        Player bob = join("Bob");
        // (3, 65, 3) is inside the box and (1, 70, 5) sits on its corner, so the edges count as
        // protected. (6, 65, 3) is one block past x = 5, so Bob may build there.
        assertFalse(server.breakBlock(bob, block(3, 65, 3)));
        assertFalse(server.place(bob, block(1, 70, 5), Material.STONE));
        assertEquals(Material.AIR, block(1, 70, 5).getType());
        assertTrue(server.place(bob, block(6, 65, 3), Material.STONE));
        Player cid = join("Cid");
        cid.addPermission("hotpotato.setArena");
        assertTrue(server.place(cid, block(3, 65, 3), Material.STONE));
        assertTrue(server.breakBlock(ann, block(3, 65, 3)));
    }

    @Test
    void protectedAreaAfterRestart() throws Exception {
        start();
        selectArea();
        cmd(ann, "/hp setarena");
        // boot() reuses the same folder, so the protection has to come back from arena.yml on
        // disk.
        server.disable();
        boot();
        Player bob = join("Bob");
        assertFalse(server.breakBlock(bob, block(3, 65, 3)));
    }

    @Test
    void joinAndLeaveSigns() throws Exception {
        start();
        // Sets the lobby, spawn and spectator points before the signs are used.
        points();
        Block join = block(1, 64, 1), leave = block(2, 64, 1);
        server.sign(ann, join, "[HotPotato]", "Join");
        assertTrue(got(ann, "Join sign has been created."));
        // Joining the lines with "|" lets one stripColor call clean all four, and the split then
        // gives them back in order.
        assertArrayEquals(new String[] { "Hot Potato", "Right Click", "to", "JOIN LOBBY" },
                ChatColor.stripColor(String.join("|", ((Sign) join.getState()).getLines())).split("\\|"));
        // The lower-case "[hotpotato]" and "leave" check that the header and sign type match
        // whatever their case.
        server.sign(ann, leave, "[hotpotato]", "leave");
        assertEquals("LEAVE GAME", line(leave, 3));
        Player bob = join("Bob");
        server.interact(bob, Action.RIGHT_CLICK_BLOCK, join);
        assertTrue(plugin.arena.arenaPlayers.contains(bob));
        server.interact(bob, Action.RIGHT_CLICK_BLOCK, leave);
        assertFalse(plugin.arena.arenaPlayers.contains(bob));
    }

    @Test
    void startTimerAndStartGameSigns() throws Exception {
        start();
        // Ann and Bob make two lobby players, which matches minPlayers 2 from start(), so
        // StartGame puts both in the game.
        lobby("Bob");
        Block timer = block(1, 64, 1), game = block(2, 64, 1);
        server.sign(ann, timer, "[HotPotato]", "StartTimer");
        server.sign(ann, game, "[HotPotato]", "StartGame");
        assertEquals("START TIMER", line(timer, 3));
        assertEquals("START GAME", line(game, 3));
        server.interact(ann, Action.RIGHT_CLICK_BLOCK, timer);
        assertTrue(plugin.al.canLobby);
        server.interact(ann, Action.RIGHT_CLICK_BLOCK, game);
        assertFalse(plugin.arena.inLobby);
        assertEquals(2, plugin.arena.inGame.size());
    }

    @Test
    void signNeedsSignsPermission() throws Exception {
        start();
        points();
        Player bob = join("Bob");
        Block b = block(1, 64, 1);
        // Without the sign permission, the text stays raw, a click joins nobody, and a JoinStatus
        // sign is never filled in after a tick.
        server.sign(bob, b, "[HotPotato]", "Join");
        assertTrue(got(bob, "You do not have access to that command"));
        assertEquals("[HotPotato]", line(b, 0));
        server.interact(bob, Action.RIGHT_CLICK_BLOCK, b);
        assertTrue(plugin.arena.arenaPlayers.isEmpty());
        server.sign(bob, block(2, 64, 1), "[HotPotato]", "JoinStatus");
        server.seconds(1);
        assertEquals("", line(block(2, 64, 1), 2));
    }

    @Test
    void joinStatusSignFollowsTheLobby() throws Exception {
        start();
        points();
        Block b = block(1, 64, 1);
        server.sign(ann, b, "[HotPotato]", "JoinStatus");
        assertTrue(got(ann, "Join status sign has been created."));
        // seconds(1) lets the scheduled refresh run. The "/3" comes from maxPlayers 3, and the
        // countdown starts from lobbyTime 3.
        server.seconds(1);
        assertEquals("Lobby", line(b, 1));
        assertEquals("0/3", line(b, 2));
        Player bob = join("Bob");
        cmd(bob, "/hp join");
        cmd(ann, "/hp join");
        cmd(ann, "/hp starttime");
        server.seconds(1);
        assertEquals("2/3", line(b, 2));
        assertEquals("Game in 3 s", line(b, 3));
        server.seconds(1);
        assertEquals("Game in 2 s", line(b, 3));
        // Breaking the sign and setting it again as a blank SIGN_POST (setType clears the lines)
        // checks that the plug-in stops writing to a sign once it is broken.
        server.breakBlock(ann, b);
        b.setType(Material.SIGN_POST);
        server.seconds(1);
        assertEquals("", line(b, 1));
    }

    @Test
    void perkShopGivesTheSpeedBoot() throws Exception {
        start();
        lobby();
        // Selects the slot holding the emerald, because the right click in the air opens the shop
        // only with that item in hand.
        ItemStack[] items = ann.getInventory().getContents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].getType() == Material.EMERALD) {
                ann.getInventory().setHeldItemSlot(i);
            }
        }
        server.interact(ann, Action.RIGHT_CLICK_AIR, null);
        assertSame(HotPotato.shopInventory, ann.getOpenInventory());
        server.click(ann, 0);
        assertTrue(has(ann, Material.IRON_BOOTS));
        // A raw slot past the shop's slots points into Ann's own inventory. 9 plus the held slot
        // therefore assumes the shop has 9 slots and aims at the emerald, which must stay a single
        // emerald.
        server.click(ann, 9 + ann.getInventory().getHeldItemSlot());
        assertEquals(1, Arrays.stream(ann.getInventory().getContents())
                .filter(i -> i != null && i.getType() == Material.EMERALD).count());
        assertEquals("Speed Boot III", HotPotato.shopInventory.getItem(0).getItemMeta().getDisplayName());
    }
}
