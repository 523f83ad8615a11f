/*
 * Manages the cleric shop's settings from shop/cleric.yml under the plugin data folder through
 * static fields read at class load. setup builds a default shop with one rotten flesh entry only
 * when the file is missing. get returns the current configuration for readers, save writes it out,
 * and reload reloads it from the file.
 */
package net.almerex.villager.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.almerex.villager.Villager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ClericConfig {
    /**
     * The path depends on Villager.instance, which therefore has to exist before this class
     * initializes.
     */
    public static File configFile = new File(Villager.instance.getDataFolder(), "shop/cleric.yml");
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    public static void setup() {
        if (!configFile.exists()) {
            List<String> lore = new ArrayList<>();
            lore.add("&9sell price:&a ${0}");
            lore.add("&9buy price:&c ${1}");
            lore.add("&9MMB to sell all or");
            lore.add("&9Shift + Right Click to sell all");
            get().addDefault("title", "&lShop Cleric");
            get().addDefault("size", 18);

            get().addDefault("items.item-1.display.type", "ROTTEN_FLESH");
            get().addDefault("items.item-1.display.name", "&fRotten Flesh");
            get().addDefault("items.item-1.display.amount", 1);
            get().addDefault("items.item-1.display.lore", lore);
            get().addDefault("items.item-1.sell-price", 0.02);
            get().addDefault("items.item-1.buy-price", 1.00);
            get().addDefault("items.item-1.slot", 1);

            get().options().copyDefaults(true);
            // Writes the file only on first run; copyDefaults(true) makes the defaults appear in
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
            System.out.println("Couldn't save 'shop/cleric.yml'");
        }
    }
    public static void reload() {
        // Any reference obtained from get() before this call keeps pointing at the previous,
        // unreloaded object.
        config = YamlConfiguration.loadConfiguration(configFile);
    }
}
