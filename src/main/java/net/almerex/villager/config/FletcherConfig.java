/*
 * Holds the fletcher shop's settings from shop/fletcher.yml under the plugin data folder as static
 * state loaded with the class. setup seeds one arrow entry plus title and size defaults only when
 * no file exists. get gives readers the current configuration, save writes it back and reload
 * re-reads it.
 */
package net.almerex.villager.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.almerex.villager.Villager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FletcherConfig {
    public static File configFile = new File(Villager.instance.getDataFolder(), "shop/fletcher.yml");
    /**
     * An absent file loads as empty here and is then populated by setup.
     */
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    public static void setup() {
        if (!configFile.exists()) {
            List<String> lore = new ArrayList<>();
            lore.add("&9sell price:&a ${0}");
            lore.add("&9buy price:&c ${1}");
            lore.add("&9MMB to sell all or");
            lore.add("&9Shift + Right Click to sell all");
            get().addDefault("title", "&lShop Fletcher");
            get().addDefault("size", 18);

            get().addDefault("items.item-1.display.type", "ARROW");
            get().addDefault("items.item-1.display.name", "&fArrow");
            get().addDefault("items.item-1.display.amount", 1);
            get().addDefault("items.item-1.display.lore", lore);
            get().addDefault("items.item-1.sell-price", 0.02);
            get().addDefault("items.item-1.buy-price", 1.00);
            get().addDefault("items.item-1.slot", 1);

            get().options().copyDefaults(true);
            // Reached only for a new file, so values already on disk are left alone.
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
            System.out.println("Couldn't save 'shop/fletcher.yml'");
        }
    }
    public static void reload() {
        // Swaps the object, so references taken earlier from get() keep their old data.
        config = YamlConfiguration.loadConfiguration(configFile);
    }
}
