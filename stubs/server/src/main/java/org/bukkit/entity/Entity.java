/* Stand-in for Bukkit's Entity: something in the world, with a name and persistent data. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.persistence.PersistentDataContainer;

public class Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private final EntityType type;
    private final Location location;
    private final PersistentDataContainer persistentDataContainer = new PersistentDataContainer();
    private String customName;
    private boolean customNameVisible;
    private boolean invulnerable;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.world();
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return persistentDataContainer;
    }

    /** The custom name, else the name of the entity's type, as the game shows it. */
    public String getName() {
        // Without a custom name DROPPED_ITEM gives Dropped_item here, where Bukkit gives the
        // game's translated type name.
        return customName != null ? customName : type.name().charAt(0) + type.name().substring(1).toLowerCase();
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void remove() {
        getWorld().removeEntity(this);
    }

    @Override
    public String toString() {
        return type + " name=" + getName() + " nameVisible=" + customNameVisible + " invulnerable=" + invulnerable
                + " tags=" + persistentDataContainer;
    }
}
