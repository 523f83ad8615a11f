/* Stand-in for Bukkit's Enchantment: a few enchantments, found by their Bukkit names. */
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL, DIG_SPEED, DURABILITY, PROTECTION_ENVIRONMENTAL;

    /** The enchantment of that name, or null. */
    public static Enchantment getByName(String name) {
        for (Enchantment enchantment : values()) {
            if (enchantment.name().equals(name)) {
                return enchantment;
            }
        }
        return null;
    }
}
