package me.avery246813579.HotPotato;

import java.util.logging.Logger;

import me.avery246813579.HotPotato.Arena.Arena;
import me.avery246813579.HotPotato.Arena.Object.ArenaCredits;
import me.avery246813579.HotPotato.Arena.Object.ArenaPerks;
import me.avery246813579.HotPotato.Arena.Object.ArenaShop;
import me.avery246813579.HotPotato.Arena.Object.ArenaSign;
import me.avery246813579.HotPotato.Listeners.BlockListener;
import me.avery246813579.HotPotato.Listeners.InventoryListener;
import me.avery246813579.HotPotato.Listeners.PositionListener;
import me.avery246813579.HotPotato.Listeners.SignListener;
import me.avery246813579.HotPotato.Util.ConfiguationHelper;
import me.avery246813579.HotPotato.Util.FileCreator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class HotPotato extends JavaPlugin {

    private Logger logger = Logger.getLogger("Minecraft");

    public ConfiguationHelper ch = new ConfiguationHelper(this);
    PositionListener ps = new PositionListener(this);
    public FileCreator fc = new FileCreator(this);
    public Arena arena = new Arena(this);
    public BlockListener bl = new BlockListener(this);
    public InventoryListener il = new InventoryListener(this);
    public ArenaShop as = new ArenaShop(this);
    public ArenaPerks ap = new ArenaPerks(this);
    public ArenaCredits ac = new ArenaCredits(this);
    public SignListener sl = new SignListener(this);

    @Override
    public void onEnable() {

        PluginManager pm = getServer().getPluginManager();
        final PluginDescriptionFile pdf = getDescription();

        pm.registerEvents(ps, this);
        pm.registerEvents(bl, this);
        pm.registerEvents(il, this);
        pm.registerEvents(arena, this);

        sendConsole("Plugin made by " + pdf.getAuthors());

        fc.configSave();

        ch.getConfig();

        shopInventory = Bukkit.createInventory(null, 9, "Hot Potato Perk Shop");

        ArenaSign.updateSigns();

    }

    public static Inventory shopInventory;

    @Override
    public void onDisable() {
        for (int i = 0; i < arena.arenaPlayers.size(); i++) {
            Player player = arena.arenaPlayers.get(i);
            arena.leave(player);
            sendHPMessage(player, "Server has reloaded. Kick players from game.s");

        }
    }

    public void sendHPMessage(Player player, String Message) {
        player.sendMessage(ChatColor.BLUE + "[" + ChatColor.GOLD + "HotPotato" + ChatColor.BLUE + "] " + ChatColor.GRAY
                + Message);
    }

    // Shows x,y,z coords of block.
    public String showBlockCoords(Location l) {
        return ChatColor.LIGHT_PURPLE + "" + l.getBlockX() + ", " + l.getBlockY() + ", " + l.getBlockZ();
    }

    // For Console messages
    public void sendConsole(String Message) {
        logger.info("[HotPotato] " + Message);
    }

    // ********************************************************
    // HotPotato Argument messages

    // Wrong argument count message send
    public void sendArgs(Player player) {
        sendHPMessage(player, "Too many arguments.");
    }

    // ********************************************************
    // Commands messages

    // Permission message send
    public void sendPermission(Player player) {
        player.sendMessage(ChatColor.DARK_RED + "You do not have access to that command");
    }

    // Players
    // Find Player message send
    public void sendPlayerError(Player player) {
        sendHPMessage(player, "Target Player not found");
    }

    public void sendPlayerOffline(Player player) {
        sendHPMessage(player, "Target Player is currently offline.");
    }

    // Find world message send
    public void sendWorld(Player player) {
        sendHPMessage(player, "Target world not found. Command cancelled.");
    }

    // If command isn't being sent by a player
    public void sendPlayer() {
        sendConsole("You have to be a player to use this command.");
    }

    // Command error being sent to console
    public void sendConsoleError(String Error) {
        sendConsole("[Error] LittleHelper: " + Error);
    }

    /**
     * Block building
     */
    private Location l1 = null;
    private Location l2 = null;

    public void setL1(Location l) {
        l1 = l;
    }

    public void setL2(Location l) {
        l2 = l;
    }

    public Location getL1() {
        return l1;
    }

    public Location getL2() {
        return l2;
    }

    // Commands Listener
    public boolean onCommand(final CommandSender sender, final Command command, final String CommandLabel,
            final String[] args) {
        final Player player = (Player) sender;

        Permissions p = new Permissions(this);

        /**
         * Commands
         */
        if (CommandLabel.equalsIgnoreCase("HotPotato") || CommandLabel.equalsIgnoreCase("HP")) {
            if (args.length == 0) {
                sendHPMessage(player, "=-=-=-= Hot Potato Help Menu =-=-=-=");
                sendHPMessage(player, ChatColor.GOLD + "/HotPotato Help Admin - " + ChatColor.GRAY
                        + "Admin help commands.");
                sendHPMessage(player, ChatColor.GOLD + "/HotPotato Help User - " + ChatColor.GRAY
                        + "User help commands.");
                sendHPMessage(player, ChatColor.GOLD + "/HotPotato Help SetUp - " + ChatColor.GRAY
                        + "Arena setup help commands.");
                sendHPMessage(player, "=-=-=-= Hot Potato Help Menu =-=-=-=");
            } else if (args.length == 1) {
                if (sender instanceof Player) {
                    if (args[0].equalsIgnoreCase("Join")) {
                        if (player.hasPermission(p.Join)) {
                            arena.joinArena(player);
                        } else {
                            sendPermission(player);
                        }
                    } else if (args[0].equalsIgnoreCase("Leave")) {
                        if (player.hasPermission(p.Leave)) {
                            arena.leave(player);
                        } else {
                            sendPermission(player);
                        }
                    } else if (args[0].equalsIgnoreCase("SetSpawn")) {
                        if (player.hasPermission(p.setArena)) {
                            arena.setSpawn(player);
                        } else {
                            sendPermission(player);
                        }
                    } else if (args[0].equalsIgnoreCase("SetLobby")) {
                        if (player.hasPermission(p.setArena)) {
                            arena.setLobby(player);
                        } else {
                            sendPermission(player);
                        }
                    } else if (args[0].equalsIgnoreCase("startGame")) {
                        if (player.hasPermission(p.startGame)) {
                            arena.startGame();
                        } else {
                            sendPermission(player);
                        }
                    } else if (args[0].equalsIgnoreCase("setSpec")) {
                        if (player.hasPermission(p.setArena)) {
                            arena.setSpec(player);
                        } else {
                            sendPermission(player);
                        }
                    } else if (args[0].equalsIgnoreCase("startTime")) {
                        if (player.hasPermission(p.setArena)) {
                            arena.startLobbyTime();
                            sendHPMessage(player, "You have started the lobby timer.");
                            sendConsole(player.getName() + " has started the arena.");
                        } else {
                            sendPermission(player);
                        }
                    } else if (args[0].equalsIgnoreCase("start")) {
                        if (player.hasPermission(p.setArena)) {
                            arena.startLobbyTime();
                            sendHPMessage(player, "You have started the lobby timer.");
                            sendConsole(player.getName() + " has started the arena.");
                        } else {
                            sendPermission(player);
                        }
                    } else if (args[0].equalsIgnoreCase("tp")) {
                        sendArgs(player);
                    } else if (args[0].equalsIgnoreCase("setArena")) {
                        if (player.hasPermission(p.setArena)) {
                            arena.setSpawn(player);
                        } else {
                            sendPermission(player);
                        }
                    } else if (args[0].equalsIgnoreCase("wand")) {
                        if (player.hasPermission(p.Wand)) {
                            ItemStack is = new ItemStack(Material.STICK);
                            player.getInventory().addItem(is);
                            sendHPMessage(player, "You have been given a arena wand.");
                        }
                    } else if (args[0].equalsIgnoreCase("Stop")) {
                        if (player.hasPermission(p.Stop)) {
                            arena.stopArena();
                            sendHPMessage(player, "You have stopped the arena.");
                        } else {
                            sendPermission(player);
                        }
                    } else if (args[0].equalsIgnoreCase("Give")) {
                        sendArgs(player);
                    } else if (args[0].equalsIgnoreCase("Help")) {
                        sendHPMessage(player, "=-=-=-= Hot Potato Help Menu =-=-=-=");
                        sendHPMessage(player, ChatColor.GOLD + "/HotPotato Help Admin - " + ChatColor.GRAY
                                + "Admin help commands.");
                        sendHPMessage(player, ChatColor.GOLD + "/HotPotato Help User - " + ChatColor.GRAY
                                + "User help commands.");
                        sendHPMessage(player, ChatColor.GOLD + "/HotPotato Help SetUp - " + ChatColor.GRAY
                                + "Arena setup help commands.");
                        sendHPMessage(player, "=-=-=-= Hot Potato Help Menu =-=-=-=");
                    } else {
                        sendHPMessage(player, "Command not registarted. Do /HotPotato for list of commands.");
                    }
                } else {
                    sendPlayer();
                }
            } else if (args.length == 2) {
                if (args[0].equalsIgnoreCase("tp")) {
                    if (args[1].equalsIgnoreCase("Lobby")) {
                        arena.lobbySpawn(player);
                        sendHPMessage(player, "You have teleported to the lobby spawn.");
                    } else if (args[1].equalsIgnoreCase("Arena")) {
                        arena.arenaSpawn(player);
                        sendHPMessage(player, "You have teleported to the arena spawn.");
                    } else if (args[1].equalsIgnoreCase("Spec")) {
                        arena.specSpawn(player);
                        sendHPMessage(player, "You have teleported to the spec spawn.");
                    }
                } else if (args[0].equalsIgnoreCase("Give")) {
                    Player tp = this.getServer().getPlayer(args[1]);
                    if (player.hasPermission(p.Give)) {
                        if (tp != null) {
                            if (!arena.arenaPlayers.isEmpty()) {
                                if (arena.inGame.contains(tp)) {
                                    arena.givePotato(tp);

                                } else {
                                    sendHPMessage(player, tp.getName() + " is not in the arena.");
                                }
                            } else {
                                sendHPMessage(player, "There is not game going on.");
                            }

                        } else {
                            sendPlayerError(player);
                        }
                    } else {
                        sendPermission(player);
                    }
                } else if (args[0].equalsIgnoreCase("Help")) {
                    if (args[1].equalsIgnoreCase("Admin")) {
                        sendHPMessage(player, "=-=-=-= Hot Potato Admin Help Menu =-=-=-=");
                        sendHPMessage(player, ChatColor.GOLD + "/HotPotato Tp (Lobby|Arena|Spec) - " + ChatColor.GRAY
                                + "Teleports you to a point in the arena.");
                        sendHPMessage(player,
                                ChatColor.GOLD + "/HotPotato Give (User) - " + ChatColor.GRAY
                                        + "Gives the player a potato.");
                        sendHPMessage(player,
                                ChatColor.GOLD + "/HotPotato Wand - " + ChatColor.GRAY
                                        + "Gives a player, a arena build wand." + ChatColor.DARK_RED + " NOT USED ATM.");
                        sendHPMessage(player,
                                ChatColor.GOLD + "/HotPotato StartTime - " + ChatColor.GRAY + "Starts the lobby timer.");
                        sendHPMessage(player,
                                ChatColor.GOLD + "/HotPotato StartGame - " + ChatColor.GRAY + "Starts a game.");
                        sendHPMessage(player, "=-=-=-= Hot Potato Admin Help Menu =-=-=-=");
                    } else if (args[1].equalsIgnoreCase("User")) {
                        sendHPMessage(player, "=-=-=-= Hot Potato User Help Menu =-=-=-=");
                        sendHPMessage(player, ChatColor.GOLD + "/HotPotato - " + ChatColor.GRAY
                                + "Brings up the Hot Potato Menu.");
                        sendHPMessage(player, ChatColor.GOLD + "/HotPotato Help - " + ChatColor.DARK_RED
                                + "Being added soon.");
                        sendHPMessage(player, ChatColor.GOLD + "/HotPotato Join - " + ChatColor.GRAY + "Joins that arena.");
                        sendHPMessage(player, ChatColor.GOLD + "/HotPotato Leave - " + ChatColor.GRAY + "Leaves a arena.");
                        sendHPMessage(player, "=-=-=-= Hot Potato User Help Menu =-=-=-=");
                    } else if (args[1].equalsIgnoreCase("Setup")) {
                        sendHPMessage(player, "=-=-=-= Hot Potato Setup Help Menu =-=-=-=");
                        sendHPMessage(player, ChatColor.GOLD + "/HotPotato SetLobby - " + ChatColor.GRAY
                                + "Sets the lobby spawn.");
                        sendHPMessage(player, ChatColor.GOLD + "/HotPotato SetSpawn - " + ChatColor.GRAY
                                + "Sets the game spawn.");
                        sendHPMessage(player, ChatColor.GOLD + "/HotPotato SetSpec - " + ChatColor.GRAY
                                + "Sets the spectate spawn.");
                        sendHPMessage(player, "=-=-=-= Hot Potato Setup Help Menu =-=-=-=");
                    }
                }
            } else {
                sendArgs(player);
            }
        }
        return false;
    }
}
