// Stand-in for the 1.8 server internal net.minecraft.server.v1_8_R3.PlayerConnection: a player's connection. A packet
// sent here does what the client would show: titles and action bars reach the player's record and are printed.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {
    public final EntityPlayer player;
    private String subtitle = "";
    private int fadeIn = 10;
    private int stay = 70;
    private int fadeOut = 20;

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    /** TIMES sets the title times, SUBTITLE the subtitle, TITLE shows the title with them; chat at position 2 is the action bar. */
    public void sendPacket(Packet packet) {
        Player client = player.getBukkitEntity();
        if (packet instanceof PacketPlayOutTitle title) {
            switch (title.action) {
                case TIMES -> {
                    fadeIn = title.fadeIn;
                    stay = title.stay;
                    fadeOut = title.fadeOut;
                }
                case SUBTITLE -> subtitle = title.text.getText();
                case TITLE -> {
                    client.getTitles().add(new Player.Title(title.text.getText(), subtitle, fadeIn, stay, fadeOut));
                    System.out.println("[" + client.getName() + "] title: " + title.text.getText() + " / " + subtitle);
                }
            }
        } else if (packet instanceof PacketPlayOutChat chat && chat.position == 2) {
            client.getActionBars().add(chat.text.getText());
            System.out.println("[" + client.getName() + "] actionbar: " + chat.text.getText());
        }
    }
}
