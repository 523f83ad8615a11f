/*
 * Stand-in for Bukkit's ConfigurationSection: the values under one path of a configuration, kept
 * as nested maps, with the configuration's defaults under them.
 */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    protected Map<String, Object> values = new LinkedHashMap<>();
    protected Map<String, Object> defaults = new LinkedHashMap<>();
    protected boolean copyDefaults;
    private final ConfigurationSection root;
    private final String path;

    protected ConfigurationSection() {
        this.root = this;
        this.path = "";
    }

    private ConfigurationSection(ConfigurationSection root, String path) {
        this.root = root;
        this.path = path;
    }

    private String fullPath(String path) {
        return this.path.isEmpty() ? path : this.path + "." + path;
    }

    /** The value at path, else its default. */
    public Object get(String path) {
        // A section comes back here as its raw Map, unlike Bukkit, which returns a
        // ConfigurationSection.
        Object value = find(root.values, fullPath(path));
        return value != null ? value : find(root.defaults, fullPath(path));
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) {
            // Every element becomes a string here, null and maps included; Bukkit's getStringList
            // keeps only strings and primitive wrappers.
            values.forEach(value -> list.add(String.valueOf(value)));
        }
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map ? new ConfigurationSection(root, fullPath(path)) : null;
    }

    /** The keys of this section, with the defaults' when they are copied; deep gives every path under it. */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        addKeys(keys, "", find(root.values, path), deep);
        if (root.copyDefaults) {
            addKeys(keys, "", find(root.defaults, path), deep);
        }
        return keys;
    }

    public void addDefault(String path, Object value) {
        Map<String, Object> map = root.defaults;
        String[] keys = fullPath(path).split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(map.get(keys[i]) instanceof Map)) {
                map.put(keys[i], new LinkedHashMap<String, Object>());
            }
            map = (Map<String, Object>) map.get(keys[i]);
        }
        map.put(keys[keys.length - 1], value);
    }

    private static Object find(Map<String, Object> map, String path) {
        Object value = map;
        for (String key : path.isEmpty() ? new String[0] : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    private static void addKeys(Set<String> keys, String prefix, Object section, boolean deep) {
        if (section instanceof Map<?, ?> map) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                keys.add(prefix + entry.getKey());
                if (deep) {
                    addKeys(keys, prefix + entry.getKey() + ".", entry.getValue(), true);
                }
            }
        }
    }
}
