/* Stand-in for EssenceAPI's Economy: each player's balance, 0 at first, kept in memory while the server runs. */
package net.almerex.essenceapi.economy;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Economy {
    private static final Map<UUID, Double> balances = new HashMap<>();

    public static double getEconomy(UUID player) {
        return balances.getOrDefault(player, 0.0);
    }

    public static void addEconomy(UUID player, double amount) {
        balances.put(player, getEconomy(player) + amount);
    }

    public static void removeEconomy(UUID player, double amount) {
        balances.put(player, getEconomy(player) - amount);
    }

    /** An amount with two decimals, such as 1.50. */
    public static String getFormat(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
