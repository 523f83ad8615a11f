/* Stand-in for Bukkit's YamlConfiguration: a configuration read from and written to YAML by SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
    /** A missing or unreadable file gives an empty configuration; an unreadable one is reported. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        if (file.exists()) {
            try {
                configuration.values = stringKeys(new Yaml().load(Files.readString(file.toPath())));
            } catch (IOException | YAMLException e) {
                System.err.println("Cannot load " + file + ": " + e);
            }
        }
        return configuration;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration configuration = new YamlConfiguration();
        // Malformed YAML throws YAMLException here, unlike Bukkit, which logs it and returns an
        // empty configuration.
        configuration.values = stringKeys(new Yaml().load(reader));
        return configuration;
    }

    /** YAML reads keys such as false or 1 as other types; a configuration's paths are strings. */
    private static Map<String, Object> stringKeys(Object yaml) {
        Map<String, Object> map = new LinkedHashMap<>();
        // A top level that is not a map gives an empty configuration with no report here; Bukkit
        // reports it as invalid.
        if (yaml instanceof Map<?, ?> section) {
            section.forEach((key, value) -> map.put(String.valueOf(key), value instanceof Map ? stringKeys(value) : value));
        }
        return map;
    }

    private static Map<String, Object> merge(Map<String, Object> under, Map<String, Object> over) {
        Map<String, Object> map = new LinkedHashMap<>(under);
        over.forEach((key, value) -> map.put(key, map.get(key) instanceof Map && value instanceof Map
                ? merge((Map<String, Object>) map.get(key), (Map<String, Object>) value) : value));
        return map;
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setDereferenceAliases(true);
        return new Yaml(options).dump(copyDefaults ? merge(defaults, values) : values);
    }
}
