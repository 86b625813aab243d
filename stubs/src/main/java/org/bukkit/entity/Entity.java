// Stand-in for the Bukkit 1.8 API type org.bukkit.entity.Entity: only the members this plugin and the host call.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private Location location;
    private final UUID uniqueId;
    private Vector velocity = new Vector();
    private float fallDistance;
    private boolean dead;
    private int teleports;

    /** Entities are made by World.spawn (every entity class has this public constructor). */
    public Entity(Location location) {
        this(location, UUID.randomUUID());
    }

    protected Entity(Location location, UUID uniqueId) {
        this.location = location.clone();
        this.uniqueId = uniqueId;
    }

    /** A copy of where the entity is. */
    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    public float getFallDistance() {
        return fallDistance;
    }

    public void setFallDistance(float fallDistance) {
        this.fallDistance = fallDistance;
    }

    /** Nothing rides entities here. */
    public Entity getPassenger() {
        return null;
    }

    /**
     * Teleports even a dead entity and returns true; Bukkit returns false for dead or ridden
     * entities.
     */
    public boolean teleport(Location location) {
        if (location.getWorld() == null) {
            throw new IllegalArgumentException("Cannot teleport to a location without a world: " + location);
        }
        this.location = location.clone();
        teleports++;
        return true;
    }

    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    /** Host's: how many teleports this entity has had (the host uses it to see a teleport during a move). */
    public int getTeleportCount() {
        return teleports;
    }

    public void remove() {
        dead = true;
        if (getWorld() != null) {
            getWorld().removeEntity(this);
        }
    }

    public boolean isDead() {
        return dead;
    }

    /** Host's: marks the entity dead or alive (death and respawn of players). */
    public void setDead(boolean dead) {
        this.dead = dead;
    }

    /** Shown on clients only: nothing to keep here. */
    public void playEffect(EntityEffect effect) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + location + "}";
    }
}
