/*
 * Runs a Bukkit plugin for a hot-potato minigame. It builds one instance of each game component,
 * and every component shares this plugin object. It routes the /HotPotato command (alias HP) to
 * those components. onEnable registers five event listeners, starts three one-second repeating
 * timers and keeps their task ids on the game and lobby objects, loads configuration, creates the
 * shop inventory, registers permissions and looks up a Vault economy. onDisable removes every
 * arena player, unregisters the permissions and cancels the tasks by their stored ids. onCommand
 * branches on the argument count and the first argument and checks permission nodes from
 * Permissions before calling arena, lobby, position, vote, whitelist or game methods.
 */
package me.avery246813579.HotPotato;

import java.util.ArrayList;
import java.util.logging.Logger;

import me.avery246813579.HotPotato.Arena.Arena;
import me.avery246813579.HotPotato.Arena.ArenaCredits;
import me.avery246813579.HotPotato.Arena.ArenaFireworks;
import me.avery246813579.HotPotato.Arena.ArenaLobby;
import me.avery246813579.HotPotato.Arena.ArenaPerks;
import me.avery246813579.HotPotato.Arena.ArenaPlayer;
import me.avery246813579.HotPotato.Arena.ArenaPositions;
import me.avery246813579.HotPotato.Arena.ArenaShop;
import me.avery246813579.HotPotato.Arena.ArenaSign;
import me.avery246813579.HotPotato.Arena.ArenaVote;
import me.avery246813579.HotPotato.Arena.Game;
import me.avery246813579.HotPotato.Arena.Object.ArenaBooks;
import me.avery246813579.HotPotato.Arena.Object.ArenaMessages;
import me.avery246813579.HotPotato.Arena.Object.ArenaScoreboard;
import me.avery246813579.HotPotato.Arena.Timers.BombTimer;
import me.avery246813579.HotPotato.Arena.Timers.GameTimer;
import me.avery246813579.HotPotato.Arena.Timers.LobbyTimer;
import me.avery246813579.HotPotato.Listeners.BlockListener;
import me.avery246813579.HotPotato.Listeners.GameListener;
import me.avery246813579.HotPotato.Listeners.InventoryListener;
import me.avery246813579.HotPotato.Listeners.PositionListener;
import me.avery246813579.HotPotato.Listeners.SignListener;
import me.avery246813579.HotPotato.Util.ConfigurationHelper;
import me.avery246813579.HotPotato.Util.FileCreator;
import me.avery246813579.HotPotato.Util.Whitelist;

import net.milkbowl.vault.economy.Economy;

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
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class HotPotato extends JavaPlugin {
  /**
   * Console output goes through the server's "Minecraft" logger, and sendConsole is the only
   * method here that writes to it.
   */
  private Logger logger = Logger.getLogger("Minecraft");
  
  /**
   * Static, so other code can reach it as HotPotato.shopInventory without a plugin reference; it
   * is null until onEnable creates it.
   */
  public static Inventory shopInventory;
  /**
   * Set by setupEconomy at the end of onEnable, and stays null when no Vault economy provider is
   * registered.
   */
  public Economy economy = null;
  
  /**
   * Each component receives this plugin in its constructor and can reach the others through these
   * public fields; they are built in declaration order when the plugin object is constructed,
   * before onEnable runs.
   */
  public ConfigurationHelper ch = new ConfigurationHelper(this);
  /**
   * Package-private, unlike its neighbours; it is one of the five listeners registered in
   * onEnable.
   */
  PositionListener ps = new PositionListener(this);
  public FileCreator fc = new FileCreator(this);
  public Arena arena = new Arena(this);
  public BlockListener bl = new BlockListener(this);
  public InventoryListener il = new InventoryListener(this);
  public ArenaShop as = new ArenaShop(this);
  public ArenaPerks ap = new ArenaPerks(this);
  public ArenaCredits ac = new ArenaCredits(this);
  public SignListener sl = new SignListener(this);
  public Permissions p = new Permissions(this);
  public ArenaPlayer arenaplayer = new ArenaPlayer(this);
  public ArenaLobby al = new ArenaLobby(this);
  public ArenaBooks ab = new ArenaBooks(this);
  public Game game = new Game(this);
  public ArenaPositions arenaPositions = new ArenaPositions(this);
  public ArenaFireworks af = new ArenaFireworks(this);
  public GameListener gl = new GameListener(this);
  public ArenaMessages am = new ArenaMessages(this);
  public ArenaVote av = new ArenaVote(this);
  public ArenaScoreboard arenaScore = new ArenaScoreboard(this);
  /**
   * Private, so whitelist actions are reached only through the Whitelist branch of onCommand.
   */
  private Whitelist whitelist = new Whitelist(this);
  public ArenaSign arenaSign = new ArenaSign(this);
  
  public void onEnable()
  {
    PluginManager pm = getServer().getPluginManager();
    PluginDescriptionFile pdf = getDescription();
    

    // A listener receives events only after registration; these five are the position, block,
    // sign, game and inventory listeners built above.
    pm.registerEvents(this.ps, this);
    pm.registerEvents(this.bl, this);
    pm.registerEvents(this.sl, this);
    pm.registerEvents(this.gl, this);
    pm.registerEvents(this.il, this);
    
    // Startup banner; authors, website and version are read from plugin.yml through the
    // description file.
    sendConsole("Plugin made by " + pdf.getAuthors());
    sendConsole("Northwind Studio Made it - Visit at - " + pdf.getWebsite());
    sendConsole("Your current version is " + pdf.getVersion());
    // Each timer runs on the main thread every 20 ticks, about one second, after a first delay of
    // 20 ticks; the returned task ids are stored on game and al so onDisable can cancel exactly
    // these tasks.
    this.game.blowUp = getServer().getScheduler().scheduleSyncRepeatingTask(this, new BombTimer(this), 20L, 20L);
    this.game.waitLoop = getServer().getScheduler().scheduleSyncRepeatingTask(this, new GameTimer(this), 20L, 20L);
    this.al.lobby = getServer().getScheduler().scheduleSyncRepeatingTask(this, new LobbyTimer(this), 20L, 20L);
    
    // These calls run after scheduling, but sync tasks only fire on a later tick of the main
    // thread, so this setup finishes before any timer runs.
    fc.configSave();
    bl.protectArea();
    ch.getConfig();
    // A nine-slot, one-row inventory with no holder, kept in the static field.
    shopInventory = Bukkit.createInventory(null, 9, "Hot Potato Perk Shop");
    p.enablePermissions();
    // The boolean result is ignored; without a provider, economy simply stays null.
    setupEconomy();
  }
  
  public void onDisable()
  {
    this.game.canBlowup = false; // players who leave now pass no potato and win nothing
    // Walks a copy of arena.arenaPlayers, so any change leave makes to the original list cannot
    // break the loop.
    for (Player player : new ArrayList<Player>(this.arena.arenaPlayers))
    {
      this.arena.leave(player);
      sendHPMessage(player, "Server has reloaded. Kick players from game.s");
    }
    // Removes the twelve permission nodes registered in onEnable.
    p.disablePermissions();
    

    // Cancels the three timers started in onEnable, plus al.hunger, whose id this class never
    // sets.
    getServer().getScheduler().cancelTask(this.game.waitLoop);
    getServer().getScheduler().cancelTask(this.game.blowUp);
    getServer().getScheduler().cancelTask(this.al.lobby);
    getServer().getScheduler().cancelTask(this.al.hunger);
  }
  
  /**
   * Prefixes each player message with a blue-bracketed gold tag and shows the text in gray, e.g.
   * "[HotPotato] You have stopped the arena."
   */
  public void sendHPMessage(Player player, String Message)
  {
    player.sendMessage(ChatColor.BLUE + "[" + ChatColor.GOLD + "HotPotato" + ChatColor.BLUE + "] " + ChatColor.GRAY + Message);
  }
  
  /**
   * The leading empty string makes the whole + chain string concatenation, so the colour and the
   * ints are appended as text; block coordinates are floored, so x 10.7, y 64.0, z -3.2 gives "10,
   * 64, -4" in light purple.
   */
  public String showBlockCoords(Location l)
  {
    return "" + ChatColor.LIGHT_PURPLE + l.getBlockX() + ", " + l.getBlockY() + ", " + l.getBlockZ();
  }
  
  /**
   * Logs at INFO level with a "[HotPotato] " prefix.
   */
  public void sendConsole(String Message)
  {
    this.logger.info("[HotPotato] " + Message);
  }
  
  /**
   * These are the standard replies; each goes through sendHPMessage except sendPermission, which
   * sends a plain dark-red line with no tag.
   */
  public void sendArgs(Player player)
  {
    sendHPMessage(player, "Incorrect agrument amount.");
  }
  
  public void sendPermission(Player player)
  {
    player.sendMessage(ChatColor.DARK_RED + "You do not have access to that command");
  }
  
  public void sendPlayerError(Player player)
  {
    sendHPMessage(player, "Target Player not found");
  }
  
  public void sendPlayerOffline(Player player)
  {
    sendHPMessage(player, "Target Player is currently offline.");
  }
  
  public void sendWorld(Player player)
  {
    sendHPMessage(player, "Target world not found. Command cancelled.");
  }
  
  /**
   * Goes to the console log, not to a player, since it is used when the sender is not a player.
   */
  public void sendPlayer()
  {
    sendConsole("You have to be a player to use this command.");
  }
  
  /**
   * Because sendConsole adds its own prefix, the log line reads "[HotPotato] [Error] HotPotato:
   * <text>".
   */
  public void sendConsoleError(String Error)
  {
    sendConsole("[Error] HotPotato: " + Error);
  }
  
  /**
   * Two stored locations, null until setL1 or setL2 is called; the getters return whatever was
   * last set, including null.
   */
  private Location l1 = null;
  private Location l2 = null;
  
  public void setL1(Location l)
  {
    this.l1 = l;
  }
  
  public void setL2(Location l)
  {
    this.l2 = l;
  }
  
  public Location getL1()
  {
    return this.l1;
  }
  
  public Location getL2()
  {
    return this.l2;
  }
	
  /**
   * Always returns true, so Bukkit never prints the command's usage text. Only players are served.
   * The alias used is compared, so only "Test", "HotPotato" and "HP" do anything here. Zero
   * arguments shows the help menu, one runs a single-word action, and two runs an action with a
   * value. More than two matters only for Whitelist, and a separate block after the count branches
   * handles every Whitelist form.
   */
  public boolean onCommand(CommandSender sender, Command command, String CommandLabel, String[] args)
  {
    if (!(sender instanceof Player))
    {
      sendPlayer();
      return true;
    }
    Player player = (Player)sender;
    if (CommandLabel.equalsIgnoreCase("Test"))
    {
      this.economy.depositPlayer(player.getName(), 10.0D);
    }
    if (CommandLabel.equalsIgnoreCase("HotPotato") || CommandLabel.equalsIgnoreCase("HP"))
    {
      // With no arguments the same menu as "Help" is shown.
      if (args.length == 0)
      {
        sendHPMessage(player, "=-=-=-= Hot Potato Help Menu =-=-=-=");
        sendHPMessage(player, ChatColor.GOLD + "/HotPotato Help Admin - " + ChatColor.GRAY + "Admin help commands.");
        sendHPMessage(player, ChatColor.GOLD + "/HotPotato Help User - " + ChatColor.GRAY + "User help commands.");
        sendHPMessage(player, ChatColor.GOLD + "/HotPotato Help SetUp - " + ChatColor.GRAY + "Arena setup help commands.");
        sendHPMessage(player, "=-=-=-= Hot Potato Help Menu =-=-=-=");
      }
      else if (args.length == 1)
      {
        if ((sender instanceof Player))
        {

          // Each single-word action checks its own permission node first and gives the shared
          // no-access reply when the node is missing.
          if (args[0].equalsIgnoreCase("Join"))
          {
            if (player.hasPermission(p.Join))
            {
              this.al.joinArena(player);
            }
            else
            {
              sendPermission(player);
            }
          }
          else if (args[0].equalsIgnoreCase("Leave"))
          {
            if (player.hasPermission(p.Leave))
            {
              this.arena.leave(player);
            }
            else
            {
              sendPermission(player);
            }
          }
          else if (args[0].equalsIgnoreCase("SetSpawn"))
          {
            if (player.hasPermission(p.setArena))
            {
              this.arenaPositions.setSpawn(player);
            }
            else
            {
              sendPermission(player);
            }
          }
          else if (args[0].equalsIgnoreCase("SetLobby"))
          {
            if (player.hasPermission(p.setArena))
            {
              this.arenaPositions.setLobby(player);
            }
            else
            {
              sendPermission(player);
            }
          }
          else if (args[0].equalsIgnoreCase("startGame"))
          {
            if (player.hasPermission(p.startGame))
            {
              this.am.startGame(player);
            }
            else
            {
              sendPermission(player);
            }
          }
          else if (args[0].equalsIgnoreCase("setSpec"))
          {
            if (player.hasPermission(p.setArena))
            {
              this.arenaPositions.setSpec(player);
            }
            else
            {
              sendPermission(player);
            }
          }
          else if (args[0].equalsIgnoreCase("startTime"))
          {
            if (player.hasPermission(p.startTime))
            {
              this.am.startTimer(player);
              sendHPMessage(player, "You have started the lobby timer.");
            }
            else
            {
              sendPermission(player);
            }
          }
          else if (args[0].equalsIgnoreCase("start"))
          {
            if (player.hasPermission(p.setArena))
            {
              this.am.startTimer(player);
              sendHPMessage(player, "You have started the lobby timer.");
              sendConsole(player.getName() + " has started the arena.");
            }
            else
            {
              sendPermission(player);
            }
          }
          else if (args[0].equalsIgnoreCase("tp"))
          {
            // tp, Disable and Give need a second argument, so with one they only get the
            // wrong-argument-count reply.
            sendArgs(player);
          }
          else if (args[0].equalsIgnoreCase("setArena"))
          {
            if (player.hasPermission(p.setArena))
            {
              this.arena.setArena(player);
            }
            else
            {
              sendPermission(player);
            }
          }
          else if (args[0].equalsIgnoreCase("wand"))
          {
            // Hands out a plain stick; a player without the node gets no reply at all.
            if (player.hasPermission(p.Wand))
            {
              ItemStack is = new ItemStack(Material.STICK);
              player.getInventory().addItem(is);
              sendHPMessage(player, "You have been given a arena wand.");
            }
          }
          else if (args[0].equalsIgnoreCase("Stop"))
          {
            if (player.hasPermission(p.Stop))
            {
              this.game.stopArena();
              sendHPMessage(player, "You have stopped the arena.");
            }
            else
            {
              sendPermission(player);
            }
          }
          else if (args[0].equalsIgnoreCase("Disable"))
          {
            sendArgs(player);
          }
          else if (args[0].equalsIgnoreCase("Give"))
          {
            sendArgs(player);
          }
          else if (args[0].equalsIgnoreCase("Help"))
          {
            sendHPMessage(player, "=-=-=-= Hot Potato Help Menu =-=-=-=");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato Help Admin - " + ChatColor.GRAY + "Admin help commands.");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato Help User - " + ChatColor.GRAY + "User help commands.");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato Help SetUp - " + ChatColor.GRAY + "Arena setup help commands.");
            sendHPMessage(player, "=-=-=-= Hot Potato Help Menu =-=-=-=");
          }
          else if (!args[0].equalsIgnoreCase("Whitelist"))
          {
            sendHPMessage(player, "Command not registarted. Do /HotPotato for list of commands.");
          }
        }
        else
        {
          sendPlayer();
        }
      }
      else if (args.length == 2)
      {
        // The map and teleport actions all need the setArena node; checking it once here returns
        // before any of them can run, while Vote has no permission check.
        if ((args[0].equalsIgnoreCase("tpMap") || args[0].equalsIgnoreCase("createMap") || args[0].equalsIgnoreCase("setMapSpawn")
            || args[0].equalsIgnoreCase("tp")) && !player.hasPermission(p.setArena))
        {
          sendPermission(player);
          return true;
        }
        // These four are separate ifs rather than one chain, but args[0] holds one value, so at
        // most one of them, and none of the tp/Give/Help/Disable chain below, can match.
        if (args[0].equalsIgnoreCase("Vote"))
        {
          String map = args[1];
          this.av.vote(player, map);
        }
        if (args[0].equalsIgnoreCase("tpMap"))
        {
          String map = args[1];
          // An unknown map name gives null, and the command then ends with no reply.
          Location mapSpawn = this.arenaPositions.getMapSpawn(map);
          if (mapSpawn != null)
            this.arenaPositions.teleport(player, mapSpawn);
        }
        if (args[0].equalsIgnoreCase("createMap"))
        {
          String map = args[1];
          this.arenaPositions.createMap(player, map);
        }
        if (args[0].equalsIgnoreCase("setMapSpawn"))
        {
          String map = args[1];
          this.arenaPositions.setMapSpawn(player, map);
        }
        // A place name other than Lobby, Arena or Spec does nothing.
        if (args[0].equalsIgnoreCase("tp"))
        {
          if (args[1].equalsIgnoreCase("Lobby"))
          {
            this.arenaPositions.lobbySpawn(player);
            sendHPMessage(player, "You have teleported to the lobby spawn.");
          }
          else if (args[1].equalsIgnoreCase("Arena"))
          {
            this.arenaPositions.arenaSpawn(player);
            sendHPMessage(player, "You have teleported to the arena spawn.");
          }
          else if (args[1].equalsIgnoreCase("Spec"))
          {
            this.arenaPositions.specSpawn(player);
            sendHPMessage(player, "You have teleported to the spec spawn.");
          }
        }
        else if (args[0].equalsIgnoreCase("Give"))
        {
          // The target is looked up before the permission check but is used only once the sender
          // holds the Give node; the potato is passed only while the arena has players and the
          // target is in inGame, so "/hp give <name>" with an empty arena replies that no game is
          // going on.
          Player target = getServer().getPlayer(args[1]);
          if (player.hasPermission(p.Give))
          {
            if (target != null)
            {
              if (!this.arena.arenaPlayers.isEmpty())
              {
                if (this.arena.inGame.contains(target))
                {
                  this.game.potatoPlayer(target, player, true);
                }
                else
                {
                  sendHPMessage(player, target.getName() + " is not in the arena.");
                }
              }
              else
              {
                sendHPMessage(player, "There is not game going on.");
              }
            }
            else {
              sendPlayerError(player);
            }
          }
          else {
            sendPermission(player);
          }
        }
        else if (args[0].equalsIgnoreCase("Help"))
        {
          // A help topic other than Admin, User or Setup sends nothing.
          if (args[1].equalsIgnoreCase("Admin"))
          {
            sendHPMessage(player, "=-=-=-= Hot Potato Admin Help Menu =-=-=-=");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato Tp (Lobby|Arena|Spec) - " + ChatColor.GRAY + "Teleports you to a point in the arena.");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato Give (User) - " + ChatColor.GRAY + "Gives the player a potato.");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato Start - " + ChatColor.GRAY + "Starts the lobby timer.");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato StartTime - " + ChatColor.GRAY + "Starts the lobby timer.");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato StartGame - " + ChatColor.GRAY + "Starts a game.");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato Whitelist - " + ChatColor.GRAY + "Bring up the whitelist help menu.");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato Disable (True | False) - " + ChatColor.GRAY + "Disables a arena.");
            sendHPMessage(player, "=-=-=-= Hot Potato Admin Help Menu =-=-=-=");
          }
          else if (args[1].equalsIgnoreCase("User"))
          {
            sendHPMessage(player, "=-=-=-= Hot Potato User Help Menu =-=-=-=");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato - " + ChatColor.GRAY + "Brings up the Hot Potato Menu.");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato Help - " + ChatColor.DARK_RED + "Being added soon.");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato Join - " + ChatColor.GRAY + "Joins that arena.");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato Leave - " + ChatColor.GRAY + "Leaves a arena.");
            sendHPMessage(player, "=-=-=-= Hot Potato User Help Menu =-=-=-=");
          }
          else if (args[1].equalsIgnoreCase("Setup"))
          {
            sendHPMessage(player, "=-=-=-= Hot Potato Setup Help Menu =-=-=-=");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato SetLobby - " + ChatColor.GRAY + "Sets the lobby spawn.");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato SetSpawn - " + ChatColor.GRAY + "Sets the game spawn.");
            sendHPMessage(player, ChatColor.GOLD + "/HotPotato SetSpec - " + ChatColor.GRAY + "Sets the spectate spawn.");
            sendHPMessage(player, "=-=-=-= Hot Potato Setup Help Menu =-=-=-=");
          }
        }
        else if (args[0].equalsIgnoreCase("Disable"))
        {
          // True and False each check the Disable node; any other word shows the usage hint only
          // to holders of the node, and others get the no-access reply.
          if (args[1].equalsIgnoreCase("True"))
          {
            if (player.hasPermission(p.Disable))
            {
              this.arena.setDisabled(true);
              sendHPMessage(player, "You have disabled this arena.");
            }
            else
            {
              sendPermission(player);
            }
          }
          else if (args[1].equalsIgnoreCase("False"))
          {
            if (player.hasPermission(p.Disable))
            {
              this.arena.setDisabled(false);
              sendHPMessage(player, "You have enabled this arena.");
            }
            else
            {
              sendPermission(player);
            }
          }
          else if (player.hasPermission(p.Disable))
          {
            sendHPMessage(player, "Error. Use /Hp Disable (True | False)");
          }
          else
          {
            sendPermission(player);
          }
        }
      }
      else if (!args[0].equalsIgnoreCase("Whitelist"))
      {
        // Three or more arguments give the argument-count reply unless the first is Whitelist.
        sendArgs(player);
      }
      // Runs after the count branches and handles Whitelist with one, two or three arguments; four
      // or more do nothing, and a two-argument word other than List or Reset is ignored.
      if (args.length > 0 && args[0].equalsIgnoreCase("Whitelist"))
      {
        if (args.length == 1)
        {
          sendHPMessage(player, "=-=-=-= Hot Potato Whitelisting Menu =-=-=-=");
          sendHPMessage(player, ChatColor.GOLD + "/HP Whitelist - " + ChatColor.GRAY + "Bring up the whitelist help menu.");
          sendHPMessage(player, ChatColor.GOLD + "/HP Whitelist List - " + ChatColor.GRAY + "Lists the Whitelisted Commands.");
          sendHPMessage(player, ChatColor.GOLD + "/HP Whitelist Add - " + ChatColor.GRAY + "Adds a command to the whitelisted commands.");
          sendHPMessage(player, ChatColor.GOLD + "/HP Whitelist Remove - " + ChatColor.GRAY + "Removes a command from the whitelisted commands.");
          sendHPMessage(player, ChatColor.GOLD + "/HP Whitelist Reset - " + ChatColor.GRAY + "Resets the config list.");
          sendHPMessage(player, "=-=-=-= Hot Potato Whitelisting Menu =-=-=-=");
        }
        else if (args.length == 2)
        {
          if (args[1].equalsIgnoreCase("List"))
          {
            // List needs no permission, while Reset, Add and Remove all need the setArena node.
            this.whitelist.listWhitelist(player);
          }
          else if (args[1].equalsIgnoreCase("Reset"))
          {
            if (player.hasPermission(p.setArena))
            {
              this.whitelist.resetWhitelist(player);
            }
            else
            {
              sendPermission(player);
            }
          }
        }
        else if (args.length == 3)
        {
          if (!player.hasPermission(p.setArena))
          {
            sendPermission(player);
          }
          else if (args[1].equalsIgnoreCase("Add"))
          {
            this.whitelist.addWhitelist(player, args[2]);
          }
          else if (args[1].equalsIgnoreCase("Remove"))
          {
            this.whitelist.removeWhitelist(player, args[2]);
          }
        }
      }
    }
    return true;
  }
  
  private boolean setupEconomy()
  {
    // Asks the Bukkit services manager for a registered Vault Economy provider; the method returns
    // true only when one was found and stored in economy.
    RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
    if (economyProvider != null) {
      this.economy = economyProvider.getProvider();
    }
    if (this.economy != null) {
      return true;
    }
    return false;
  }
}
