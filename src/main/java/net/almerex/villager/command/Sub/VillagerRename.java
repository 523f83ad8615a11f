/*
 * Renames the selected villager to a name of one to three words, joined with single spaces and
 * colour-translated with & codes. Each of the three argument counts repeats the same steps: check
 * for a selection, resolve the villager by the UUID under selected-npc, stop if it is gone, then
 * set the custom name and confirm to the player.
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

public class VillagerRename extends VillagerSubCommand {
    @Override
    public String getName() {
        return "rename";
    }

    @Override
    public String getDescription() {
        return "rename villager npc";
    }

    @Override
    public String getSyntax() {
        return "/villager rename name";
    }

    @Override
    public void perform(Player player, String[] args) {
        // One word: "/villager rename &aBob" gives args ["rename", "&aBob"] and a green name Bob.
        if (args.length == 2) {
            if (player.getPersistentDataContainer().has(NamespacedKey.minecraft("selected-npc"), PersistentDataType.STRING)) {
                Villager npc = (Villager) Bukkit.getEntity(UUID.fromString(player.getPersistentDataContainer().get(NamespacedKey.minecraft("selected-npc"), PersistentDataType.STRING)));
                // A missing or unloaded entity skips the rename with no message.
                if (npc == null) return;
                npc.setCustomName(ChatColor.translateAlternateColorCodes('&', args[1]));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You renamed npc to &f" + args[1] + "&6."));
            }
        } else if (args.length == 3) {
            if (player.getPersistentDataContainer().has(NamespacedKey.minecraft("selected-npc"), PersistentDataType.STRING)) {
                Villager npc = (Villager) Bukkit.getEntity(UUID.fromString(player.getPersistentDataContainer().get(NamespacedKey.minecraft("selected-npc"), PersistentDataType.STRING)));
                if (npc == null) return;
                // The words are joined before colour translation, so a code in the first word also
                // colours the later words.
                String name = args[1] + " " + args[2];
                npc.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You renamed npc to &f" + name + "&6."));
            }
        } else if (args.length == 4) {
            if (player.getPersistentDataContainer().has(NamespacedKey.minecraft("selected-npc"), PersistentDataType.STRING)) {
                Villager npc = (Villager) Bukkit.getEntity(UUID.fromString(player.getPersistentDataContainer().get(NamespacedKey.minecraft("selected-npc"), PersistentDataType.STRING)));
                if (npc == null) return;
                String name = args[1] + " " + args[2] + " " + args[3];
                npc.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You renamed npc to &f" + name + "&6."));
            }
        }
    }
}
