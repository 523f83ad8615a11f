/*
 * Holds the butcher shop's settings from shop/butcher.yml under the plugin data folder in static
 * fields shared by every caller. setup creates the file with one default raw beef entry when it is
 * missing. get exposes the live configuration, save persists it, and reload re-reads the file.
 */
package net.almerex.villager.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.almerex.villager.Villager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ButcherConfig {
    /**
     * Built during static initialization, so Villager.instance must already be set when this class
     * is first touched.
     */
    public static File configFile = new File(Villager.instance.getDataFolder(), "shop/butcher.yml");
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    public static void setup() {
        if (!configFile.exists()) {
            List<String> lore = new ArrayList<>();
            lore.add("&9sell price:&a ${0}");
            lore.add("&9buy price:&c ${1}");
            lore.add("&9MMB to sell all or");
            lore.add("&9Shift + Right Click to sell all");
            get().addDefault("title", "&lShop Butcher");
            get().addDefault("size", 18);

            get().addDefault("items.item-1.display.type", "BEEF");
            get().addDefault("items.item-1.display.name", "&fRaw Beef");
            get().addDefault("items.item-1.display.amount", 1);
            get().addDefault("items.item-1.display.lore", lore);
            get().addDefault("items.item-1.sell-price", 0.02);
            get().addDefault("items.item-1.buy-price", 1.00);
            get().addDefault("items.item-1.slot", 1);

            get().options().copyDefaults(true);
            // Only a new file gets written here; copyDefaults(true) above turns the registered
            // defaults into saved values.
            save();
        }
    }
    public static FileConfiguration get() {
        return config;
    }
    public static void save() {
        try {
            config.save(configFile);
        } catch (IOException e) {
            // A failed write is only printed to standard output; no exception reaches the caller
            // and the in-memory values stay as they were.
            System.out.println("Couldn't save 'shop/butcher.yml'");
        }
    }
    public static void reload() {
        config = YamlConfiguration.loadConfiguration(configFile);
    }
}
