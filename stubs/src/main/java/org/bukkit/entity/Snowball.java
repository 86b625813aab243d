// Stand-in for the Bukkit 1.8 API type org.bukkit.entity.Snowball.
package org.bukkit.entity;

import org.bukkit.Location;

public class Snowball extends Projectile {
    public Snowball(Location location) {
        super(location);
    }
}
