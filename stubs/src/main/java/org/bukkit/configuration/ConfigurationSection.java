// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A section of a configuration: values under dotted paths, with the root's defaults behind them. */
public class ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    private final ConfigurationSection root;
    private final String path;

    protected ConfigurationSection() {
        root = this;
        path = "";
    }

    private ConfigurationSection(ConfigurationSection parent, String key) {
        root = parent.root;
        path = parent.path.isEmpty() ? key : parent.path + "." + key;
    }

    protected ConfigurationSection getDefaultSection() {
        return null;
    }

    public Object get(String path) {
        // An empty path gives null here, or a default's value, unlike Bukkit, which returns this
        // section itself.
        Object val = getOwn(path);
        ConfigurationSection defaults = root.getDefaultSection();
        if (val == null && defaults != null) {
            val = defaults.get(this.path.isEmpty() ? path : this.path + "." + path);
        }
        return val;
    }

    /** The section that holds the last key of the path; made on the way when create is set. */
    private ConfigurationSection holder(String[] keys, boolean create) {
        ConfigurationSection section = this;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.map.get(keys[i]);
            if (!(child instanceof ConfigurationSection)) {
                if (!create) {
                    return null;
                }
                child = new ConfigurationSection(section, keys[i]);
                section.map.put(keys[i], child);
            }
            section = (ConfigurationSection) child;
        }
        return section;
    }

    private Object getOwn(String path) {
        String[] keys = path.split("\\.");
        ConfigurationSection section = holder(keys, false);
        return section == null ? null : section.map.get(keys[keys.length - 1]);
    }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        ConfigurationSection section = holder(keys, true);
        String key = keys[keys.length - 1];
        if (value == null) {
            section.map.remove(key);
        } else if (value instanceof Map) {
            ConfigurationSection created = section.createSection(key);
            ((Map<?, ?>) value).forEach((k, v) -> created.set(String.valueOf(k), v));
        } else {
            section.map.put(key, value);
        }
    }

    public ConfigurationSection createSection(String path) {
        String[] keys = path.split("\\.");
        ConfigurationSection parent = holder(keys, true);
        ConfigurationSection section = new ConfigurationSection(parent, keys[keys.length - 1]);
        parent.map.put(keys[keys.length - 1], section);
        return section;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object val = get(path);
        return val != null ? val.toString() : null;
    }

    public int getInt(String path) {
        Object val = get(path);
        return val instanceof Number ? ((Number) val).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        Object val = get(path);
        return val instanceof Boolean ? (Boolean) val : false;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List) {
            for (Object o : (List<?>) get(path)) {
                // Every element becomes text here, nulls and nested lists or maps too; Bukkit
                // keeps only strings and primitive wrappers.
                list.add(String.valueOf(o));
            }
        }
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        // Where only the defaults hold a section, that default section itself comes back here, so
        // writes to it change the defaults; Bukkit makes a new section at the path instead.
        Object val = get(path);
        return val instanceof ConfigurationSection ? (ConfigurationSection) val : null;
    }

    /** The values as plain nested maps, for writing. */
    protected Map<String, Object> toMap() {
        Map<String, Object> out = new LinkedHashMap<>();
        map.forEach((k, v) -> out.put(k, v instanceof ConfigurationSection ? ((ConfigurationSection) v).toMap() : v));
        return out;
    }

    @Override
    public String toString() {
        return toMap().toString();
    }
}
