// Stand-in for the Bukkit 1.8 API type org.bukkit.OfflinePlayer: only the members this plugin and the host call.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();

    boolean isOnline();

    /** The online player, or null. */
    Player getPlayer();
}
