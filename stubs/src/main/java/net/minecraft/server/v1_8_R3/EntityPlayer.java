// Stand-in for the 1.8 server internal net.minecraft.server.v1_8_R3.EntityPlayer: the server's side of a player.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class EntityPlayer {
    private final Player bukkitEntity;
    public final PlayerConnection playerConnection = new PlayerConnection(this);
    /** The connection's latency in milliseconds (0 until the host or a run sets it). */
    public int ping;

    public EntityPlayer(Player bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
    }

    public Player getBukkitEntity() {
        return bukkitEntity;
    }
}
