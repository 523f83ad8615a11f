/*
 * Ties the reload subcommand's name, help line and usage to an action that rereads the plugin's
 * files and confirms in chat.
 */
package net.almerex.villager.command.Sub;

import net.almerex.villager.command.VillagerSubCommand;
import net.almerex.villager.config.Files;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Reads every shop file and config.yml again from disk. Any argument after reload means nothing
 * happens.
 */
public class VillagerReload extends VillagerSubCommand {
    @Override
    public String getName() {
        return "reload";
    }

    @Override
    public String getDescription() {
        return "reload villager config";
    }

    @Override
    public String getSyntax() {
        return "/villager reload";
    }

    @Override
    public void perform(Player player, String[] args) {
        if (args.length == 1) {
            // The reload runs before the message, so the player is only told once Files.reload has
            // returned.
            Files.reload();
            // &6 is turned into a section-sign colour code, shown as gold.
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6You reloaded the villager config."));
        }
    }
}
