// Stand-in for the Bukkit 1.8 API type org.bukkit.event.player.PlayerQuitEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
    private String quitMessage;

    public PlayerQuitEvent(Player player, String quitMessage) {
        super(player);
        this.quitMessage = quitMessage;
    }

    public String getQuitMessage() { return quitMessage; }

    /** null = no quit message is broadcast. */
    public void setQuitMessage(String quitMessage) { this.quitMessage = quitMessage; }
}
