/* Stand-in for Bukkit's ClickType: how a slot of an open inventory is clicked. */
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, SHIFT_LEFT, RIGHT, SHIFT_RIGHT, MIDDLE, DOUBLE_CLICK, NUMBER_KEY, DROP, CONTROL_DROP
}
