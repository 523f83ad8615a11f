/*
 * Replaces the vanilla trade screen of an "npc"-tagged villager with a custom inventory menu. The
 * interact handler maps the villager's profession to a FileConfiguration, and openShop builds that
 * menu. It makes one ItemStack for each key under "items" and stores the item's prices and the raw
 * menu title in the item's persistent data. The menu is opened only after every configured item
 * has been placed.
 */
package net.almerex.villager.listeners.interact;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import net.almerex.villager.Villager;
import net.almerex.villager.config.ArmorerConfig;
import net.almerex.villager.config.ButcherConfig;
import net.almerex.villager.config.CartographerConfig;
import net.almerex.villager.config.ClericConfig;
import net.almerex.villager.config.FarmerConfig;
import net.almerex.villager.config.FishermanConfig;
import net.almerex.villager.config.FletcherConfig;
import net.almerex.villager.config.LeatherWorkerConfig;
import net.almerex.villager.config.LibrarianConfig;
import net.almerex.villager.config.MasonConfig;
import net.almerex.villager.config.ShepherdConfig;
import net.almerex.villager.config.ToolSmithConfig;
import net.almerex.villager.config.WeaponSmithConfig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class VillagerGetShop implements Listener {
    /**
     * Expected config keys are size, title and an items section. Each item needs display.type,
     * display.amount, display.name, display.lore and slot, and may have enchantments, sell-price
     * and buy-price.
     */
    private static void openShop(Player player, FileConfiguration config) {
        // Bukkit only accepts chest sizes that are a multiple of 9, from 9 to 54, so any other
        // size value makes createInventory throw.
        Inventory inventory = Bukkit.createInventory(player,config.getInt("size"),ChatColor.translateAlternateColorCodes('&',config.getString("title")));
        // getKeys(false) returns only the direct children of "items", so each item may have any
        // key name. If the section is absent, getConfigurationSection returns null and this loop
        // throws.
        for (String item : config.getConfigurationSection("items").getKeys(false)) {
            // The type must be an exact Material constant name such as DIAMOND_SWORD. An unknown
            // name throws IllegalArgumentException, and then no menu opens at all.
            ItemStack itemStack = new ItemStack(Material.valueOf(config.getString("items."+item+".display.type")));
            // A missing amount reads as 0 from getInt.
            itemStack.setAmount(config.getInt("items." + item + ".display.amount"));
            ItemMeta itemMeta = itemStack.getItemMeta();
            List<String> lore = new ArrayList<>();
            // getKeys(true) lists every nested path in the file, so this tests whether the full
            // path exists. The set is rebuilt on each of these checks.
            if (config.getKeys(true).contains("items." + item + ".enchantments")) {
                for (String enchantment : config.getConfigurationSection("items." + item + ".enchantments").getKeys(false)) {
                    // The final true lets the level exceed the enchantment's normal maximum.
                    itemMeta.addEnchant(Enchantment.getByName(config.getString("items." + item + ".enchantments." + enchantment + ".type")), config.getInt("items." + item + ".enchantments." + enchantment + ".amount"), true);
                }
            }
            // The lore lines are MessageFormat patterns filled with the prices that exist. With
            // both prices, {0} is the sell price and {1} the buy price. For example, sell-price 5
            // and buy-price 12.5 with the line "Sell {0} / Buy {1}" gives "Sell 5 / Buy 12.5". If
            // an item has neither price, no price keys are stored and the lore stays empty.
            if (config.getKeys(true).contains("items."+item+".sell-price")) {
                if (config.getKeys(true).contains("items."+item+".buy-price")) {
                    itemMeta.getPersistentDataContainer().set(NamespacedKey.minecraft("sell-price"), PersistentDataType.DOUBLE, config.getDouble("items."+item+".sell-price"));
                    itemMeta.getPersistentDataContainer().set(NamespacedKey.minecraft("buy-price"), PersistentDataType.DOUBLE, config.getDouble("items."+item+".buy-price"));
                    for (String line : config.getStringList("items."+item+".display.lore")) {
                        lore.add(ChatColor.translateAlternateColorCodes('&',
                                MessageFormat.format(line,config.getDouble("items."+item+".sell-price"),config.getDouble("items."+item+".buy-price"))));
                    }
                } else {
                    // With a sell price only, that price fills {0}.
                    itemMeta.getPersistentDataContainer().set(NamespacedKey.minecraft("sell-price"), PersistentDataType.DOUBLE, config.getDouble("items."+item+".sell-price"));
                    for (String line : config.getStringList("items."+item+".display.lore")) {
                        lore.add(ChatColor.translateAlternateColorCodes('&',
                                MessageFormat.format(line,config.getDouble("items."+item+".sell-price"))));
                    }
                }
            } else {
                // Here sell-price is absent, so only a buy price can apply.
                if (config.getKeys(true).contains("items." + item + ".buy-price")) {
                    if (config.getKeys(true).contains("items."+item+".sell-price")) {
                        itemMeta.getPersistentDataContainer().set(NamespacedKey.minecraft("sell-price"), PersistentDataType.DOUBLE, config.getDouble("items." + item + ".sell-price"));
                        itemMeta.getPersistentDataContainer().set(NamespacedKey.minecraft("buy-price"), PersistentDataType.DOUBLE, config.getDouble("items."+item+".buy-price"));
                        for (String line : config.getStringList("items."+item+".display.lore")) {
                            lore.add(ChatColor.translateAlternateColorCodes('&',
                                    MessageFormat.format(line,config.getDouble("items."+item+".sell-price"),config.getDouble("items."+item+".buy-price"))));
                        }
                    } else {
                        // With a buy price only, that price fills {0}, not {1}, so lore for
                        // buy-only items must use {0}.
                        itemMeta.getPersistentDataContainer().set(NamespacedKey.minecraft("buy-price"), PersistentDataType.DOUBLE, config.getDouble("items." + item + ".buy-price"));
                        for (String line : config.getStringList("items."+item+".display.lore")) {
                            lore.add(ChatColor.translateAlternateColorCodes('&',
                                    MessageFormat.format(line,config.getDouble("items."+item+".buy-price"))));
                        }
                    }
                }
            }
            // The display name is needed, because a missing value is passed to the colour-code
            // translation.
            itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("items." + item + ".display.name")));
            itemMeta.setLore(lore);
            // The stored title is the raw config string with its '&' codes still in it, not the
            // translated title shown on the inventory.
            itemMeta.getPersistentDataContainer().set(NamespacedKey.minecraft("shop"), PersistentDataType.STRING, config.getString("title"));
            itemStack.setItemMeta(itemMeta);
            // Slots are 1-based in the config, so slot 1 maps to index 0 and slot 54 to index 53.
            // A later item with the same slot replaces an earlier one.
            inventory.setItem(config.getInt("items." + item + ".slot")-1, itemStack);
        }
        player.openInventory(inventory);
    }
    public VillagerGetShop(Villager plugin) {
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    /**
     * The handler only acts on villagers that carry the "npc" string tag.
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerInteractEntityEvent(PlayerInteractEntityEvent event) {
        // Tagged entities that are not villagers pass the first check but are rejected on the next
        // line, and their interaction is not cancelled.
        if (!event.getRightClicked().getPersistentDataContainer().has(NamespacedKey.minecraft("npc"), PersistentDataType.STRING)) return;
        if (!event.getRightClicked().getType().equals(EntityType.VILLAGER)) return;
        // Cancelling stops the vanilla trading screen from opening over the custom menu.
        event.setCancelled(true);
        org.bukkit.entity.Villager villager = (org.bukkit.entity.Villager) event.getRightClicked();
        // Professions that are not listed, such as NONE or NITWIT, match no branch. Their click
        // stays cancelled and nothing opens.
        if (villager.getProfession().equals(org.bukkit.entity.Villager.Profession.ARMORER)) {
            openShop(event.getPlayer(), ArmorerConfig.get());
        } else if (villager.getProfession().equals(org.bukkit.entity.Villager.Profession.BUTCHER)) {
            openShop(event.getPlayer(), ButcherConfig.get());
        } else if (villager.getProfession().equals(org.bukkit.entity.Villager.Profession.CARTOGRAPHER)) {
            openShop(event.getPlayer(), CartographerConfig.get());
        } else if (villager.getProfession().equals(org.bukkit.entity.Villager.Profession.CLERIC)) {
            openShop(event.getPlayer(), ClericConfig.get());
        } else if (villager.getProfession().equals(org.bukkit.entity.Villager.Profession.FARMER)) {
            openShop(event.getPlayer(), FarmerConfig.get());
        } else if (villager.getProfession().equals(org.bukkit.entity.Villager.Profession.FISHERMAN)) {
            openShop(event.getPlayer(), FishermanConfig.get());
        } else if (villager.getProfession().equals(org.bukkit.entity.Villager.Profession.FLETCHER)) {
            openShop(event.getPlayer(), FletcherConfig.get());
        } else if (villager.getProfession().equals(org.bukkit.entity.Villager.Profession.LEATHERWORKER)) {
            openShop(event.getPlayer(), LeatherWorkerConfig.get());
        } else if (villager.getProfession().equals(org.bukkit.entity.Villager.Profession.LIBRARIAN)) {
            openShop(event.getPlayer(), LibrarianConfig.get());
        } else if (villager.getProfession().equals(org.bukkit.entity.Villager.Profession.MASON)) {
            openShop(event.getPlayer(), MasonConfig.get());
        } else if (villager.getProfession().equals(org.bukkit.entity.Villager.Profession.SHEPHERD)) {
            openShop(event.getPlayer(), ShepherdConfig.get());
        } else if (villager.getProfession().equals(org.bukkit.entity.Villager.Profession.TOOLSMITH)) {
            openShop(event.getPlayer(), ToolSmithConfig.get());
        } else if (villager.getProfession().equals(org.bukkit.entity.Villager.Profession.WEAPONSMITH)) {
            openShop(event.getPlayer(), WeaponSmithConfig.get());
        }
    }
}
