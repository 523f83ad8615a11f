/* Stand-in for Bukkit's Material: the item types that the shops' default files use. */
package org.bukkit;

public enum Material {
    ARROW, BEEF, BOOK, COD, ENCHANTED_BOOK, LEATHER, LEATHER_HELMET, PAPER, ROTTEN_FLESH, STONE,
    STONE_PICKAXE, STONE_SWORD, WHEAT, WHITE_WOOL
}
