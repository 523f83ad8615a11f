/*
 * Stand-in for Bukkit's Player: the one player of the stand-in server. What reaches the player,
 * messages, sounds and opened inventories, is printed.
 */
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final PrintStream out;
    /**
     * Only 36 slots here, without armour or off-hand slots, unlike Bukkit's player inventory,
     * whose size is 41.
     */
    private final Inventory inventory = new Inventory(36, "Inventory");
    private InventoryView openInventory;
    private boolean op;
    private boolean sneaking;

    public Player(Location location, String name, PrintStream out) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.out = out;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[message] " + message);
    }

    /** As the plug-ins' plugin.yml sets the permission's default; op alone for one no plugin.yml names. */
    @Override
    public boolean hasPermission(String permission) {
        return switch (String.valueOf(Bukkit.getPluginManager().getPermissionDefault(permission)).toLowerCase()) {
            case "true" -> true;
            case "false" -> false;
            case "not op" -> !op;
            default -> op;
        };
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    /**
     * No InventoryOpenEvent is fired here, so nothing can cancel the opening as in Bukkit.
     */
    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(this, inventory);
        out.println("[open] " + inventory.getTitle() + " (" + inventory.getSize() + " slots)");
        return openInventory;
    }

    /**
     * The location is ignored here; Bukkit plays the sound from it.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        out.println("[sound] " + sound + " volume " + volume + " pitch " + pitch);
    }
}
