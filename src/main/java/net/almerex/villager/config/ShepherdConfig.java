/*
 * Keeps the shepherd shop's settings from shop/shepherd.yml under the plugin data folder in static
 * fields loaded with the class. setup creates the file with one white wool entry, a title and a
 * size of 18 only when it is absent. Readers use get, while save writes the configuration back and
 * reload replaces it from disk.
 */
package net.almerex.villager.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.almerex.villager.Villager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ShepherdConfig {
    /**
     * Built in static initialization, so Villager.instance has to be set before this class loads.
     */
    public static File configFile = new File(Villager.instance.getDataFolder(), "shop/shepherd.yml");
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    public static void setup() {
        if (!configFile.exists()) {
            List<String> lore = new ArrayList<>();
            lore.add("&9sell price:&a ${0}");
            lore.add("&9buy price:&c ${1}");
            lore.add("&9MMB to sell all or");
            lore.add("&9Shift + Right Click to sell all");
            get().addDefault("title", "&lShop Shepherd");
            get().addDefault("size", 18);

            get().addDefault("items.item-1.display.type", "WHITE_WOOL");
            get().addDefault("items.item-1.display.name", "&fWhite Wool");
            get().addDefault("items.item-1.display.amount", 1);
            get().addDefault("items.item-1.display.lore", lore);
            get().addDefault("items.item-1.sell-price", 0.02);
            get().addDefault("items.item-1.buy-price", 1.00);
            get().addDefault("items.item-1.slot", 1);

            get().options().copyDefaults(true);
            // Skipped for an existing file, so defaults never overwrite edited values there.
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
            System.out.println("Couldn't save 'shop/shepherd.yml'");
        }
    }
    public static void reload() {
        // Swaps in a new object; references kept from get() before this call stay on the old one.
        config = YamlConfiguration.loadConfiguration(configFile);
    }
}
