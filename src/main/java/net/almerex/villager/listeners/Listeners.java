/*
 * Creates one instance of each villager listener class, the damage and right-click handlers first
 * and then one per profession shop, passing the plugin to every constructor.
 */
package net.almerex.villager.listeners;

import net.almerex.villager.Villager;
import net.almerex.villager.listeners.interact.VillagerDamage;
import net.almerex.villager.listeners.interact.VillagerGetShop;
import net.almerex.villager.listeners.inventory.ArmorerShop;
import net.almerex.villager.listeners.inventory.ButcherShop;
import net.almerex.villager.listeners.inventory.CartographerShop;
import net.almerex.villager.listeners.inventory.ClericShop;
import net.almerex.villager.listeners.inventory.FarmerShop;
import net.almerex.villager.listeners.inventory.FishermanShop;
import net.almerex.villager.listeners.inventory.FletcherShop;
import net.almerex.villager.listeners.inventory.LeatherWorkerShop;
import net.almerex.villager.listeners.inventory.LibrarianShop;
import net.almerex.villager.listeners.inventory.MasonShop;
import net.almerex.villager.listeners.inventory.ShepherdShop;
import net.almerex.villager.listeners.inventory.ToolSmithShop;
import net.almerex.villager.listeners.inventory.WeaponSmithShop;

public class Listeners {
    /**
     * The new objects are never stored and are created only for what their constructors do.
     * VillagerDamage and VillagerGetShop register themselves with the plugin manager there, so
     * calling start a second time would register both again and every matching event would then be
     * handled twice.
     */
    public static void start(Villager plugin) {
        new VillagerDamage(plugin);
        new VillagerGetShop(plugin);
        new ArmorerShop(plugin);
        new ButcherShop(plugin);
        new CartographerShop(plugin);
        new ClericShop(plugin);
        new FarmerShop(plugin);
        new FishermanShop(plugin);
        new FletcherShop(plugin);
        new LeatherWorkerShop(plugin);
        new LibrarianShop(plugin);
        new MasonShop(plugin);
        new ShepherdShop(plugin);
        new ToolSmithShop(plugin);
        new WeaponSmithShop(plugin);
    }
}
