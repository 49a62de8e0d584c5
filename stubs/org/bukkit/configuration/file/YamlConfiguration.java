// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            Map<String, Object> map = new Yaml().load(Files.readString(file.toPath()));
            // Nested YAML maps are not unfolded into dotted paths as Bukkit does.
            config.values.putAll(map == null ? Map.of() : map);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return config;
    }
}
