// Stand-in for the Bukkit 1.8 API type org.bukkit.plugin.messaging.Messenger: only the members this plugin calls.
package org.bukkit.plugin.messaging;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.Plugin;

public class Messenger {
    private final Map<Plugin, Set<String>> outgoing = new HashMap<>();

    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        // Any channel name is kept; Bukkit rejects invalid ones.
        outgoing.computeIfAbsent(plugin, k -> new HashSet<>()).add(channel);
    }

    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        return outgoing.getOrDefault(plugin, Set.of()).contains(channel);
    }

    /** Drops every outgoing channel of the plugin (done when it is disabled). */
    public void unregisterOutgoingPluginChannel(Plugin plugin) {
        outgoing.remove(plugin);
    }
}
