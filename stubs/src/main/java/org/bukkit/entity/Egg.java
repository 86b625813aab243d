// Stand-in for the Bukkit 1.8 API type org.bukkit.entity.Egg.
package org.bukkit.entity;

import org.bukkit.Location;

public class Egg extends Projectile {
    public Egg(Location location) {
        super(location);
    }
}
