// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** plugin.yml: name, main, version, authors, website and the commands with their aliases. */
public class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        // Nothing is checked here: a missing name, main or version reads as the text "null",
        // unlike Bukkit, which rejects the file as an invalid description.
        yaml = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
    }

    public String getName() {
        return String.valueOf(yaml.get("name"));
    }

    public String getMain() {
        return String.valueOf(yaml.get("main"));
    }

    public String getVersion() {
        return String.valueOf(yaml.get("version"));
    }

    public String getWebsite() {
        return (String) yaml.get("website");
    }

    public List<String> getAuthors() {
        List<String> authors = new ArrayList<>();
        if (yaml.get("author") != null) {
            authors.add(String.valueOf(yaml.get("author")));
        }
        if (yaml.get("authors") instanceof List) {
            ((List<?>) yaml.get("authors")).forEach(a -> authors.add(String.valueOf(a)));
        }
        return authors;
    }

    /** Each command name with its aliases. */
    public Map<String, List<String>> getCommands() {
        Map<String, List<String>> commands = new LinkedHashMap<>();
        if (yaml.get("commands") instanceof Map) {
            ((Map<?, ?>) yaml.get("commands")).forEach((name, body) -> {
                List<String> aliases = new ArrayList<>();
                Object given = body instanceof Map ? ((Map<?, ?>) body).get("aliases") : null;
                if (given instanceof List) {
                    ((List<?>) given).forEach(a -> aliases.add(String.valueOf(a)));
                } else if (given != null) {
                    aliases.add(String.valueOf(given));
                }
                commands.put(String.valueOf(name), aliases);
            });
        }
        return commands;
    }
}
