/*
 * Sets the profession of the villager the player has selected, resolving it from the UUID string
 * kept under the player's selected-npc key.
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

public class VillagerProfession extends VillagerSubCommand {
    @Override
    public String getName() {
        return "profession";
    }

    @Override
    public String getDescription() {
        return "change villager profession";
    }

    @Override
    public String getSyntax() {
        return "/villager profession profession";
    }

    @Override
    public void perform(Player player, String[] args) {
        // Only "profession <name>" is accepted; args[0] is the subcommand itself, so the name sits
        // in args[1].
        if (args.length == 2) {
            // No selection means nothing happens and no message is sent.
            if (player.getPersistentDataContainer().has(NamespacedKey.minecraft("selected-npc"),PersistentDataType.STRING)) {
                Villager npc = (Villager) Bukkit.getEntity(UUID.fromString(player.getPersistentDataContainer().get(NamespacedKey.minecraft("selected-npc"),PersistentDataType.STRING)));
                // The NPC is gone, or its chunk is not loaded.
                if (npc == null) return;
                npc.setProfession(Villager.Profession.valueOf(args[1]));
                // The message prints the constant looked up again from args[1], so it shows the
                // resolved profession rather than the raw input.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6You changed profession to &f" + Villager.Profession.valueOf(args[1]) + "&6."));
            }
        }
    }
}
