/*
 * Disables and then re-enables every loaded plugin, including the one calling it, and reloads each
 * plugin's config once it is enabled again.
 */
package com.gmail.theposhogamer.Listeners;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class RestartSystem
{
    public static void restart() {
        for (final Plugin p : Bukkit.getPluginManager().getPlugins()) {
            reload(p);
        }
    }
    
    public static void reload(final Plugin plugin) {
        // Skips null entries.
        if (plugin != null) {
            restart(plugin);
        }
    }
    
    public static void restart(final Plugin plugin) {
        final PluginManager manager = Bukkit.getPluginManager();
        manager.disablePlugin(plugin);
        manager.enablePlugin(plugin);
        // Looks the plugin up again by name after enabling it, then reloads its config from disk.
        manager.getPlugin(plugin.getName()).reloadConfig();
    }
}
