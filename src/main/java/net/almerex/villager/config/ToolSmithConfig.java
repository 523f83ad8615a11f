/*
 * Provides the toolsmith shop's settings from shop/toolsmith.yml in the plugin data folder as
 * static state read when the class loads. setup writes a default shop with one stone pickaxe entry
 * only when no file exists. get returns the live configuration, save stores it and reload reloads
 * it from the file.
 */
package net.almerex.villager.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.almerex.villager.Villager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ToolSmithConfig {
    public static File configFile = new File(Villager.instance.getDataFolder(), "shop/toolsmith.yml");
    /**
     * An absent file loads as an empty configuration, which setup then populates.
     */
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    public static void setup() {
        if (!configFile.exists()) {
            List<String> lore = new ArrayList<>();
            lore.add("&9sell price:&a ${0}");
            lore.add("&9buy price:&c ${1}");
            lore.add("&9MMB to sell all or");
            lore.add("&9Shift + Right Click to sell all");
            get().addDefault("title", "&lShop ToolSmith");
            get().addDefault("size", 18);

            get().addDefault("items.item-1.display.type", "STONE_PICKAXE");
            get().addDefault("items.item-1.display.name", "&fStone Pickaxe");
            get().addDefault("items.item-1.display.amount", 1);
            get().addDefault("items.item-1.display.lore", lore);
            get().addDefault("items.item-1.sell-price", 0.02);
            get().addDefault("items.item-1.buy-price", 1.00);
            get().addDefault("items.item-1.slot", 1);

            get().options().copyDefaults(true);
            // Only runs on first creation; copyDefaults(true) makes the registered defaults appear
            // in the written YAML.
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
            // Failure is only printed, so callers carry on unaware that nothing was written.
            System.out.println("Couldn't save 'shop/toolsmith.yml'");
        }
    }
    public static void reload() {
        config = YamlConfiguration.loadConfiguration(configFile);
    }
}
