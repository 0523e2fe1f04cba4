package me.avery246813579.HotPotato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import me.avery246813579.HotPotato.Arena.ArenaSign;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.io.TempDir;

import standin.StandinServer;

abstract class PluginTestBase {
    /**
     * JUnit gives each test a fresh folder, so saved files never carry over between tests, but a
     * restart within one test keeps them.
     */
    @TempDir
    Path dir;
    StandinServer server;
    HotPotato plugin;
    World world;
    Player ann;

    /** Settings for a quick game, plus extra lines; Ann is an op. */
    void start(String... extra) throws Exception {
        Path config = dir.resolve("plugins/HotPotato/config.yml");
        Files.createDirectories(config.getParent());
        // With no extra lines, String.join gives an empty string, so the file just ends in a blank
        // line. Each extra line, such as "key: 1", is added after the fixed settings.
        Files.writeString(config, "minPlayers: 2\nlobbyTime: 3\ngameWait: 2\nblowUpTime: 2\nmaxPlayers: 3\n"
                + String.join("\n", extra) + "\n");
        boot();
        ann = join("Ann");
        ann.setOp(true);
    }

    void boot() throws Exception {
        // The sign list is static and outlives each server, so it is cleared to keep signs from an
        // earlier test or run out of the new plug-in.
        ArenaSign.signs.clear();
        server = new StandinServer(dir.toFile(), null);
        plugin = (HotPotato) server.load(getClass().getClassLoader());
        world = server.getWorld("world");
    }

    Player join(String name) {
        Player p = server.join(name);
        // Every joined player gets only the join and leave permissions. A test adds any others
        // itself.
        p.addPermission("hotpotato.join");
        p.addPermission("hotpotato.leave");
        return p;
    }

    void at(Player p, int x, int z) {
        // The height is fixed at 64, so only x and z vary between points.
        p.setLocation(new Location(world, x, 64, z));
    }

    /** Lobby at x 10, arena spawn at 20, spectator spawn at 30. */
    void points() {
        at(ann, 10, 10);
        cmd(ann, "/hp setlobby");
        at(ann, 20, 20);
        cmd(ann, "/hp setspawn");
        at(ann, 30, 30);
        cmd(ann, "/hp setspec");
        at(ann, 0, 0);
    }

    /** Sets the points and joins Ann and the named players. */
    Player[] lobby(String... names) {
        points();
        cmd(ann, "/hp join");
        Player[] out = Arrays.stream(names).map(this::join).toArray(Player[]::new);
        for (Player p : out) {
            cmd(p, "/hp join");
        }
        return out;
    }

    void cmd(Player p, String line) {
        server.command(p, line);
    }

    boolean got(Player p, String text) {
        return p.getMessages().stream().anyMatch(m -> m.contains(text));
    }

    boolean said(String text) {
        return server.output.stream().anyMatch(m -> m.contains(text));
    }

    boolean has(Player p, Material type) {
        return Arrays.stream(p.getInventory().getContents()).anyMatch(i -> i != null && i.getType() == type);
    }

    ItemStack helmet(Player p) {
        return p.getInventory().getHelmet();
    }

    void assertAt(Player p, int x, int z) {
        // Expects the centre of the block: for example, a player sent to the block at 10, 10
        // should stand at 10.5, 10.5.
        assertEquals(x + 0.5, p.getLocation().getX());
        assertEquals(z + 0.5, p.getLocation().getZ());
    }

    YamlConfiguration file(String name) {
        // Reads the file from disk on each call, so it shows what was saved, not what the plug-in
        // holds in memory.
        return YamlConfiguration.loadConfiguration(new File(dir.toFile(), "plugins/HotPotato/" + name));
    }
}
