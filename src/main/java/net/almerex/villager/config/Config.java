package net.almerex.villager.config;

import net.almerex.villager.Villager;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * The plugin's config.yml, which onEnable writes with the defaults from the jar.
 */
public class Config {
    public static FileConfiguration get() {
        return Villager.instance.getConfig();
    }
    public static void reload() {
        Villager.instance.reloadConfig();
    }
}
