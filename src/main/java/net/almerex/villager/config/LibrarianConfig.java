/*
 * Manages the librarian shop's settings from shop/librarian.yml inside the plugin data folder as
 * shared static state loaded with the class. setup writes a default one-item book shop only when
 * the file does not yet exist. get exposes the current configuration, save persists it and reload
 * rebuilds it from disk.
 */
package net.almerex.villager.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.almerex.villager.Villager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LibrarianConfig {
    public static File configFile = new File(Villager.instance.getDataFolder(), "shop/librarian.yml");
    /**
     * If the file is missing this starts out empty, and setup then supplies the defaults.
     */
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    public static void setup() {
        if (!configFile.exists()) {
            List<String> lore = new ArrayList<>();
            lore.add("&9sell price:&a ${0}");
            lore.add("&9buy price:&c ${1}");
            lore.add("&9MMB to sell all or");
            lore.add("&9Shift + Right Click to sell all");
            get().addDefault("title", "&lShop Librarian");
            get().addDefault("size", 18);

            get().addDefault("items.item-1.display.type", "BOOK");
            get().addDefault("items.item-1.display.name", "&fBook");
            get().addDefault("items.item-1.display.amount", 1);
            get().addDefault("items.item-1.display.lore", lore);
            get().addDefault("items.item-1.sell-price", 0.02);
            get().addDefault("items.item-1.buy-price", 1.00);
            get().addDefault("items.item-1.slot", 1);

            get().options().copyDefaults(true);
            // Guarded by the existence check, so an existing file's edits are never replaced by
            // setup.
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
            System.out.println("Couldn't save 'shop/librarian.yml'");
        }
    }
    public static void reload() {
        // Replaces the shared object, leaving references fetched earlier out of date.
        config = YamlConfiguration.loadConfiguration(configFile);
    }
}
