// Stand-in for the Bukkit 1.8 API type org.bukkit.entity.Fireball.
package org.bukkit.entity;

import org.bukkit.Location;

public class Fireball extends Projectile {
    public Fireball(Location location) {
        super(location);
    }
}
