/*
 * The stand-in server's console, for its one player. Start it with the plug-ins' jars or class
 * folders as arguments; each line of standard input is one action, and all that reaches the
 * player is printed. Not the game's console.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Console {
    private static final String HELP = "lines: /<command line>, tab <command line>, op, deop, sneak, unsneak,"
            + " give MATERIAL AMOUNT, inv, entities, hit N, rightclick N, view, click SLOT CLICKTYPE, stop";
    private final Server server;
    private final PrintStream out;

    public Console(Server server) {
        this.server = server;
        this.out = server.getOut();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        List<URL> locations = new ArrayList<>();
        for (String arg : args) {
            locations.add(new File(arg).toURI().toURL());
        }
        server.getPluginManager().loadPlugins(locations);
        server.getPluginManager().enablePlugins();
        System.out.println("[server] Ready; " + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        Console console = new Console(server);
        String line;
        while ((line = in.readLine()) != null && console.handle(line)) {
            System.out.flush();
        }
        server.getPluginManager().disablePlugins();
    }

    /** Carries out one console line as the player; false once the line is stop. */
    public boolean handle(String line) {
        Player player = server.getPlayer();
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "stop" -> {
                    return false;
                }
                case "op", "deop" -> player.setOp(words[0].equals("op"));
                case "sneak", "unsneak" -> player.setSneaking(words[0].equals("sneak"));
                case "give" -> player.getInventory().addItem(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
                case "inv" -> print(player.getInventory());
                case "entities" -> {
                    List<Entity> entities = server.getWorld().getEntities();
                    for (int i = 0; i < entities.size(); i++) {
                        out.println("[entity] " + (i + 1) + ": " + entities.get(i));
                    }
                }
                // Only the event is fired; the entity takes no damage either way, unlike in the
                // game.
                case "hit" -> out.println("[hit] cancelled=" + server.getPluginManager()
                        .callEvent(new EntityDamageByEntityEvent(player, entity(words[1]))).isCancelled());
                case "rightclick" -> out.println("[rightclick] cancelled=" + server.getPluginManager()
                        .callEvent(new PlayerInteractEntityEvent(player, entity(words[1]))).isCancelled());
                case "view" -> {
                    out.println("[view] " + player.getOpenInventory().getTitle());
                    print(player.getOpenInventory().getTopInventory());
                }
                case "click" -> click(player.getOpenInventory(), Integer.parseInt(words[1]), ClickType.valueOf(words[2]));
                case "tab" -> out.println("[tab] " + server.tabComplete(player, line.substring(4).replaceFirst("^/", "")));
                default -> {
                    if (line.startsWith("/")) {
                        server.dispatchCommand(player, line.substring(1));
                    } else {
                        out.println("[server] Unknown line; " + HELP);
                    }
                }
            }
        } catch (RuntimeException e) {
            out.println("[server] " + line + ": " + e);
        }
        return true;
    }

    private Entity entity(String number) {
        return server.getWorld().getEntities().get(Integer.parseInt(number) - 1);
    }

    private void print(Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                out.println("[slot " + slot + "] " + inventory.getItem(slot));
            }
        }
    }

    /** A click that no listener cancels takes the clicked stack out, into the player's inventory. */
    private void click(InventoryView view, int slot, ClickType click) {
        ItemStack item = view.getTopInventory().getItem(slot);
        boolean cancelled = server.getPluginManager().callEvent(new InventoryClickEvent(view, slot, click)).isCancelled();
        // Every click type moves the whole stack into the player's inventory, unlike the game,
        // where a left click lifts it onto the cursor and a right click lifts half of it.
        if (!cancelled && item != null) {
            view.getTopInventory().setItem(slot, null);
            view.getPlayer().getInventory().addItem(item);
        }
        out.println("[click] cancelled=" + cancelled);
    }
}
