/* Stand-in for Bukkit's TabCompleter: the completions of a command's last argument, or null. */
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args);
}
