package net.almerex.villager.listeners.inventory;

import net.almerex.villager.Villager;
import net.almerex.villager.config.WeaponSmithConfig;
import net.almerex.villager.settings.Settings;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Handles clicks in the WeaponSmith shop, known by its title from WeaponSmithConfig. Every click there is
 * cancelled, so shop items never leave it.
 */
public class WeaponSmithShop implements Listener {
    public WeaponSmithShop(Villager plugin) {
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onInventoryClickEvent(InventoryClickEvent event) {
        if (!event.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', WeaponSmithConfig.get().getString("title")))) return;
        event.setCancelled(true);
        // A click on an empty slot has no item to sell or buy.
        if (event.getCurrentItem() == null) return;
        Settings.sellAll((Player) event.getWhoClicked(), event);
    }
}
