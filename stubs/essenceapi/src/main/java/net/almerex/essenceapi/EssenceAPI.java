/* Stand-in for the EssenceAPI plug-in: its main class, which other plug-ins find by the name EssenceAPI. */
package net.almerex.essenceapi;

import org.bukkit.plugin.java.JavaPlugin;

public class EssenceAPI extends JavaPlugin {
}
