/*
 * Stores the leatherworker shop's settings from shop/leatherworker.yml in the plugin data folder
 * through static fields read at class load. setup creates the file with a single leather entry
 * only if it is missing. The live configuration is read via get, written with save and refreshed
 * from disk by reload.
 */
package net.almerex.villager.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.almerex.villager.Villager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LeatherWorkerConfig {
    /**
     * Requires Villager.instance to be set before first use, because the path is resolved in
     * static initialization.
     */
    public static File configFile = new File(Villager.instance.getDataFolder(), "shop/leatherworker.yml");
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    public static void setup() {
        if (!configFile.exists()) {
            List<String> lore = new ArrayList<>();
            lore.add("&9sell price:&a ${0}");
            lore.add("&9buy price:&c ${1}");
            lore.add("&9MMB to sell all or");
            lore.add("&9Shift + Right Click to sell all");
            get().addDefault("title", "&lShop LeatherWorker");
            get().addDefault("size", 18);

            get().addDefault("items.item-1.display.type", "LEATHER");
            get().addDefault("items.item-1.display.name", "&fLeather");
            get().addDefault("items.item-1.display.amount", 1);
            get().addDefault("items.item-1.display.lore", lore);
            get().addDefault("items.item-1.sell-price", 0.02);
            get().addDefault("items.item-1.buy-price", 1.00);
            get().addDefault("items.item-1.slot", 1);

            get().options().copyDefaults(true);
            // Only new files are written here; copyDefaults(true) ensures the defaults are part of
            // the saved YAML.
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
            System.out.println("Couldn't save 'shop/leatherworker.yml'");
        }
    }
    public static void reload() {
        // A reference captured from get() before this call keeps the old values.
        config = YamlConfiguration.loadConfiguration(configFile);
    }
}
