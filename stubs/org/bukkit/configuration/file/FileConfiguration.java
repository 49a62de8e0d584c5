// Stand-in for Bukkit: paths to values, saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    /**
     * Dotted paths stay single flat keys here, unlike Bukkit, which nests them in sections.
     */
    protected final Map<String, Object> values = new TreeMap<>();

    public void set(String path, Object value) { this.values.put(path, value); }
    public int getInt(String path, int def) { return this.values.get(path) instanceof Number n ? n.intValue() : def; }
    public void save(File file) throws IOException { Files.writeString(file.toPath(), new Yaml().dump(this.values)); }
}
