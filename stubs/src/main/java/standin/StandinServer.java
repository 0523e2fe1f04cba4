// Stand-in for the Bukkit server (not Bukkit itself): the in-memory host that loads one plug-in and plays it.
package standin;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.ScoreboardManager;

/** One world, its players, the plug-in's events, commands and ticks; what happens is said as lines. */
public class StandinServer implements Server {
    private final File root;
    private final PrintStream echo;
    private final World world = new World("world", this);
    private final List<Player> players = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ServicesManager services = new ServicesManager();
    private final ScoreboardManager scoreboards = new ScoreboardManager();
    private final Map<String, Command> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** Every line said, colour codes stripped. */
    public final List<String> output = new ArrayList<>();
    /** The ledger behind the Economy service. */
    public final Map<String, Double> balances = new TreeMap<>();
    /** The description of the plug-in being built. */
    public PluginDescriptionFile loading;
    private JavaPlugin plugin;

    public StandinServer(File root, PrintStream echo) {
        this.root = root;
        this.echo = echo;
        Bukkit.setServer(this);
        // Each handler of the root logger is replaced by one that says only the raw message, so
        // levels, logger names and unformatted parameters are dropped, unlike Bukkit's console
        // log.
        Logger log = Logger.getLogger("");
        for (Handler handler : log.getHandlers()) {
            log.removeHandler(handler);
        }
        log.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                say("[log] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        // The server itself provides this Economy, a ledger that only takes deposits; on Bukkit
        // the service comes from Vault and an economy plug-in.
        Economy ledger = (name, amount) -> {
            balances.merge(name, amount, Double::sum);
            say("* " + amount + " deposited to " + name + ", balance " + balances.get(name));
        };
        services.register(Economy.class, ledger);
    }

    public File getRoot() {
        return root;
    }

    public void say(String line) {
        String plain = ChatColor.stripColor(line);
        output.add(plain);
        if (echo != null) {
            echo.println(plain);
        }
    }

    /** Builds the plug-in that the loader's plugin.yml names, and enables it. */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            loading = new PluginDescriptionFile(in);
        }
        loading.getCommands().forEach((name, aliases) -> {
            Command command = new Command(name);
            commands.put(name, command);
            aliases.forEach(alias -> commands.put(alias, command));
        });
        // The plug-in is built with its no-argument constructor and only onEnable runs; Bukkit
        // calls onLoad first.
        plugin = (JavaPlugin) Class.forName(loading.getMain(), true, loader).getDeclaredConstructor().newInstance();
        say("[log] Enabling " + loading.getName() + " v" + loading.getVersion());
        plugin.onEnable();
        return plugin;
    }

    public void disable() {
        say("[log] Disabling " + loading.getName() + " v" + loading.getVersion());
        plugin.onDisable();
    }

    public void seconds(int seconds) {
        for (int i = 0; i < seconds * 20; i++) {
            scheduler.tick();
        }
    }

    public Player join(String name) {
        // Only PlayerJoinEvent is fired, with no login events, and the join line is fixed rather
        // than taken from the event.
        Player player = new Player(this, name, new Location(world, 0, 64, 0));
        players.add(player);
        say("* " + name + " joined the server");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        // No PlayerQuitEvent is fired, unlike Bukkit.
        players.remove(player);
        say("* " + player.getName() + " left the server");
    }

    /** The player types a command line, "/label args"; a command that returns false is answered with its usage, "/name". */
    public void command(Player player, String line) {
        String[] words = line.trim().substring(1).split("\\s+");
        Command command = commands.get(words[0]);
        if (command == null) {
            player.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            // Bukkit answers a false return with the usage from plugin.yml and fires
            // PlayerCommandPreprocessEvent before dispatch; neither happens here.
            if (!plugin.onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                player.sendMessage("/" + command.getName());
            }
        } catch (Throwable t) {
            Logger.getLogger("Minecraft").log(Level.SEVERE, "Unhandled exception executing command '" + line.trim()
                    + "' in plugin " + loading.getName() + ": " + t + " at " + t.getStackTrace()[0]);
            player.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
        }
    }

    /** A click on a block, or on air when the block is null. */
    public PlayerInteractEvent interact(Player player, Action action, Block block) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, block);
        pluginManager.callEvent(event);
        return event;
    }

    public void touch(Player player, Player other) {
        pluginManager.callEvent(new PlayerInteractEntityEvent(player, other));
    }

    /** Places a sign and writes the lines that the SignChangeEvent leaves. */
    public void sign(Player player, Block block, String... lines) {
        // No BlockPlaceEvent comes before the SignChangeEvent, unlike placing a sign on Bukkit.
        block.setType(Material.SIGN_POST);
        SignChangeEvent event = new SignChangeEvent(block, player, Arrays.copyOf(lines, 4));
        for (int i = 0; i < 4; i++) {
            event.setLine(i, event.getLine(i) == null ? "" : event.getLine(i));
        }
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            Sign sign = (Sign) block.getState();
            for (int i = 0; i < 4; i++) {
                sign.setLine(i, event.getLine(i));
            }
            sign.update();
        }
    }

    public boolean breakBlock(Player player, Block block) {
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            // The block turns to air with no drops.
            block.setType(Material.AIR);
        }
        say("* " + player.getName() + (event.isCancelled() ? " could not break " : " broke ") + block.getLocation());
        return !event.isCancelled();
    }

    public boolean place(Player player, Block block, Material type) {
        Material before = block.getType();
        // The held item is not used up, as it would be in survival on Bukkit.
        block.setType(type);
        BlockPlaceEvent event = new BlockPlaceEvent(block, player);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            block.setType(before);
        }
        say("* " + player.getName() + (event.isCancelled() ? " could not place " : " placed ") + type + " at "
                + block.getLocation());
        return !event.isCancelled();
    }

    /** A click on a raw slot of the open view; unless cancelled, an item of the open inventory goes to the player's. */
    public void click(Player player, int slot) {
        Inventory inventory = player.getOpenInventory();
        if (inventory == null) {
            throw new IllegalStateException(player.getName() + " has no inventory open");
        }
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
        pluginManager.callEvent(event);
        ItemStack item = event.getCurrentItem();
        // With no cursor or click type, an uncancelled click moves the whole stack straight into
        // the player's inventory.
        if (!event.isCancelled() && item != null && slot < inventory.getSize()) {
            inventory.setItem(slot, null);
            player.getInventory().addItem(item);
        }
    }

    public String look(Player p) {
        StringBuilder out = new StringBuilder("* " + p.getName() + " at " + p.getLocation() + ", " + p.getGameMode()
                + ", health " + p.getHealth() + ", food " + p.getFoodLevel() + ", level " + p.getLevel()
                + ", flying " + p.isFlying());
        out.append("\n*   armour: ").append(Arrays.toString(p.getInventory().getArmorContents()));
        out.append("\n*   items:");
        ItemStack[] items = p.getInventory().getContents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                out.append(" ").append(i).append(" ").append(items[i]).append(";");
            }
        }
        out.append(" (holding slot ").append(p.getInventory().getHeldItemSlot()).append(")");
        out.append("\n*   effects: ").append(p.getActivePotionEffects());
        Objective side = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        out.append("\n*   sidebar: ").append(side == null ? "none" : side.getDisplayName() + " " + side.getScores());
        if (p.getOpenInventory() != null) {
            out.append("\n*   open: ").append(p.getOpenInventory().getName());
            out.append(" ").append(Arrays.toString(p.getOpenInventory().getContents()));
        }
        return out.toString();
    }

    public String look(Block block) {
        String out = "* " + block.getLocation() + ": " + block.getType();
        return block.getState() instanceof Sign ? out + " " + Arrays.toString(((Sign) block.getState()).getLines()) : out;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ServicesManager getServicesManager() {
        return services;
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return scoreboards;
    }

    @Override
    public World getWorld(String name) {
        return world.getName().equalsIgnoreCase(name) ? world : null;
    }

    /** The online player whose name is this, or else begins so. */
    @Override
    public Player getPlayer(String name) {
        // Among prefix matches Bukkit takes the name nearest in length; here the first in join
        // order wins.
        for (Player p : players) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        for (Player p : players) {
            if (p.getName().toLowerCase().startsWith(name.toLowerCase())) {
                return p;
            }
        }
        return null;
    }

    @Override
    public Player[] getOnlinePlayers() {
        return players.toArray(new Player[0]);
    }
}
