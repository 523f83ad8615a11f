/*
 * Provides the farmer shop's settings, kept in shop/farmer.yml inside the plugin data folder, as
 * static state read when the class loads. setup creates that file with a one-entry wheat shop only
 * if it is not there yet. Callers read through get, persist with save and refresh with reload.
 */
package net.almerex.villager.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.almerex.villager.Villager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FarmerConfig {
    public static File configFile = new File(Villager.instance.getDataFolder(), "shop/farmer.yml");
    /**
     * Reading a file that does not exist leaves this empty, which is the case setup handles.
     */
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    public static void setup() {
        if (!configFile.exists()) {
            List<String> lore = new ArrayList<>();
            lore.add("&9sell price:&a ${0}");
            lore.add("&9buy price:&c ${1}");
            lore.add("&9MMB to sell all or");
            lore.add("&9Shift + Right Click to sell all");
            get().addDefault("title", "&lShop Farmer");
            get().addDefault("size", 18);

            get().addDefault("items.item-1.display.type", "WHEAT");
            get().addDefault("items.item-1.display.name", "&fWheat");
            get().addDefault("items.item-1.display.amount", 1);
            get().addDefault("items.item-1.display.lore", lore);
            get().addDefault("items.item-1.sell-price", 0.02);
            get().addDefault("items.item-1.buy-price", 1.00);
            get().addDefault("items.item-1.slot", 1);

            get().options().copyDefaults(true);
            // Guarded by the existence check, so an existing file keeps its contents and is not
            // rewritten here.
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
            System.out.println("Couldn't save 'shop/farmer.yml'");
        }
    }
    public static void reload() {
        // Creates a fresh object from disk; code holding the old one from get() will not see the
        // reloaded values.
        config = YamlConfiguration.loadConfiguration(configFile);
    }
}
