// Stand-in for the Bukkit 1.8 API type org.bukkit.Bukkit: only the statics this plugin and the host call.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    /**
     * Replaced on every setServer call here; Bukkit throws once a server is already set.
     */
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() { return server; }

    /** The host sets it (a new host replaces the previous server). */
    public static void setServer(Server server) { Bukkit.server = server; }

    /**
     * Typed List here; Bukkit 1.8 returns Collection<? extends Player>.
     */
    public static List<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }

    public static int getMaxPlayers() { return server.getMaxPlayers(); }

    public static int broadcastMessage(String message) { return server.broadcastMessage(message); }

    public static void setWhitelist(boolean value) { server.setWhitelist(value); }

    public static boolean hasWhitelist() { return server.hasWhitelist(); }

    public static void reloadWhitelist() { server.reloadWhitelist(); }

    public static World getWorld(String name) { return server.getWorld(name); }

    public static PluginManager getPluginManager() { return server.getPluginManager(); }

    public static BukkitScheduler getScheduler() { return server.getScheduler(); }

    public static Messenger getMessenger() { return server.getMessenger(); }

    public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return server.createInventory(owner, size, title);
    }

    public static void reload() { server.reload(); }
}
