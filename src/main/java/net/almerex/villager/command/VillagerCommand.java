/*
 * Executor and tab completer for /villager. The constructor fills a list of subcommand objects.
 * onCommand matches the first argument against each one's name and passes the whole argument
 * array, subcommand name included, to perform. Tab completion offers subcommand names first, then
 * profession or villager type constants for the argument that takes them.
 */
package net.almerex.villager.command;

import java.util.ArrayList;
import java.util.List;

import net.almerex.villager.command.Sub.VillagerBiome;
import net.almerex.villager.command.Sub.VillagerCreate;
import net.almerex.villager.command.Sub.VillagerProfession;
import net.almerex.villager.command.Sub.VillagerReload;
import net.almerex.villager.command.Sub.VillagerRemove;
import net.almerex.villager.command.Sub.VillagerRename;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;

public class VillagerCommand implements CommandExecutor, TabCompleter {
    /**
     * Filled once in the constructor and not changed afterwards here; its order matches the names
     * offered in tab completion.
     */
    private final ArrayList<VillagerSubCommand> npcSubCommands = new ArrayList<>();

    public VillagerCommand() {
        npcSubCommands.add(new VillagerBiome());
        npcSubCommands.add(new VillagerCreate());
        npcSubCommands.add(new VillagerProfession());
        npcSubCommands.add(new VillagerReload());
        npcSubCommands.add(new VillagerRemove());
        npcSubCommands.add(new VillagerRename());
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Every subcommand's perform takes a Player, so the console and command blocks get an
        // error instead.
        if (!(sender instanceof Player player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cOnly players can use this command."));
            return true;
        }
        // With no arguments only a hint for create is shown.
        if (args.length == 0) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&f/villager create name profession&r"));
        } else {
            // The match is exact and case-sensitive, so "Create" runs nothing even though tab
            // completion matches case-insensitively; an unknown name also runs nothing.
            for (VillagerSubCommand subCommand:getSubCommands()) {
                if (args[0].equals(subCommand.getName())) {
                    subCommand.perform(player,args);
                }
            }
        }
        // Returning true in every case stops Bukkit from printing the plugin.yml usage text.
        return true;
    }
    public ArrayList<VillagerSubCommand> getSubCommands(){
        return npcSubCommands;
    }
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        // First argument: all six subcommand names, not filtered by what was typed.
        if (args.length == 1) {
            List<String> names = new ArrayList<>();
            names.add("biome");
            names.add("create");
            names.add("profession");
            names.add("reload");
            names.add("remove");
            names.add("rename");
            return names;
        } else if (args.length == 3) {
            if (args[0].equalsIgnoreCase("create")) {
                List<String> professions = new ArrayList<>();
                // The offered words are the constant names that create passes on to
                // Profession.valueOf.
                Villager.Profession[] values = Villager.Profession.values();
                for (int i = 0;i < values.length;i++) {
                    professions.add(values[i].name());
                }
                return professions;
            } else return null;
        } else if (args.length == 2){
            // Second argument: profession names for profession, villager type names for biome, and
            // the default completion for anything else.
            if (args[0].equalsIgnoreCase("profession")) {
                List<String> professions = new ArrayList<>();
                Villager.Profession[] values = Villager.Profession.values();
                for (int i = 0;i < values.length;i++) {
                    professions.add(values[i].name());
                }
                return professions;
            } else if (args[0].equalsIgnoreCase("biome")) {
                List<String> types = new ArrayList<>();
                Villager.Type[] values = Villager.Type.values();
                for (int i = 0;i < values.length;i++) {
                    types.add(values[i].name());
                }
                return types;
            } else return null;
        } else return null;
    }
}
