// Stand-in for the Bukkit server (not Bukkit itself): its console, which loads a plug-in jar and reads one action a line.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public final class Console {
    private final StandinServer server;
    private final World world;

    private Console(StandinServer server) {
        this.server = server;
        this.world = server.getWorld("world");
    }

    /**
     * A Bukkit server loads every jar in its plugins folder. This loads only the one jar named on
     * the command line, then plays scripted actions from standard input until "stop" or the end of
     * input.
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar bukkit-standin.jar PLUGIN.jar < actions");
            System.exit(2);
        }
        StandinServer server = new StandinServer(new File("."), System.out);
        URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() },
                Console.class.getClassLoader());
        server.load(loader);
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            line = line.replaceAll("#.*", "").trim();
            if (line.equals("stop")) {
                break;
            }
            if (!line.isEmpty()) {
                server.say("> " + line);
                try {
                    console.run(line);
                } catch (RuntimeException e) {
                    server.say("? " + e);
                }
            }
        }
        server.disable();
    }

    private Player player(String name) {
        for (Player p : server.getOnlinePlayers()) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        throw new IllegalArgumentException(name + " is not online");
    }

    private Block block(String[] w, int at) {
        return world.getBlockAt(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
    }

    private static ItemStack item(String material) {
        return new ItemStack(Material.valueOf(material.toUpperCase()));
    }

    private void run(String line) {
        String[] w = line.split("\\s+");
        switch (w[0]) {
        case "join":
            server.join(w[1]);
            return;
        case "op":
            player(w[1]).setOp(true);
            return;
        case "perm":
            player(w[1]).addPermission(w[2]);
            return;
        case "wait":
            server.seconds(Integer.parseInt(w[1]));
            return;
        case "quit":
            server.quit(player(w[1]));
            return;
        case "look":
            if (w.length == 4) {
                server.say(server.look(block(w, 1)));
                return;
            }
            break;
        default:
        }
        Player p = player(w[0]);
        if (w[1].startsWith("/")) {
            server.command(p, line.substring(line.indexOf('/')));
            return;
        }
        switch (w[1]) {
        case "at":
            p.setLocation(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
            break;
        case "hold":
            p.getInventory().setItemInHand(item(w[2]));
            break;
        case "give":
            p.getInventory().addItem(item(w[2]));
            break;
        case "slot":
            p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
            break;
        case "left":
            server.interact(p, Action.LEFT_CLICK_BLOCK, block(w, 2));
            break;
        case "right":
            server.interact(p, w.length > 2 ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR, w.length > 2 ? block(w, 2) : null);
            break;
        case "sign":
            server.sign(p, block(w, 2), line.split("\\s+", 6)[5].split("\\|", -1));
            break;
        case "break":
            server.breakBlock(p, block(w, 2));
            break;
        case "place":
            server.place(p, block(w, 2), Material.valueOf(w[5].toUpperCase()));
            break;
        case "touch":
            server.touch(p, player(w[2]));
            break;
        case "click":
            server.click(p, Integer.parseInt(w[2]));
            break;
        case "look":
            server.say(server.look(p));
            break;
        default:
            throw new IllegalArgumentException("unknown action: " + line);
        }
    }
}
