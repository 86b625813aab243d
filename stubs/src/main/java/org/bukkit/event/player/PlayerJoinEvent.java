// Stand-in for the Bukkit 1.8 API type org.bukkit.event.player.PlayerJoinEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
    private String joinMessage;

    public PlayerJoinEvent(Player player, String joinMessage) {
        super(player);
        this.joinMessage = joinMessage;
    }

    public String getJoinMessage() { return joinMessage; }

    /** null = no join message is broadcast. */
    public void setJoinMessage(String joinMessage) { this.joinMessage = joinMessage; }
}
