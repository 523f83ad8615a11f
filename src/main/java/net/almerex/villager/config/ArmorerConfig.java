/*
 * Keeps the armorer shop's settings from shop/armorer.yml in the plugin data folder as shared
 * static state, read when the class first loads. setup writes a one-item default shop only if the
 * file is absent. save writes the current state back, and reload replaces it from disk.
 */
package net.almerex.villager.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.almerex.villager.Villager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ArmorerConfig {
    public static File configFile = new File(Villager.instance.getDataFolder(), "shop/armorer.yml");
    /**
     * A missing file loads as an empty configuration, which setup then fills with the defaults
     * below.
     */
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    public static void setup() {
        if (!configFile.exists()) {
            List<String> lore = new ArrayList<>();
            lore.add("&9sell price:&a ${0}");
            lore.add("&9buy price:&c ${1}");
            lore.add("&9MMB to sell all or");
            lore.add("&9Shift + Right Click to sell all");
            get().addDefault("title", "&lShop Armorer");
            get().addDefault("size", 18);

            get().addDefault("items.item-1.display.type", "LEATHER_HELMET");
            get().addDefault("items.item-1.display.name", "&fLeather Helmet");
            get().addDefault("items.item-1.display.amount", 1);
            get().addDefault("items.item-1.display.lore", lore);
            get().addDefault("items.item-1.sell-price", 0.02);
            get().addDefault("items.item-1.buy-price", 1.00);
            get().addDefault("items.item-1.slot", 1);

            get().options().copyDefaults(true);
            // Reached only when the file did not exist, so a server owner's edits stay untouched;
            // copyDefaults(true) makes the defaults part of what gets written.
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
            System.out.println("Couldn't save 'shop/armorer.yml'");
        }
    }
    public static void reload() {
        // Swaps in a new object, so a reference kept from get() before this call still shows the
        // old values.
        config = YamlConfiguration.loadConfiguration(configFile);
    }
}
