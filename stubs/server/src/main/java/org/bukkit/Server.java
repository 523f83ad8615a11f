/*
 * Stand-in for Bukkit's Server and for a Minecraft server: one world, one player, the plug-ins
 * that its PluginManager loads, and their commands. Everything that reaches the player is printed
 * to the server's output. Not the game's server.
 */
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager(this);
    private final World world = new World();
    private final Player player;

    /** A server whose plug-ins keep their data under folder/plugins/. */
    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        this.player = new Player(new Location(world, 0, 64, 0), "Alex", out);
        Bukkit.setServer(this);
    }

    public File getPluginsFolder() {
        return new File(folder, "plugins");
    }

    public PrintStream getOut() {
        return out;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld() {
        return world;
    }

    public Player getPlayer() {
        return player;
    }

    /** Runs a command line typed without its slash: permission first, then the executor. */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = pluginManager.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
        } else if (!command.getPlugin().isEnabled()) {
            out.println("[server] /" + words[0] + " not run: " + command.getPlugin().getName() + " is disabled");
        } else if (!command.testPermissionSilent(sender)) {
            sender.sendMessage("§cYou have no permission for /" + words[0] + ".");
        } else {
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            try {
                if (command.getExecutor() == null || !command.getExecutor().onCommand(sender, command, words[0], args)) {
                    sender.sendMessage(command.getUsage());
                }
            } catch (RuntimeException e) {
                out.println("[server] /" + commandLine + " failed: " + e);
            }
        }
    }

    /**
     * Completes the last word of a command line through the command's executor when that is a
     * TabCompleter (no plug-in here sets a completer of its own); where it answers null, with the
     * names of the players.
     */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        Command command = pluginManager.getCommand(words[0]);
        if (command == null || words.length == 1 || !command.getPlugin().isEnabled() || !command.testPermissionSilent(sender)) {
            return List.of();
        }
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        List<String> completions = command.getExecutor() instanceof TabCompleter completer
                ? completer.onTabComplete(sender, command, words[0], args) : null;
        if (completions == null) {
            completions = new ArrayList<>();
            if (player.getName().toLowerCase().startsWith(args[args.length - 1].toLowerCase())) {
                completions.add(player.getName());
            }
        }
        return completions;
    }
}
