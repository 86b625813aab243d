// Stand-in for the Bukkit 1.8 API type org.bukkit.Server: an in-memory server, only the members this plugin and the host call.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
    private record Offline(String name) implements OfflinePlayer {
        @Override
        public String getName() {
            return name;
        }
    }

    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final List<Player> online = new ArrayList<>();
    private final PluginManager pluginManager;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Messenger messenger = new Messenger();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private boolean whitelist;
    private int maxPlayers = 16;
    private String motd = "Stand-in server";
    private String lastKickMessage;

    /** Host's: a server with the world "world", whitelist off, 16 max players; plugins' data under pluginsFolder. */
    public Server(File pluginsFolder) {
        worlds.put("world", new World("world"));
        pluginManager = new PluginManager(pluginsFolder);
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public BukkitScheduler getScheduler() { return scheduler; }

    public ServicesManager getServicesManager() { return servicesManager; }

    public Messenger getMessenger() { return messenger; }

    public ScoreboardManager getScoreboardManager() { return scoreboardManager; }

    public ConsoleCommandSender getConsoleSender() { return console; }

    /** The world of that name, or null (also for a null name). */
    public World getWorld(String name) {
        return name == null ? null : worlds.get(name);
    }

    /** Host's: the flat world of that name, made if it does not exist yet. */
    public World createWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    /** A read-only view of the online list, as on a 1.8 server: it changes as players join and leave. */
    public List<Player> getOnlinePlayers() {
        // Bukkit 1.8 declares a Collection of players here, and this stub returns a List.
        return Collections.unmodifiableList(online);
    }

    /** The online player of that name, else a plain offline player (any text works, e.g. scoreboard entries). */
    public OfflinePlayer getOfflinePlayer(String name) {
        for (Player p : online) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return new Offline(name);
    }

    public int getMaxPlayers() { return maxPlayers; }

    /** Host's. */
    public void setMaxPlayers(int maxPlayers) { this.maxPlayers = maxPlayers; }

    /** Host's: the MOTD a server list ping starts with. */
    public String getMotd() { return motd; }

    /** Prints "[broadcast] message" and sends it to every online player; returns how many got it. */
    public int broadcastMessage(String message) {
        System.out.println("[broadcast] " + message);
        List<Player> players = getOnlinePlayers();
        for (Player p : players) {
            p.sendMessage(message);
        }
        return players.size();
    }

    public boolean hasWhitelist() { return whitelist; }

    public void setWhitelist(boolean value) { whitelist = value; }

    /** Nothing to reload: the whitelist is just on or off. */
    public void reloadWhitelist() {
    }

    /**
     * The owner is dropped and the size is not checked, where Bukkit rejects a size that is not a
     * multiple of 9.
     */
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }

    /**
     * Disables every plugin, then enables each again: one loaded from a jar loaded anew from it (fresh classes),
     * another with its config read again from disk.
     */
    public void reload() {
        Plugin[] plugins = pluginManager.getPlugins();
        for (Plugin p : plugins) {
            pluginManager.disablePlugin(p);
        }
        for (Plugin p : plugins) {
            pluginManager.enablePlugin(pluginManager.loadAgain(p));
        }
    }

    // ---- host's ----

    /** Host's: puts a player (already allowed to log in) online. */
    public void addOnline(Player player) {
        online.add(player);
    }

    /**
     * Host's (and kickPlayer's): takes an online player off: fires PlayerQuitEvent ("<name> left the game"), leaves
     * the online list, broadcasts a non-null quit message. kickMessage (may be null) is kept as the last kick message.
     */
    public void disconnect(Player player, String kickMessage) {
        if (!online.contains(player)) {
            return;
        }
        if (kickMessage != null) {
            lastKickMessage = kickMessage;
        }
        PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
        pluginManager.callEvent(event);
        online.remove(player);
        if (event.getQuitMessage() != null) {
            broadcastMessage(event.getQuitMessage());
        }
    }

    /** The message of the last kick or refused login, or null. */
    public String getLastKickMessage() { return lastKickMessage; }

    /** Host's. */
    public void setLastKickMessage(String message) { lastKickMessage = message; }
}
