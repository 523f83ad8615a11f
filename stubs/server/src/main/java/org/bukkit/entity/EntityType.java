/* Stand-in for Bukkit's EntityType: the kinds of entity that the plug-in meets. */
package org.bukkit.entity;

public enum EntityType {
    DROPPED_ITEM, PLAYER, VILLAGER
}
