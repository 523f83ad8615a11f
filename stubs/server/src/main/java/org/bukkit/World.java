/* Stand-in for Bukkit's World: keeps the spawned entities, in spawn order. */
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;

public class World {
    private final Map<UUID, Entity> entities = new LinkedHashMap<>();

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.VILLAGER ? new Villager(location) : new Entity(type, location);
        entities.put(entity.getUniqueId(), entity);
        return entity;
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
