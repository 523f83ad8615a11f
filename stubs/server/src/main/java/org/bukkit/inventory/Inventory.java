/*
 * Stand-in for Bukkit's Inventory and PlayerInventory: numbered slots of item stacks, up to 64 in
 * a stack. A stack whose amount is set to 0 leaves its slot empty.
 */
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int slot) {
        if (items[slot] != null && items[slot].getAmount() <= 0) {
            items[slot] = null;
        }
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public boolean contains(Material material) {
        return !all(material).isEmpty();
    }

    /** Whether like stacks hold that amount in all. */
    public boolean containsAtLeast(ItemStack item, int amount) {
        int found = 0;
        for (int slot = 0; slot < items.length; slot++) {
            if (getItem(slot) != null && items[slot].isSimilar(item)) {
                found += items[slot].getAmount();
            }
        }
        return found >= amount;
    }

    /** The stacks of that material by slot; changing one changes the inventory. */
    public HashMap<Integer, ItemStack> all(Material material) {
        HashMap<Integer, ItemStack> found = new HashMap<>();
        for (int slot = 0; slot < items.length; slot++) {
            if (getItem(slot) != null && items[slot].getType() == material) {
                found.put(slot, items[slot]);
            }
        }
        return found;
    }

    /** Takes the amounts of like stacks; returns by argument index what could not be taken. */
    public HashMap<Integer, ItemStack> removeItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            int amount = stacks[i].getAmount();
            for (int slot = 0; slot < items.length && amount > 0; slot++) {
                if (getItem(slot) != null && items[slot].isSimilar(stacks[i])) {
                    int taken = Math.min(amount, items[slot].getAmount());
                    items[slot].setAmount(items[slot].getAmount() - taken);
                    amount -= taken;
                }
            }
            if (amount > 0) {
                left.put(i, stacks[i].withAmount(amount));
            }
        }
        return left;
    }

    /** Fills like stacks first, then empty slots; returns by argument index what did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            int amount = stacks[i].getAmount();
            for (int slot = 0; slot < items.length && amount > 0; slot++) {
                if (getItem(slot) != null && items[slot].isSimilar(stacks[i])) {
                    int moved = Math.min(amount, 64 - items[slot].getAmount());
                    items[slot].setAmount(items[slot].getAmount() + moved);
                    amount -= moved;
                }
            }
            for (int slot = 0; slot < items.length && amount > 0; slot++) {
                if (getItem(slot) == null) {
                    items[slot] = stacks[i].withAmount(Math.min(amount, 64));
                    amount -= items[slot].getAmount();
                }
            }
            if (amount > 0) {
                left.put(i, stacks[i].withAmount(amount));
            }
        }
        return left;
    }
}
