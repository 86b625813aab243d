// Stand-in for the Bukkit 1.8 API type org.bukkit.entity.LivingEntity: only the members this plugin and the host call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity {
    private double health = 20;
    private Player killer;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    public LivingEntity(Location location) {
        super(location);
    }

    protected LivingEntity(Location location, UUID uniqueId) {
        super(location, uniqueId);
    }

    public double getHealth() {
        return health;
    }

    /** 0 to 20. */
    public void setHealth(double health) {
        // Any value is stored here, whereas Bukkit throws IllegalArgumentException below 0 or
        // above getMaxHealth().
        this.health = health;
    }

    /** The player that killed this entity (set by the host's kill), or null. */
    public Player getKiller() {
        return killer;
    }

    /** Host's: sets the killer. */
    public void setKiller(Player killer) {
        this.killer = killer;
    }

    /** False (and nothing changes) when an effect of that type is already active. */
    public boolean addPotionEffect(PotionEffect effect) {
        if (effects.containsKey(effect.getType())) {
            return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    private Location eye() {
        return getLocation().add(0, 1.62, 0);
    }

    /**
     * Walks from the eye along the look direction up to maxDistance blocks and returns the first block that is not
     * AIR (or not in `transparent` when that is given), else the last block reached.
     */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        Location eye = eye();
        Vector dir = eye.getDirection().normalize();
        int max = Math.min(Math.max(maxDistance, 1), 120);
        Block last = getWorld().getBlockAt(eye);
        // Samples every 0.05 blocks, so a block only clipped at a corner can be skipped, unlike
        // Bukkit's block-by-block walk.
        for (double t = 0; t <= max; t += 0.05) {
            Location at = eye.clone().add(dir.getX() * t, dir.getY() * t, dir.getZ() * t);
            Block b = getWorld().getBlockAt(at);
            if (b != last || t == 0) {
                last = b;
                boolean seeThrough = transparent == null ? b.getType() == Material.AIR : transparent.contains(b.getType());
                if (!seeThrough) {
                    return b;
                }
            }
        }
        return last;
    }

    /** Spawns the projectile at the eye, moving along the look direction at 1.5, shot by this entity. */
    public <T extends Projectile> T launchProjectile(Class<T> type) {
        T projectile = getWorld().spawn(eye(), type);
        projectile.setVelocity(eye().getDirection().normalize().multiply(1.5));
        projectile.setShooter(this);
        return projectile;
    }
}
