// Stand-in for the 1.8 server internal net.minecraft.server.v1_8_R3.PacketPlayOutChat: a chat packet (position 2: the action bar).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
    final IChatBaseComponent text;
    final byte position;

    public PacketPlayOutChat(IChatBaseComponent text, byte position) {
        this.text = text;
        this.position = position;
    }
}
