/* Stand-in for Bukkit's Sound: the default shop sounds of config.yml and a few others to set there. */
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_PLING, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_PLAYER_LEVELUP, ENTITY_VILLAGER_NO,
    ENTITY_VILLAGER_YES
}
