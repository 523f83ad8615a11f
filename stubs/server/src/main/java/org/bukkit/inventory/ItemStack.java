/* Stand-in for Bukkit's ItemStack: an amount of one material, with its meta. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /** The stack's own meta: changes reach the stack at once, and setItemMeta keeps them too. */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    /** Of one material, with the same name, lore, enchantments and data. */
    public boolean isSimilar(ItemStack other) {
        return type == other.type && meta.toString().equals(other.meta.toString());
    }

    /** A stack like this one of another amount, sharing its meta. */
    ItemStack withAmount(int amount) {
        ItemStack stack = new ItemStack(type, amount);
        stack.meta = meta;
        return stack;
    }

    @Override
    public String toString() {
        return type + " x" + amount + meta;
    }
}
