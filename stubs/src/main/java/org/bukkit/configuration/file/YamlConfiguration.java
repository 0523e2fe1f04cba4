// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Map<String, Object> values = toMap();
        return values.isEmpty() ? "" : new Yaml(options).dump(values);
    }

    private void load(Reader reader) {
        Object values = new Yaml().load(reader);
        // A top level that is not a map is skipped without error in this stub, unlike Bukkit,
        // which rejects it as an invalid configuration.
        if (values instanceof Map) {
            ((Map<?, ?>) values).forEach((k, v) -> set(String.valueOf(k), v));
        }
    }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                config.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
                Logger.getLogger("Minecraft").log(Level.SEVERE, "Cannot load " + file + ": " + e);
            }
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(InputStream stream) {
        YamlConfiguration config = new YamlConfiguration();
        config.load(new InputStreamReader(stream, StandardCharsets.UTF_8));
        return config;
    }
}
