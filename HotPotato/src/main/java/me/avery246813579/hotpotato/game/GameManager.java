/*
 * Runs one arena's Hot Potato match: players join a lobby, are frozen on numbered spawns while
 * loading, then play until one is left alive. Two lists are kept. gamePlayers holds the
 * competitors, each with an alive flag. players holds everyone attached to the arena, spectators
 * included. The flow is joinArena, then loadGame, then startGame (both called back through
 * timers), then givePotato repeatedly, then blowupPlayer, then checkPlayers and endGame. Whoever
 * holds the potato when the alive count falls to one is taken as the winner. The plugin's shared
 * in-game and frozen collections are updated alongside the local lists.
 */
package me.avery246813579.hotpotato.game;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.avery246813579.hotpotato.HotPotato;
import me.avery246813579.hotpotato.timers.EndTimer;
import me.avery246813579.hotpotato.timers.LoadingTimer;
import me.avery246813579.hotpotato.timers.LobbyTimer;
import me.avery246813579.hotpotato.timers.PotatoTimer;
import me.avery246813579.hotpotato.util.ItemUtil;
import me.avery246813579.hotpotato.util.PlayerUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GameManager
{
    // MINI GAME STUFFS
    private HotPotato plugin;
    /**
     * Arena name, passed to Game so it can load that arena's locations.
     */
    private String name;
    private String displayName;
    private Game game;

    /**
     * Competitors only; dead players stay in this list with alive set to false until they leave.
     */
    private List<GamePlayer> gamePlayers = new ArrayList<GamePlayer>();
    /**
     * Everyone attached to the arena, spectators included; this is what the maxPlayers cap and the
     * broadcasts use.
     */
    private List<Player> players = new ArrayList<Player>();

    // SCHEDULER BOOLEANS
    private PotatoTimer potatoTimer;
    /**
     * True from loadGame until startGame, i.e. while players are frozen on their spawns.
     */
    private boolean starting = false;
    /**
     * Set by loadGame and cleared only by resetGame; while true, new joiners become spectators.
     */
    private boolean inGame = false;

    private LobbyTimer lobbyTimer;

    /**
     * Null whenever no match is running; endGame reads the winner from it.
     */
    private Player playerWithPotato;

    public GameManager(HotPotato plugin, String arenaName)
    {
        this.plugin = plugin;
        this.name = arenaName;
        init();
    }

    public void init()
    {
        this.game = new Game(plugin, name);
        resetGame();
    }

    /**
     * Returns the arena to an empty lobby state with a fresh LobbyTimer; shutdownGame calls it
     * after sending every player out.
     */
    public void resetGame()
    {
        gamePlayers.clear();
        players.clear();
        inGame = false;
        starting = false;
        lobbyTimer = new LobbyTimer(this);
        playerWithPotato = null;
    }

    public void joinArena(Player player)
    {
        // The plugin-wide in-game set covers all arenas, so a player can be in only one at a time.
        if (plugin.getInGame().contains(player))
        {
            plugin.sendMessage(player, "alreadyInGame");
            return;
        }
        // Spectators count toward the cap: with maxPlayers 8 and eight entries in players, even a
        // would-be spectator gets matchFull.
        if (plugin.getConfig().getInt("maxPlayers") > players.size())
        {
            if (inGame || isStarting())
            {
                addSpec(player);
            }
            else if (!game.isDisabled())
                addPlayer(player);
            else
                plugin.sendMessage(player, "gameDisabled");
        }
        else
        {
            plugin.sendMessage(player, "matchFull");
        }
    }

    /**
     * Requires at least as many spawns as competitors; spawn i goes to the i-th joiner, and get(i)
     * throws once spawns run out.
     */
    public void loadGame()
    {
        int i = 0;

        for (GamePlayer gp : gamePlayers)
        {
            Player player = gp.getPlayer();
            // Adding 0.5 centres the player on the spawn block; clone keeps the stored location
            // unchanged.
            player.teleport(game.getSpawns().get(i).clone().add(0.5, 0.5, 0.5));
            plugin.getFrozen().add(player);
            i++;
        }
        starting = true;
        inGame = true;

        LoadingTimer lt = new LoadingTimer(this);

        lt.getTimer();
    }

    public void startGame()
    {
        for (GamePlayer gp : gamePlayers)
        {
            Player player = gp.getPlayer();
            // Duration is in ticks, so 1000000 lasts the whole match; amplifier 1 is Speed II.
            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000000, 1));
            plugin.getFrozen().remove(player);
            gp.setAlive(true);
        }

        starting = false;

        // Checked only after players are unfrozen; with minPlayers 2 and one competitor,
        // shutdownGame sends everyone out and resets.
        if (plugin.getConfig().getInt("minPlayers") <= gamePlayers.size())
        {
            plugin.broadcastMessage("gameStart", this);
            givePotato(randomPickAlive(), null);
        }
        else
        {
            plugin.broadcastMessage("tooLittlePlayers", this);
            shutdownGame();
        }
    }

    /**
     * Needs at least one alive player, otherwise nextInt(0) throws; the alive list is rebuilt on
     * each call.
     */
    public Player randomPickAlive()
    {
        Random r = new Random();
        return getAlivePlayers().get(r.nextInt(getAlivePlayers().size()));
    }

    /**
     * A null targeter means the potato was assigned by the game, not passed on; this only changes
     * the broadcast colour.
     */
    public void givePotato(Player target, Player targeter)
    {
        if (targeter != null)
        {
            // Clears the whole armour set, which removes the TNT helmet that marks the holder.
            targeter.getInventory().setArmorContents(null);
            targeter.getInventory().remove(Material.POTATO_ITEM);
        }
        playerWithPotato = target;
        target.getInventory().addItem(ItemUtil.potatoItem());
        target.getInventory().setHelmet(new ItemStack(Material.TNT));

        // Passing the potato keeps the running timer; a new one starts only when the field was
        // nulled first, as blowupPlayer and leaveGame do.
        if (potatoTimer == null)
            potatoTimer = new PotatoTimer(this);

        for (Player players : getPlayers())
        {
            if (targeter == null)
            {
                players.sendMessage(ChatColor.GREEN + target.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getTextHandler().getText().getString("isNewPotato")));
            }
            else
            {
                players.sendMessage(ChatColor.YELLOW + target.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getTextHandler().getText().getString("isNewPotato")));
            }
        }
    }

    /**
     * Order matters here. Nulling potatoTimer makes givePotato start a fresh timer. removePlayer
     * marks the holder dead before the new pick. When one player is left, they receive the potato,
     * so endGame names them winner.
     */
    public void blowupPlayer()
    {
        Player player = playerWithPotato;

        potatoTimer = null;
        removePlayer(player);
        addSpec(player);

        givePotato(randomPickAlive(), null);

        checkPlayers();
    }

    public void checkPlayers()
    {
        if (getAlivePlayers().size() <= 1)
        {
            endGame();
        }
    }

    /**
     * The winner is whoever holds the potato, which blowupPlayer and leaveGame have just given to
     * the last alive player.
     */
    public void endGame()
    {
        Player winner = playerWithPotato;
        playerWithPotato = null;
        Bukkit.getScheduler().cancelTask(potatoTimer.getT());
        potatoTimer = null;

        EndTimer et = new EndTimer(this, winner.getName());
        et.getTimer();
    }

    public void shutdownGame()
    {
        for (Player players : Bukkit.getOnlinePlayers())
        {
            // Matches by arena membership through the plugin's lookup, so only this arena's
            // players are sent out.
            if (this.equals(plugin.findGame(players)))
            {
                leaveGame(players);
            }
        }
        resetGame();
    }

    public void addPlayer(Player player)
    {
        GamePlayer gp = new GamePlayer(player);
        player.teleport(game.getLobby());
        plugin.getInGame().add(player);
        gamePlayers.add(gp);
        players.add(player);
        PlayerUtil.resetPlayer(player);

        for (Player players : getPlayers())
        {
            players.sendMessage(ChatColor.YELLOW + player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getTextHandler().getText().getString("playerJoinLobby")) + " (" + getPlayers().size() + "/" + plugin.getConfig().getInt("maxPlayers") + ")");
        }
    }

    /**
     * Marks the player dead and moves them to the spectator point, but leaves them in both lists;
     * leaveGame does the actual removal.
     */
    public void removePlayer(Player player)
    {
        if (findGamePlayer(player) != null)
        {
            GamePlayer gp = findGamePlayer(player);
            gp.setAlive(false);
        }
        player.teleport(game.getSpec().clone().add(0.5, 0.5, 0.5));
        PlayerUtil.resetPlayer(player);
    }

    public void leaveGame(Player player)
    {
        removePlayer(player);
        // Reference comparison; the leaver is already marked dead, so the new random pick cannot
        // choose them.
        if (playerWithPotato == player)
        {
            playerWithPotato = null;
            Bukkit.getScheduler().cancelTask(potatoTimer.getT());
            potatoTimer = null;
            givePotato(randomPickAlive(), null);
        }
        if (findGamePlayer(player) != null)
        {
            GamePlayer gp = findGamePlayer(player);
            gamePlayers.remove(gp);
            gp.exit();
        }
        // Undoes the hiding addSpec applied, in both directions.
        for (Player players : getPlayers())
        {
            players.showPlayer(player);
            player.showPlayer(players);
        }
        if (plugin.getInGame().contains(player))
        {
            plugin.getInGame().remove(player);
        }
        // Leave messages are sent only in the lobby or while loading, not during a running match.
        if (starting || !inGame)
        {
            for (Player players : getPlayers())
            {
                players.sendMessage(ChatColor.RED + player.getName() + " " + ChatColor.translateAlternateColorCodes('&', plugin.getTextHandler().getText().getString("playerLeaveLobby")) + " (" + getPlayers().size() + "/" + plugin.getConfig().getInt("maxPlayers") + ")");
            }
        }
        players.remove(player);
        // In a running match (a potato is out) one player left alive wins
        if (playerWithPotato != null)
            checkPlayers();
    }

    /**
     * Also used for players who blew up, who are already in players; the contains checks stop
     * duplicate entries.
     */
    public void addSpec(Player player)
    {
        if (!players.contains(player))
            players.add(player);
        if (!plugin.getInGame().contains(player))
            plugin.getInGame().add(player);
        for (Player players : getPlayers())
        {
            // Hides the spectator from everyone attached to the arena.
            players.hidePlayer(player);
        }
        plugin.sendMessage(player, "youAreSpec");
    }

    /**
     * Linear search by Player equality; returns null for spectators who joined mid-match.
     */
    public GamePlayer findGamePlayer(Player player)
    {
        for (GamePlayer gp : gamePlayers)
        {
            if (gp.getPlayer().equals(player))
            {
                return gp;
            }
        }
        return null;
    }

    public List<Player> getAlivePlayers()
    {
        List<Player> players = new ArrayList<Player>();

        for (GamePlayer gp : gamePlayers)
        {
            if (gp.isAlive())
                players.add(gp.getPlayer());
        }

        return players;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public Game getGame()
    {
        return game;
    }

    public void setGame(Game game)
    {
        this.game = game;
    }

    public List<GamePlayer> getGamePlayers()
    {
        return gamePlayers;
    }

    public void setGamePlayers(List<GamePlayer> gamePlayers)
    {
        this.gamePlayers = gamePlayers;
    }

    public List<Player> getPlayers()
    {
        return players;
    }

    public void setPlayers(List<Player> players)
    {
        this.players = players;
    }

    public boolean isInGame()
    {
        return inGame;
    }

    public void setInGame(boolean inGame)
    {
        this.inGame = inGame;
    }

    public boolean isStarting()
    {
        return starting;
    }

    public void setStarting(boolean starting)
    {
        this.starting = starting;
    }

    public HotPotato getPlugin()
    {
        return plugin;
    }

    public void setPlugin(HotPotato plugin)
    {
        this.plugin = plugin;
    }

    public LobbyTimer getLobbyTimer()
    {
        return lobbyTimer;
    }

    public void setLobbyTimer(LobbyTimer lobbyTimer)
    {
        this.lobbyTimer = lobbyTimer;
    }

    public Player getPlayerWithPotato()
    {
        return playerWithPotato;
    }

    public void setPlayerWithPotato(Player playerWithPotato)
    {
        this.playerWithPotato = playerWithPotato;
    }

    public PotatoTimer getPotatoTimer()
    {
        return potatoTimer;
    }

    public void setPotatoTimer(PotatoTimer potatoTimer)
    {
        this.potatoTimer = potatoTimer;
    }
}
