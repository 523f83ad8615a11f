/*
 * Holds the mason shop's settings from shop/mason.yml in the plugin data folder as static state
 * read at class load. Unlike the other shop files, its default contains two items: stone in slot 1
 * and an enchanted book in slot 2, which also carries one entry under its enchantments section
 * with a type and an amount. setup writes these only when the file is missing, save persists the
 * live configuration and reload re-reads it.
 */
package net.almerex.villager.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.almerex.villager.Villager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MasonConfig {
    public static File configFile = new File(Villager.instance.getDataFolder(), "shop/mason.yml");
    /**
     * Loaded during class initialization; a missing file leaves this empty until setup fills it.
     */
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    public static void setup() {
        if (!configFile.exists()) {
            // The same lore list is registered for both default items, so both show the same four
            // lines.
            List<String> lore = new ArrayList<>();
            lore.add("&9sell price:&a ${0}");
            lore.add("&9buy price:&c ${1}");
            lore.add("&9MMB to sell all or");
            lore.add("&9Shift + Right Click to sell all");
            get().addDefault("title", "&lShop Mason");
            get().addDefault("size", 18);

            get().addDefault("items.item-1.display.type", "STONE");
            get().addDefault("items.item-1.display.name", "&fStone");
            get().addDefault("items.item-1.display.amount", 1);
            get().addDefault("items.item-1.display.lore", lore);
            get().addDefault("items.item-1.sell-price", 0.02);
            get().addDefault("items.item-1.buy-price", 1.00);
            get().addDefault("items.item-1.slot", 1);

            get().addDefault("items.item-2.display.type", "ENCHANTED_BOOK");
            get().addDefault("items.item-2.enchantments.enchantment-1.type", "DURABILITY");
            get().addDefault("items.item-2.enchantments.enchantment-1.amount", 1);
            get().addDefault("items.item-2.display.name", "&eEnchanted Book");
            get().addDefault("items.item-2.display.amount", 1);
            get().addDefault("items.item-2.display.lore", lore);
            get().addDefault("items.item-2.sell-price", 0.02);
            get().addDefault("items.item-2.buy-price", 1.00);
            get().addDefault("items.item-2.slot", 2);

            get().options().copyDefaults(true);
            // Only a new file is written; copyDefaults(true) turns both items' defaults into saved
            // values.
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
            System.out.println("Couldn't save 'shop/mason.yml'");
        }
    }
    public static void reload() {
        // Code holding the object previously returned by get() will not see the reloaded values.
        config = YamlConfiguration.loadConfiguration(configFile);
    }
}
