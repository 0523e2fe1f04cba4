/*
 * Handles the /hp and /hotpotato commands for players. It routes on the argument count first and
 * then on the subcommand word. Players with hotpotato.user can leave or join arenas. Arena
 * creation, location updates, teleports and toggling are passed to the plugin's game creator,
 * gated by hotpotato.admin. Every outcome, even an error, is reported through plugin.sendMessage
 * text keys, so Bukkit never prints usage text.
 */
package me.avery246813579.hotpotato.handlers;

import java.util.logging.Level;

import me.avery246813579.hotpotato.HotPotato;
import me.avery246813579.hotpotato.game.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor
{
    HotPotato plugin;

    public CommandHandler(HotPotato plugin)
    {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args)
    {
        // Both labels are compared case-insensitively, so any capitalisation of either alias
        // reaches the same handling.
        if (CommandLabel.equalsIgnoreCase("HP") || CommandLabel.equalsIgnoreCase("HotPotato"))
        {
            // Console and other non-player senders only produce a server log warning.
            if (sender instanceof Player)
            {
                Player player = (Player) sender;

                if (args.length == 0)
                {
                    // With no arguments, only the configured border text is sent.
                    player.sendMessage(plugin.getTextHandler().getText().getString("border"));
                }
                else if (args.length == 1)
                {
                    if (player.hasPermission("hotpotato.user"))
                    {
                        // leave is the only one-word subcommand; any other single word gets the
                        // arenaNotCreated message.
                        if (args[0].equalsIgnoreCase("leave"))
                        {
                            // Looks up the arena by the player's membership, not by name.
                            if (plugin.findGame(player) != null)
                            {
                                plugin.findGame(player).leaveGame(player);
                            }
                            else
                            {
                                plugin.sendMessage(player, "notInArena");
                            }
                        }
                        else
                        {
                            plugin.sendMessage(player, "arenaNotCreated");
                        }
                    }
                    else
                    {
                        plugin.sendMessage(player, "noPermissionUser");
                    }
                }
                else if (args.length == 2)
                {
                    // create checks the word before the permission, so a non-admin typing join
                    // still reaches the user-permission branch.
                    if (args[0].equalsIgnoreCase("create"))
                    {
                        if (player.hasPermission("hotpotato.admin"))
                        {
                            plugin.getGameCreator().createArena(player, args[1]);
                        }
                        else
                        {
                            plugin.sendMessage(player, "noPermissionAdmin");
                        }
                    }
                    else if (args[0].equalsIgnoreCase("join"))
                    {
                        if (player.hasPermission("hotpotato.user"))
                        {
                            // Lookup by arena name from the second argument; an unknown name gets
                            // arenaNotCreated.
                            if (plugin.findGame(args[1]) != null)
                            {
                                GameManager gm = plugin.findGame(args[1]);
                                gm.joinArena(player);
                            }
                            else
                            {
                                plugin.sendMessage(player, "arenaNotCreated");
                            }
                        }
                        else
                        {
                            plugin.sendMessage(player, "noPermissionUser");
                        }
                    }
                    else
                    {
                        plugin.sendMessage(player, "errorWithArguments");
                    }
                }
                else if (args.length == 3)
                {
                    // update takes the location kind in args[1] and the arena name in args[2];
                    // each kind goes to its own game-creator method.
                    if (args[0].equalsIgnoreCase("update"))
                    {
                        if (player.hasPermission("hotpotato.admin"))
                        {
                            if (args[1].equalsIgnoreCase("lobby"))
                            {
                                plugin.getGameCreator().updateLobby(player, args[2]);
                            }
                            else if (args[1].equalsIgnoreCase("spec"))
                            {
                                plugin.getGameCreator().updateSpec(player, args[2]);
                            }
                            else if (args[1].equalsIgnoreCase("end"))
                            {
                                plugin.getGameCreator().updateEnd(player, args[2]);
                            }
                            else if (args[1].equalsIgnoreCase("spawn"))
                            {
                                plugin.getGameCreator().updateSpawn(player, args[2]);
                            }
                            else if (args[1].equalsIgnoreCase("powerups"))
                            {
                                plugin.getGameCreator().updatePowerup(player, args[2]);
                            }
                            else
                            {
                                plugin.sendMessage(player, "errorWithArguments");
                            }
                        }
                        else
                        {
                            plugin.sendMessage(player, "noPermissionAdmin");
                        }
                    }
                    // This is a separate if rather than else-if, so with three arguments a first
                    // word that is neither update nor tp sends no message.
                    if (args[0].equalsIgnoreCase("tp"))
                    {
                        if (player.hasPermission("hotpotato.admin"))
                        {
                            // The arena name is args[2] here, after the location kind in args[1].
                            if (plugin.findGame(args[2]) != null)
                            {
                                if (args[1].equalsIgnoreCase("lobby"))
                                {
                                    // Teleports to the stored location exactly, without the
                                    // half-block offset that GameManager adds for spawns and
                                    // spectators.
                                    player.teleport(plugin.findGame(args[2]).getGame().getLobby());
                                }
                                else if (args[1].equalsIgnoreCase("spec"))
                                {
                                    player.teleport(plugin.findGame(args[2]).getGame().getSpec());
                                }
                                else if (args[1].equalsIgnoreCase("end"))
                                {
                                    player.teleport(plugin.findGame(args[2]).getGame().getEnd());
                                }
                                else
                                {
                                    plugin.sendMessage(player, "errorWithArguments");
                                }
                            }
                            else
                            {
                                plugin.sendMessage(player, "arenaNotCreated");
                            }
                        }
                        else
                        {
                            plugin.sendMessage(player, "noPermissionAdmin");
                        }
                    }
                }
                else if (args.length == 4)
                {
                    if (args[0].equalsIgnoreCase("update"))
                    {
                        // The only four-argument form is update disabled followed by an arena name
                        // and a boolean.
                        if (args[1].equalsIgnoreCase("disabled"))
                        {
                            if (player.hasPermission("hotpotato.admin"))
                            {
                                // parseBoolean gives true only for the word true in any case;
                                // anything else, even a typo, passes false.
                                plugin.getGameCreator().toggleEnabled(player, args[2], Boolean.parseBoolean(args[3]));
                            }
                            else
                            {
                                plugin.sendMessage(player, "noPermissionAdmin");
                            }
                        }
                        else
                        {
                            plugin.sendMessage(player, "errorWithArguments");
                        }
                    }
                    else
                    {
                        plugin.sendMessage(player, "errorWithArguments");
                    }
                }
                else
                {
                    // Five or more arguments always produce errorWithArguments.
                    plugin.sendMessage(player, "errorWithArguments");
                }
            }
            else
            {
                Bukkit.getLogger().log(Level.WARNING, "You have to be in game to use a command!");
            }
        }
        // Returning true for every path stops Bukkit from showing the command's usage message.
        return true;
    }
}
