// Stand-in for the server's YamlConfiguration: values and defaults in nested maps by dotted path, read and written through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration {
    private Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    public YamlConfigurationOptions options() {
        return options;
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        Object loaded;
        try {
            loaded = new Yaml().load(text);
        } catch (YAMLException ex) {
            throw new InvalidConfigurationException(ex);
        }
        if (loaded != null && !(loaded instanceof Map)) {
            throw new InvalidConfigurationException("Top level is not a map.");
        }
        // Header comments in the file are dropped here, while Bukkit's load by default reads them
        // into options().header.
        values = loaded == null ? new LinkedHashMap<>() : section((Map<?, ?>) loaded);
    }

    public void save(File file) throws IOException {
        Map<String, Object> output = options.copyDefaults() ? merge(values, defaults) : values;
        StringBuilder text = new StringBuilder();
        if (options.header() != null) {
            for (String line : options.header().split("\n")) {
                text.append("# ").append(line).append('\n');
            }
        }
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        text.append(new Yaml(dumperOptions).dump(output));
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    public void addDefault(String path, Object value) {
        put(defaults, path, value);
    }

    /** A null value removes the key. */
    public void set(String path, Object value) {
        put(values, path, value);
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public Object get(String path) {
        return get(path, find(defaults, path));
    }

    public Object get(String path, Object def) {
        Object value = find(values, path);
        return value != null ? value : def;
    }

    public boolean getBoolean(String path) {
        Object def = find(defaults, path);
        return getBoolean(path, def instanceof Boolean && (Boolean) def);
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = get(path, def);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public double getDouble(String path) {
        Object def = find(defaults, path);
        return getDouble(path, def instanceof Number ? ((Number) def).doubleValue() : 0);
    }

    public double getDouble(String path, double def) {
        Object value = get(path, def);
        return value instanceof Number ? ((Number) value).doubleValue() : def;
    }

    public int getInt(String path) {
        Object def = find(defaults, path);
        return getInt(path, def instanceof Number ? ((Number) def).intValue() : 0);
    }

    public int getInt(String path, int def) {
        Object value = get(path, def);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public String getString(String path) {
        Object def = find(defaults, path);
        return getString(path, def != null ? def.toString() : null);
    }

    public String getString(String path, String def) {
        Object value = get(path, def);
        return value != null ? value.toString() : def;
    }

    public List<?> getList(String path) {
        Object def = find(defaults, path);
        return getList(path, def instanceof List ? (List<?>) def : null);
    }

    public List<?> getList(String path, List<?> def) {
        Object value = get(path, def);
        return value instanceof List ? (List<?>) value : def;
    }

    public List<String> getStringList(String path) {
        List<String> strings = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null) {
            for (Object element : list) {
                // Keeps every non-null element as text, lists and maps included; Bukkit's
                // getStringList keeps only strings and primitive wrappers.
                if (element != null) strings.add(element.toString());
            }
        }
        return strings;
    }

    /** The section's direct child keys, from the file and, with copyDefaults, from the defaults. */
    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        Object own = find(values, path);
        Object def = options.copyDefaults() ? find(defaults, path) : null;
        if (!(own instanceof Map) && !(def instanceof Map)) return null;
        Set<String> keys = new LinkedHashSet<>();
        if (own instanceof Map) keys.addAll(((Map<String, Object>) own).keySet());
        if (def instanceof Map) keys.addAll(((Map<String, Object>) def).keySet());
        // Ignores deep and gives a fixed key set; Bukkit's section is live and, with deep true,
        // also lists nested paths.
        return deep -> keys;
    }

    private static Object find(Map<String, Object> root, String path) {
        Object current = root;
        for (String key : path.split("\\.")) {
            if (!(current instanceof Map)) return null;
            current = ((Map<?, ?>) current).get(key);
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> root, String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                if (value == null) return;
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    /** Copies a loaded map with every key as a string, sections included. */
    private static Map<String, Object> section(Map<?, ?> map) {
        Map<String, Object> section = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            section.put(String.valueOf(entry.getKey()), value instanceof Map ? section((Map<?, ?>) value) : value);
        }
        return section;
    }

    /** The values, with each default filled in where the values have no such key. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> own, Map<String, Object> def) {
        Map<String, Object> merged = new LinkedHashMap<>(own);
        for (Map.Entry<String, Object> entry : def.entrySet()) {
            Object value = merged.get(entry.getKey());
            if (value == null) {
                merged.put(entry.getKey(), entry.getValue());
            } else if (value instanceof Map && entry.getValue() instanceof Map) {
                merged.put(entry.getKey(), merge((Map<String, Object>) value, (Map<String, Object>) entry.getValue()));
            }
        }
        return merged;
    }
}
