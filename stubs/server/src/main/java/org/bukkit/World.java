/* Stand-in for Bukkit's World: keeps the spawned entities and dropped items, in spawn order. */
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;

public class World {
    private final Map<UUID, Entity> entities = new LinkedHashMap<>();

    public Entity spawnEntity(Location location, EntityType type) {
        // Only villagers get a subclass here; Bukkit returns each type's own interface, such as
        // Item.
        Entity entity = type == EntityType.VILLAGER ? new Villager(location) : new Entity(type, location);
        entities.put(entity.getUniqueId(), entity);
        return entity;
    }

    public Item dropItem(Location location, ItemStack item) {
        Item dropped = new Item(location, item);
        entities.put(dropped.getUniqueId(), dropped);
        return dropped;
    }

    public Entity getEntity(UUID uniqueId) {
        return entities.get(uniqueId);
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities.values());
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.getUniqueId());
    }
}
