/*
 * Groups the per-profession shop configuration classes so the plugin can create or refresh all of
 * them with a single call each.
 */
package net.almerex.villager.config;

public class Files {
    /**
     * Each setup call also triggers that class's static loading of its YAML file; files that
     * already exist are left as they are.
     */
    public static void start() {
        ArmorerConfig.setup();
        ButcherConfig.setup();
        CartographerConfig.setup();
        ClericConfig.setup();
        FarmerConfig.setup();
        FishermanConfig.setup();
        FletcherConfig.setup();
        LeatherWorkerConfig.setup();
        LibrarianConfig.setup();
        MasonConfig.setup();
        ShepherdConfig.setup();
        ToolSmithConfig.setup();
        WeaponSmithConfig.setup();
    }
    /**
     * Re-reads every shop file from disk, and also Config, which start does not set up.
     */
    public static void reload() {
        ArmorerConfig.reload();
        ButcherConfig.reload();
        CartographerConfig.reload();
        ClericConfig.reload();
        Config.reload();
        FarmerConfig.reload();
        FishermanConfig.reload();
        FletcherConfig.reload();
        LeatherWorkerConfig.reload();
        LibrarianConfig.reload();
        MasonConfig.reload();
        ShepherdConfig.reload();
        ToolSmithConfig.reload();
        WeaponSmithConfig.reload();
    }
}
