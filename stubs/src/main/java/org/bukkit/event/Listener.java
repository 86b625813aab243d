// Stand-in for the Bukkit 1.8 API type org.bukkit.event.Listener (marker).
package org.bukkit.event;

public interface Listener {
}
