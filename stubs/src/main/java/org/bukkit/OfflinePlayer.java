// Stand-in for the Bukkit 1.8 API type org.bukkit.OfflinePlayer: only the members this plugin and the host call.
package org.bukkit;

public interface OfflinePlayer {
    String getName();
}
