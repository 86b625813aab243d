// Stand-in for the 1.8 server internal net.minecraft.server.v1_8_R3.Packet: a packet sent to a client.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
