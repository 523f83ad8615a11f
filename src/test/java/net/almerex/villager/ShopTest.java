/*
 * Tests the profession shops that a right-click on an NPC opens: the title and items read from
 * each shop file, selling and buying by click type against the player's EssenceAPI balance, and
 * reload picking up edited files. The player and NPCs live on the shared server, so tests first
 * empty the stone the player may hold and restore any file they edit.
 */
package net.almerex.villager;

import static net.almerex.villager.TestServer.create;
import static net.almerex.villager.TestServer.file;
import static net.almerex.villager.TestServer.player;
import static net.almerex.villager.TestServer.run;
import static net.almerex.villager.TestServer.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;

import net.almerex.essenceapi.economy.Economy;

import org.junit.jupiter.api.Test;

class ShopTest {
    /**
     * MessageFormat renders the prices as the lore does, so in an English locale 1.0 shows as 1;
     * 0.02 to sell and 1.0 to buy are slot 0's prices in every checked shop.
     */
    private static final String LORE = "lore=[§9sell price:§a $" + MessageFormat.format("{0}", 0.02) + ", §9buy price:§c $"
            + MessageFormat.format("{0}", 1.0) + ", §9MMB to sell all or, §9Shift + Right Click to sell all]";

    @Test
    void everyProfessionOpensItsShopFromItsFile() throws Exception {
        int npc = create("Trader", "NITWIT");
        // A NITWIT has no shop: the right-click is cancelled and nothing opens.
        assertEquals("[rightclick] cancelled=true\n", run("rightclick " + npc));
        select(npc);
        for (String profession : new String[] {"ARMORER", "BUTCHER", "CARTOGRAPHER", "CLERIC", "FARMER", "FISHERMAN",
                "FLETCHER", "LEATHERWORKER", "LIBRARIAN", "MASON", "SHEPHERD", "TOOLSMITH", "WEAPONSMITH"}) {
            String shop = run("/villager profession " + profession, "rightclick " + npc, "view", "click 0 MIDDLE");
            // Upper-casing lets the title match however each file capitalises its profession.
            assertTrue(shop.toUpperCase().contains("[OPEN] §LSHOP " + profession + " (18 SLOTS)"), shop);
            assertTrue(shop.contains("[rightclick] cancelled=true") && shop.contains("[slot 0] ") && shop.contains(LORE), shop);
            assertTrue(shop.contains("[sound] ") && shop.contains("[click] cancelled=true"), shop);
        }
        String mason = run("/villager profession MASON", "rightclick " + npc, "view");
        assertTrue(mason.contains("[slot 1] ENCHANTED_BOOK x1 name=§eEnchanted Book " + LORE + " enchants={DURABILITY=1}"));
    }

    @Test
    void clicksSellOneOrEveryStackForTheSellPrice() throws Exception {
        // Selling every stone first empties what earlier tests left, so the balance read next is
        // the base.
        run("rightclick " + create("Seller", "MASON"), "click 0 SHIFT_RIGHT");
        double balance = Economy.getEconomy(player());
        String none = run("click 0 MIDDLE");
        assertTrue(none.contains("[message] §cYou dont have any §f§fStone§c.\n[sound] ENTITY_VILLAGER_NO volume 1.0 pitch "), none);
        String one = run("give STONE 70", "click 0 RIGHT", "inv");
        assertTrue(one.contains("[message] §6You sold §f§fStone§6 for §a$0.02§6.\n[sound] ENTITY_EXPERIENCE_ORB_PICKUP"), one);
        // The 70 stone arrive as stacks of 64 and 6, and the sale takes one from the first.
        assertTrue(one.contains("STONE x63") && one.contains("STONE x6"), one);
        assertEquals(balance + 0.02, Economy.getEconomy(player()), 1e-9);
        String all = run("click 0 SHIFT_RIGHT", "give STONE 2", "click 0 MIDDLE", "inv");
        assertEquals(2, all.split("You sold §fall §fStone§6 for each §a\\$0.02\n\\[sound] ENTITY_EXPERIENCE_ORB_PICKUP").length - 1, all);
        assertFalse(all.contains("STONE x"), all);
        // 72 stones were sold in all: 1, then 69, then the 2 given afterwards.
        assertEquals(balance + 0.02 * 72, Economy.getEconomy(player()), 1e-9);
    }

    @Test
    void clicksBuyOneOrAStackWhenTheBalanceCoversItAndNoShopItemLeaves() throws Exception {
        run("rightclick " + create("Smith", "MASON"), "click 0 SHIFT_RIGHT");
        Economy.removeEconomy(player(), Economy.getEconomy(player()));
        String refused = run("click 0 LEFT");
        assertTrue(refused.contains("[message] §cYou dont have §f$1.00\n[sound] ENTITY_VILLAGER_NO"), refused);
        Economy.addEconomy(player(), 65);
        // With $65, one stone at $1 and one stack of 64 books at $64 leave $0, so the second
        // shift-click is refused; the click on slot 9 is cancelled too, making four.
        String bought = run("click 0 LEFT", "click 1 SHIFT_LEFT", "click 1 SHIFT_LEFT", "click 9 LEFT", "inv", "view");
        assertTrue(bought.contains("[message] §6You bought §f1 §fStone§6 for §c$1.00§6.\n[sound] ENTITY_PLAYER_LEVELUP"), bought);
        assertTrue(bought.contains("[message] §6You bought §f64 §eEnchanted Book§6 for §c$64.00§6.\n[sound] ENTITY_PLAYER_LEVELUP"), bought);
        assertTrue(bought.contains("[message] §cYou dont have §f$64.00\n[sound] ENTITY_VILLAGER_NO"), bought);
        assertEquals(4, bought.split("\\[click] cancelled=true").length - 1, bought);
        assertTrue(bought.contains("] STONE x1\n") && bought.contains("] ENCHANTED_BOOK x64 enchants={DURABILITY=1}\n"), bought);
        assertTrue(bought.contains("[slot 0] STONE x1 name=§fStone") && bought.contains("[slot 1] ENCHANTED_BOOK x1 name="), bought);
        // The bought books lack the shop item's name and lore, and selling one is refused.
        assertTrue(run("click 1 RIGHT").contains("You dont have any §f§eEnchanted Book"));
        assertEquals(0, Economy.getEconomy(player()), 1e-9);
        Economy.addEconomy(player(), 65);
        // 2304 stone is 36 full stacks, more than the inventory holds, so the bought items drop as
        // entities; the final middle click sells the stone off again.
        String full = run("give STONE 2304", "click 0 LEFT", "click 1 SHIFT_LEFT", "entities", "click 0 MIDDLE");
        assertTrue(full.contains(" item=STONE x1\n") && full.contains(" item=ENCHANTED_BOOK x64 enchants={DURABILITY=1}\n"), full);
    }

    @Test
    void reloadReadsEditedShopAndConfigFiles() throws Exception {
        Path shop = file("shop/farmer.yml");
        Path config = file("config.yml");
        String shopText = Files.readString(shop);
        String configText = Files.readString(config);
        try {
            Files.writeString(shop, shopText.replace("&fWheat", "&eGolden Wheat"));
            Files.writeString(config, configText.replace("ENTITY_VILLAGER_NO", "BLOCK_NOTE_BLOCK_PLING"));
            assertTrue(run("op", "/villager reload").contains("You reloaded"));
            // The player holds no wheat, so the middle click is refused and plays the edited
            // sound.
            String opened = run("rightclick " + create("Grower", "FARMER"), "view", "click 0 MIDDLE");
            assertTrue(opened.contains("[slot 0] WHEAT x1 name=§eGolden Wheat"), opened);
            assertTrue(opened.contains("[sound] BLOCK_NOTE_BLOCK_PLING"), opened);
        } finally {
            // Restoring and reloading keeps the edits from reaching later tests on the shared
            // server.
            Files.writeString(shop, shopText);
            Files.writeString(config, configText);
            run("/villager reload");
        }
    }
}
