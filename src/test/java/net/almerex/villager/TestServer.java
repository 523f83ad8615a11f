package net.almerex.villager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.almerex.essenceapi.EssenceAPI;

import org.bukkit.Bukkit;
import org.bukkit.Server;

import standin.Console;

/**
 * The stand-in server that the tests share, with EssenceAPI and Villager loaded from their
 * plugin.yml: the config classes fix their files once per JVM.
 */
final class TestServer {
    private static final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private static Server server;
    private static Path folder;

    static Server start(File folder, OutputStream out, Class<?>... mainClasses) throws Exception {
        Server server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
        List<URL> locations = new ArrayList<>();
        for (Class<?> mainClass : mainClasses) {
            locations.add(mainClass.getProtectionDomain().getCodeSource().getLocation());
        }
        server.getPluginManager().loadPlugins(locations);
        server.getPluginManager().enablePlugins();
        return server;
    }

    /** Types the lines at the shared server's console; returns what it printed. */
    static synchronized String run(String... lines) throws Exception {
        Console console = new Console(server());
        Bukkit.setServer(server);
        output.reset();
        for (String line : lines) {
            console.handle(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    private static synchronized Server server() throws Exception {
        if (server == null) {
            folder = Files.createTempDirectory("villager");
            server = start(folder.toFile(), output, EssenceAPI.class, Villager.class);
        }
        return server;
    }

    static Path file(String name) throws Exception {
        server();
        return folder.resolve("plugins/Villager/" + name);
    }

    static UUID player() throws Exception {
        return server().getPlayer().getUniqueId();
    }

    /** Spawns an NPC with /villager create; returns its number in the entities list. */
    static int create(String name, String profession) throws Exception {
        run("op", "/villager create " + name + " " + profession);
        return npcs();
    }

    static int npcs() throws Exception {
        return (int) run("entities").lines().count();
    }

    /** Leaves the NPC selected, and the player an op who does not sneak. */
    static void select(int npc) throws Exception {
        if (run("op", "sneak", "hit " + npc).contains("Removed npc selection")) {
            run("hit " + npc);
        }
        run("unsneak");
    }
}
