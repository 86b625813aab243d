// Stand-in for the 1.8 server internal net.minecraft.server.v1_8_R3.PacketPlayOutTitle: the title packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {
    /**
     * The 1.8 server's enum also has CLEAR and RESET; this stub lacks both.
     */
    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES
    }

    final EnumTitleAction action;
    final IChatBaseComponent text;
    final int fadeIn;
    final int stay;
    final int fadeOut;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        this.action = action;
        this.text = text;
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        this(action, text, -1, -1, -1);
    }
}
