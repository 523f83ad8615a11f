/*
 * Plugin entry point: when enabled it requires the EssenceAPI plugin, saves the default config,
 * then hands startup to Files, Listeners and the villager command executor.
 */
package net.almerex.villager;

import net.almerex.villager.command.VillagerCommand;
import net.almerex.villager.config.Files;
import net.almerex.villager.listeners.Listeners;

import org.bukkit.plugin.java.JavaPlugin;

public final class Villager extends JavaPlugin {
    public static Villager instance;

    @Override
    public void onEnable() {
        // Without EssenceAPI the plugin disables itself and returns, so instance stays unset and
        // no listeners or command get registered.
        if (getServer().getPluginManager().getPlugin("EssenceAPI") == null) {
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        getConfig().options().copyDefaults(true);
        saveConfig();
        instance = this;
        Files.start();
        Listeners.start(this);
        getCommand("villager").setExecutor(new VillagerCommand());
    }

    @Override
    public void onDisable() {
    }
}
