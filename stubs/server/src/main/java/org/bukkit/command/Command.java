/* Stand-in for Bukkit's Command and PluginCommand: a command that a plugin.yml declares. */
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
    private final String name;
    private final JavaPlugin plugin;
    private final String permission;
    private final String usage;
    private CommandExecutor executor;

    public Command(String name, JavaPlugin plugin, String permission, String usage) {
        this.name = name;
        this.plugin = plugin;
        this.permission = permission;
        this.usage = usage;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    /** Whether the sender holds the command's permission, if it has one. */
    public boolean testPermissionSilent(CommandSender sender) {
        return permission == null || sender.hasPermission(permission);
    }

    public String getUsage() {
        return usage == null ? "/" + name : usage.replace("<command>", name);
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
