/*
 * Runs shop clicks for one player, choosing from the click type and the price tags in the clicked
 * item's persistent data whether to sell all, sell one, buy one or buy a stack of 64. Money moves
 * through Economy, and each result is reported with a colour-coded chat message and a sound. The
 * sound helpers read type, volume and pitch from Config on every call, so nothing is cached. Sell
 * clicks (MIDDLE, SHIFT_RIGHT, RIGHT) and buy clicks (SHIFT_LEFT, LEFT) do not overlap, so one
 * click runs at most one action.
 */
package net.almerex.villager.settings;

import java.util.Map;
import java.util.Random;

import net.almerex.essenceapi.economy.Economy;
import net.almerex.villager.config.Config;

import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class Settings {
    /**
     * Shared by the three sound helpers to randomise pitch.
     */
    private static Random random = new Random();
    public static void playBuySound(Player player) {
        // Pitch is drawn from 1.0 up to, but not including, the configured pitch, so a pitch of
        // "1.5" gives a value in [1.0, 1.5). nextFloat throws if the configured pitch is not above
        // 1.0, and Sound.valueOf or Float.valueOf throw on a bad or missing config value.
        player.playSound(player.getLocation(), Sound.valueOf(Config.get().getString("shop.sound.buy.type")), Float.valueOf(Config.get().getString("shop.sound.buy.volume")), random.nextFloat(1.0f, Float.valueOf(Config.get().getString("shop.sound.buy.pitch"))));
    }
    public static void playSellSound(Player player) {
        // Same as the buy sound, using the shop.sound.sell keys.
        player.playSound(player.getLocation(), Sound.valueOf(Config.get().getString("shop.sound.sell.type")), Float.valueOf(Config.get().getString("shop.sound.sell.volume")), random.nextFloat(1.0f, Float.valueOf(Config.get().getString("shop.sound.sell.pitch"))));
    }
    /**
     * Played for every sale or purchase that fails because of missing items or too little money.
     */
    public static void playNoSound(Player player) {
        player.playSound(player.getLocation(), Sound.valueOf(Config.get().getString("shop.sound.false.type")), Float.valueOf(Config.get().getString("shop.sound.false.volume")), random.nextFloat(1.0f, Float.valueOf(Config.get().getString("shop.sound.false.pitch"))));
    }
    /**
     * Expects the clicked item and its meta to be non-null. Prices are doubles stored under the
     * minecraft namespace as sell-price and buy-price.
     */
    public static void sellAll(Player player, InventoryClickEvent event) {
        if (event.getCurrentItem().getItemMeta().getPersistentDataContainer().has(NamespacedKey.minecraft("sell-price"), PersistentDataType.DOUBLE)) {
            double cost = event.getCurrentItem().getItemMeta().getPersistentDataContainer().get(NamespacedKey.minecraft("sell-price"), PersistentDataType.DOUBLE);
            if (event.getClick().equals(ClickType.MIDDLE)) {
                // Matching is by material alone, so every stack of that material is sold, whatever
                // its name or enchantments.
                if (player.getInventory().contains(event.getCurrentItem().getType())) {
                    for (Map.Entry<Integer, ? extends ItemStack> entry : player.getInventory().all(event.getCurrentItem().getType()).entrySet()) {
                        // Payment is made per stack: at cost 2.5, stacks of 64 and 10 pay 160 and
                        // 25.
                        Economy.addEconomy(player.getUniqueId(), (cost * entry.getValue().getAmount()));
                        // Setting the amount to 0 empties that inventory stack in place.
                        entry.getValue().setAmount(0);
                    }
                    // The message shows the unit price, not the total paid.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You sold &fall " + event.getCurrentItem().getItemMeta().getDisplayName() + "&6 for each &a$" + Economy.getFormat(cost)));
                    playSellSound(player);
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cYou dont have any &f" + event.getCurrentItem().getItemMeta().getDisplayName() + "&c."));
                    playNoSound(player);
                }
            } else if (event.getClick().equals(ClickType.SHIFT_RIGHT)) {
                if (player.getInventory().contains(event.getCurrentItem().getType())) {
                    for (Map.Entry<Integer, ? extends ItemStack> entry : player.getInventory().all(event.getCurrentItem().getType()).entrySet()) {
                        Economy.addEconomy(player.getUniqueId(), (cost * entry.getValue().getAmount()));
                        entry.getValue().setAmount(0);
                    }
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You sold &fall " + event.getCurrentItem().getItemMeta().getDisplayName() + "&6 for each &a$" + Economy.getFormat(cost)));
                    playSellSound(player);
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cYou dont have any &f" + event.getCurrentItem().getItemMeta().getDisplayName() + "&c."));
                    playNoSound(player);
                }
            } else if (event.getClick().equals(ClickType.RIGHT)) {
                // The check uses a one-item stack of the material with default meta.
                if (player.getInventory().containsAtLeast(new ItemStack(event.getCurrentItem().getType()), 1)) {
                    ItemStack soldItem = new ItemStack(event.getCurrentItem().getType());
                    soldItem.setAmount(1);
                    // Takes one matching item; the check above ensures one exists.
                    player.getInventory().removeItem(soldItem);
                    Economy.addEconomy(player.getUniqueId(), cost);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You sold &f" + event.getCurrentItem().getItemMeta().getDisplayName() + "&6 for &a$" + Economy.getFormat(cost) + "&6."));
                    playSellSound(player);
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cYou dont have any &f" + event.getCurrentItem().getItemMeta().getDisplayName() + "&c."));
                    playNoSound(player);
                }
            }
        }
        // This is a separate if rather than an else, so an item may carry both prices; the click
        // type still decides which branch runs.
        if (event.getCurrentItem().getItemMeta().getPersistentDataContainer().has(NamespacedKey.minecraft("buy-price"), PersistentDataType.DOUBLE)) {
            double cost = event.getCurrentItem().getItemMeta().getPersistentDataContainer().get(NamespacedKey.minecraft("buy-price"), PersistentDataType.DOUBLE);
            if (event.getClick().equals(ClickType.SHIFT_LEFT)) {
                // The balance is checked before any money is removed. At cost 3, the stack needs
                // 192.
                if (Economy.getEconomy(player.getUniqueId()) >= (cost*64)) {
                    Economy.removeEconomy(player.getUniqueId(), (cost*64));
                    ItemStack boughtItem = new ItemStack(event.getCurrentItem().getType(), 64);
                    ItemMeta itemMeta = boughtItem.getItemMeta();
                    // Only enchantments are copied from the display item, not its name. The true
                    // flag lets levels go past the usual limits.
                    for (Map.Entry<Enchantment, Integer> enchantment : event.getCurrentItem().getItemMeta().getEnchants().entrySet()) {
                        itemMeta.addEnchant(enchantment.getKey(), enchantment.getValue(), true);
                    }
                    boughtItem.setItemMeta(itemMeta);
                    // addItem returns whatever did not fit, and that is dropped at the player's
                    // feet, so a full inventory loses nothing.
                    player.getInventory().addItem(boughtItem).values().forEach(item -> player.getWorld().dropItem(player.getLocation(), item));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You bought &f64 " + event.getCurrentItem().getItemMeta().getDisplayName() + "&6 for &c$" + Economy.getFormat((cost*64)) + "&6."));
                    playBuySound(player);
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou dont have &f$" + Economy.getFormat((cost*64))));
                    playNoSound(player);
                }
            } else if (event.getClick().equals(ClickType.LEFT)) {
                if (Economy.getEconomy(player.getUniqueId()) >= cost) {
                    Economy.removeEconomy(player.getUniqueId(), cost);
                    ItemStack boughtItem = new ItemStack(event.getCurrentItem().getType(),1);
                    ItemMeta itemMeta = boughtItem.getItemMeta();
                    for (Map.Entry<Enchantment, Integer> enchantment : event.getCurrentItem().getItemMeta().getEnchants().entrySet()) {
                        itemMeta.addEnchant(enchantment.getKey(),enchantment.getValue(),true);
                    }
                    boughtItem.setItemMeta(itemMeta);
                    // Unlike the stack purchase, the message and sound come before the item is
                    // given; the end result is the same.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You bought &f1 " + event.getCurrentItem().getItemMeta().getDisplayName() + "&6 for &c$" + Economy.getFormat(cost) + "&6."));
                    playBuySound(player);
                    player.getInventory().addItem(boughtItem).values().forEach(item -> player.getWorld().dropItem(player.getLocation(), item));
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou dont have &f$" + Economy.getFormat(cost)));
                    playNoSound(player);
                }
            }
        }
    }
}
