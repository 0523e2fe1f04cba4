/*
 * Loads text.yml from the plugin's data folder and caches it. Keys missing there fall back to the
 * copy bundled in the plugin jar. getText loads it on first use, and saveDefaultText copies the
 * bundled file out only when none exists yet.
 */
package me.avery246813579.hotpotato.handlers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class TextHandler
{
    HotPotato plugin;

    private FileConfiguration text = null;
    private File textFile = null;

    public TextHandler(HotPotato plugin)
    {
        this.plugin = plugin;
    }

    public void reloadText()
    {
        if (textFile == null)
        {
            textFile = new File(plugin.getDataFolder(), "text.yml");
        }
        // Re-reading always replaces the cached configuration, so unsaved in-memory edits are
        // lost.
        text = YamlConfiguration.loadConfiguration(textFile);

        // The try-with-resources closes the jar stream, and an IOException here can only come from
        // that close.
        try (InputStream defConfigStream = plugin.getResource("text.yml"))
        {
            if (defConfigStream != null)
            {
                YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
                // Defaults are only consulted for lookups; they are not written out when the file
                // is saved.
                text.setDefaults(defConfig);
            }
        }
        catch (IOException ex)
        {
            plugin.getLogger().log(Level.SEVERE, "Could not close text.yml of the plugin", ex);
        }
    }

    public FileConfiguration getText()
    {
        if (text == null)
        {
            reloadText();
        }
        return text;
    }

    public void saveText()
    {
        // Nothing is written before the text has been loaded at least once.
        if (text == null || textFile == null)
        {
            return;
        }
        try
        {
            getText().save(textFile);
        }
        catch (IOException ex)
        {
            plugin.getLogger().log(Level.SEVERE, "Could not save config to " + textFile, ex);
        }
    }

    public void saveDefaultText()
    {
        if (textFile == null)
        {
            textFile = new File(plugin.getDataFolder(), "text.yml");
        }
        if (!textFile.exists())
        {
            // The false argument stops saveResource from overwriting, and the exists check means
            // an edited text.yml is never replaced.
            plugin.saveResource("text.yml", false);
        }
    }
}
