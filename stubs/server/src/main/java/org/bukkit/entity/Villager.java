/* Stand-in for Bukkit's Villager: with the game's full lists of professions and villager types. */
package org.bukkit.entity;

import org.bukkit.Location;

public class Villager extends Entity {
    public enum Profession {
        NONE, ARMORER, BUTCHER, CARTOGRAPHER, CLERIC, FARMER, FISHERMAN, FLETCHER, LEATHERWORKER, LIBRARIAN,
        MASON, NITWIT, SHEPHERD, TOOLSMITH, WEAPONSMITH
    }

    public enum Type {
        DESERT, JUNGLE, PLAINS, SAVANNA, SNOW, SWAMP, TAIGA
    }

    private Profession profession = Profession.NONE;
    /**
     * Always PLAINS at spawn here; the game picks a villager's type from the biome it spawns in.
     */
    private Type villagerType = Type.PLAINS;
    private boolean ai = true;
    private boolean canPickupItems = true;

    public Villager(Location location) {
        super(EntityType.VILLAGER, location);
    }

    public Profession getProfession() {
        return profession;
    }

    public void setProfession(Profession profession) {
        this.profession = profession;
    }

    public void setVillagerType(Type villagerType) {
        this.villagerType = villagerType;
    }

    public void setAI(boolean ai) {
        this.ai = ai;
    }

    public void setCanPickupItems(boolean canPickupItems) {
        this.canPickupItems = canPickupItems;
    }

    @Override
    public String toString() {
        return super.toString() + " profession=" + profession + " type=" + villagerType + " ai=" + ai
                + " pickup=" + canPickupItems;
    }
}
