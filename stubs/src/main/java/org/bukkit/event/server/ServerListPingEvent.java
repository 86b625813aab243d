// Stand-in for the Bukkit 1.8 API type org.bukkit.event.server.ServerListPingEvent.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class ServerListPingEvent extends Event {
    private String motd;

    public ServerListPingEvent(String motd) {
        this.motd = motd;
    }

    public String getMotd() { return motd; }

    public void setMotd(String motd) { this.motd = motd; }
}
