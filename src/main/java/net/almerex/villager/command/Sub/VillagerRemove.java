/*
 * Deletes the villager the player has selected and clears that selection, reading the villager's
 * UUID from the player's selected-npc key.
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

public class VillagerRemove extends VillagerSubCommand {
    @Override
    public String getName() {
        return "remove";
    }

    @Override
    public String getDescription() {
        return "remove villager npc";
    }

    @Override
    public String getSyntax() {
        return "/villager remove";
    }

    @Override
    public void perform(Player player, String[] args) {
        // Takes no argument beyond "remove" itself; extra words make the command do nothing.
        if (args.length == 1) {
            if (player.getPersistentDataContainer().has(NamespacedKey.minecraft("selected-npc"),PersistentDataType.STRING)) {
                Villager npc = (Villager) Bukkit.getEntity(UUID.fromString(player.getPersistentDataContainer().get(NamespacedKey.minecraft("selected-npc"),PersistentDataType.STRING)));
                // Someone else removed the NPC already, so only the stale selection goes.
                if (npc == null) {
                    player.getPersistentDataContainer().remove(NamespacedKey.minecraft("selected-npc"));
                    return;
                }
                // The name is read and sent while the entity still exists, before remove()
                // despawns it.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6You removed npc named &f" + npc.getName() + "&6."));
                // Once the key is gone, biome, profession and rename from this player are ignored
                // until selected-npc is set again.
                player.getPersistentDataContainer().remove(NamespacedKey.minecraft("selected-npc"));
                npc.remove();
            }
        }
    }
}
