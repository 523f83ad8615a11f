/*
 * Checks startup: with EssenceAPI present the plugin writes config.yml with its three sound types
 * and one file per shop and answers /villager, and without it the plugin disables itself before
 * writing anything or handling the command.
 */
package net.almerex.villager;

import static net.almerex.villager.TestServer.file;
import static net.almerex.villager.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

class StartTest {
    @Test
    void startWritesConfigAndEveryShopFileAndSetsTheCommand() throws Exception {
        // The first run starts the shared server, so the files read below exist afterwards.
        assertTrue(run("op", "/villager").contains("[message] §f/villager create name profession§r"));
        String config = Files.readString(file("config.yml"));
        assertTrue(config.contains("type: ENTITY_EXPERIENCE_ORB_PICKUP") && config.contains("type: ENTITY_PLAYER_LEVELUP")
                && config.contains("type: ENTITY_VILLAGER_NO"), config);
        for (String shop : new String[] {"armorer", "butcher", "cartographer", "cleric", "farmer", "fisherman", "fletcher",
                "leatherworker", "librarian", "mason", "shepherd", "toolsmith", "weaponsmith"}) {
            assertTrue(Files.readString(file("shop/" + shop + ".yml")).contains("title: '&lShop "), shop);
        }
        // Thirteen files: one per profession except NONE and NITWIT.
        assertEquals(13, file("shop").toFile().list().length);
    }

    @Test
    void withoutEssenceApiVillagerDisablesItselfBeforeAnySetup(@TempDir File folder) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A separate server in a temporary folder, loading only Villager, keeps this from touching
        // the shared one.
        Server server = TestServer.start(folder, out, Villager.class);
        new Console(server).handle("op");
        new Console(server).handle("/villager");
        assertTrue(out.toString().contains("[server] Disabling Villager"));
        assertFalse(out.toString().contains("[message]"), out.toString());
        // The missing plugin folder shows the disable came before any config was saved.
        assertFalse(new File(folder, "plugins/Villager").exists());
    }
}
