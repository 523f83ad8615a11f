/*
 * Changes the biome type of the villager a player has selected, found through the UUID string
 * stored under the player's selected-npc key.
 */
package net.almerex.villager.command.Sub;

import java.util.UUID;

import net.almerex.villager.command.VillagerSubCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.persistence.PersistentDataType;

public class VillagerBiome extends VillagerSubCommand {
    @Override
    public String getName() {
        return "biome";
    }

    @Override
    public String getDescription() {
        return "change villager biome";
    }

    @Override
    public String getSyntax() {
        return "/villager biome biome";
    }

    @Override
    public void perform(Player player, String[] args) {
        // Only "biome <type>" is accepted: args[0] is the subcommand name and args[1] the type, so
        // any other count does nothing.
        if (args.length == 2) {
            // Without a selection the command is silently ignored.
            if (player.getPersistentDataContainer().has(NamespacedKey.minecraft("selected-npc"),PersistentDataType.STRING)) {
                Villager npc = (Villager) Bukkit.getEntity(UUID.fromString(player.getPersistentDataContainer().get(NamespacedKey.minecraft("selected-npc"),PersistentDataType.STRING)));
                // The NPC is gone, or its chunk is not loaded.
                if (npc == null) return;
                // args[1] must name a Villager.Type constant, as offered by tab completion;
                // otherwise the lookup fails before any message is sent.
                npc.setVillagerType(Villager.Type.valueOf(args[1]));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6You changed &f" + npc.getName() + "&6 biome to &f" + args[1] + "&6."));
            }
        }
    }
}
