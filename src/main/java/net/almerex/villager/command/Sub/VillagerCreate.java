/*
 * Spawns a stationary, invulnerable villager at the player's location from "create <name>
 * <profession>". It gets a visible colour-coded name, the chosen profession and a jungle type, and
 * is tagged with its raw name under the npc key.
 */
package net.almerex.villager.command.Sub;

import net.almerex.villager.command.VillagerSubCommand;

import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.persistence.PersistentDataType;

public class VillagerCreate extends VillagerSubCommand {
    @Override
    public String getName() {
        return "create";
    }

    @Override
    public String getDescription() {
        return "create villager npc";
    }

    @Override
    public String getSyntax() {
        return "/villager create name profesion";
    }

    @Override
    public void perform(Player player, String[] args) {
        // Two arguments means the profession is missing, so only a usage hint is sent; counts
        // other than 2 or 3 do nothing.
        if (args.length == 2) {
            player.sendMessage("usage: /npc create name profession");
        } else if (args.length == 3) {
            // The profession is looked up first, so an unknown name spawns nothing.
            Villager.Profession profession = Villager.Profession.valueOf(args[2]);
            // spawnEntity returns a plain Entity, and the cast holds because VILLAGER is the type
            // requested.
            Villager npc = (Villager) player.getWorld().spawnEntity(player.getLocation(), EntityType.VILLAGER);
            npc.setCustomNameVisible(true);
            npc.setCustomName(ChatColor.translateAlternateColorCodes('&',args[1]));
            // With AI off and invulnerability on, the villager neither wanders nor dies, so it
            // stays where it was placed.
            npc.setAI(false);
            npc.setInvulnerable(true);
            npc.setCanPickupItems(false);
            npc.setProfession(profession);
            npc.setVillagerType(Villager.Type.JUNGLE);
            // The tag stores args[1] before colour translation, e.g. "&aBob" rather than the
            // coloured text.
            npc.getPersistentDataContainer().set(NamespacedKey.minecraft("npc"),PersistentDataType.STRING,args[1]);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6You created an npc named &f" + args[1] + "&6."));
        }
    }
}
