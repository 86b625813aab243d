// Stand-in for the Bukkit 1.8 API type org.bukkit.plugin.Plugin: only the members this plugin and the host call.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;

import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin extends CommandExecutor {
    String getName();

    PluginDescriptionFile getDescription();

    File getDataFolder();

    FileConfiguration getConfig();

    void saveConfig();

    void reloadConfig();

    InputStream getResource(String filename);

    Server getServer();

    boolean isEnabled();

    void onEnable();

    void onDisable();
}
