/*
 * Stores the cartographer shop's settings from shop/cartographer.yml in the plugin data folder as
 * static state loaded with the class. setup seeds a single paper entry, a title and a size of 18
 * only when no file exists yet. save persists whatever get returns, and reload rebuilds the
 * configuration from disk.
 */
package net.almerex.villager.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.almerex.villager.Villager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CartographerConfig {
    public static File configFile = new File(Villager.instance.getDataFolder(), "shop/cartographer.yml");
    /**
     * Loaded once when the class initializes; if the file is absent this starts empty until setup
     * fills it.
     */
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    public static void setup() {
        if (!configFile.exists()) {
            List<String> lore = new ArrayList<>();
            lore.add("&9sell price:&a ${0}");
            lore.add("&9buy price:&c ${1}");
            lore.add("&9MMB to sell all or");
            lore.add("&9Shift + Right Click to sell all");
            get().addDefault("title", "&lShop Cartographer");
            get().addDefault("size", 18);

            get().addDefault("items.item-1.display.type", "PAPER");
            get().addDefault("items.item-1.display.name", "&fPaper");
            get().addDefault("items.item-1.display.amount", 1);
            get().addDefault("items.item-1.display.lore", lore);
            get().addDefault("items.item-1.sell-price", 0.02);
            get().addDefault("items.item-1.buy-price", 1.00);
            get().addDefault("items.item-1.slot", 1);

            get().options().copyDefaults(true);
            // Skipped entirely for an existing file, so defaults never overwrite edited values
            // there.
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
            System.out.println("Couldn't save 'shop/cartographer.yml'");
        }
    }
    public static void reload() {
        // Replaces the shared object rather than updating it, so references fetched earlier go
        // stale.
        config = YamlConfiguration.loadConfiguration(configFile);
    }
}
