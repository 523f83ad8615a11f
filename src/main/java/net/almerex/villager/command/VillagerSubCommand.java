package net.almerex.villager.command;

import org.bukkit.entity.Player;

/**
 * A subcommand of /villager. perform gets the whole args array, so args[0] is the subcommand's
 * name.
 */
public abstract class VillagerSubCommand {
    public abstract String getName();

    public abstract String getDescription();

    public abstract String getSyntax();

    public abstract void perform(Player player, String[] args);
}
