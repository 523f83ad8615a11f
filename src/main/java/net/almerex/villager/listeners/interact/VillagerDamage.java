/*
 * Protects entities tagged with the "npc" key from player hits. It also lets a sneaking player who
 * holds the villager.command permission toggle a selection, stored as the entity's UUID string
 * under "selected-npc" in the player's own persistent data.
 */
package net.almerex.villager.listeners.interact;

import net.almerex.villager.Villager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.persistence.PersistentDataType;

public class VillagerDamage implements Listener {
    public VillagerDamage(Villager plugin) {
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    /**
     * HIGHEST priority runs after lower-priority handlers, so this cancellation has the final say
     * over theirs.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEntityDamageByEntityEvent(EntityDamageByEntityEvent event) {
        // Entities without the "npc" string tag are left alone and take normal damage.
        if (!event.getEntity().getPersistentDataContainer().has(NamespacedKey.minecraft("npc"), PersistentDataType.STRING)) return;
        // Damage from mobs or projectiles is not cancelled here, and the type check ensures the
        // cast to Player below succeeds.
        if (!event.getDamager().getType().equals(EntityType.PLAYER)) return;
        Player player = (Player) event.getDamager();
        // The hit is cancelled before the sneaking and permission checks, so every player hit on
        // an npc is blocked, not only selecting hits.
        event.setCancelled(true);
        if (!player.isSneaking()) return;
        if (!player.hasPermission("villager.command")) return;
        Entity entity = event.getEntity();
        // Any existing selection is cleared whichever npc is hit. Hitting a second npc while one
        // is selected removes the selection instead of switching to the new one.
        if (player.getPersistentDataContainer().has(NamespacedKey.minecraft("selected-npc"), PersistentDataType.STRING)) {
            player.getPersistentDataContainer().remove(NamespacedKey.minecraft("selected-npc"));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',"Removed npc selection"));
        } else {
            player.getPersistentDataContainer().set(NamespacedKey.minecraft("selected-npc"), PersistentDataType.STRING, entity.getUniqueId().toString());
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',"You selected " + entity.getName()));
        }
    }
}
