// Stand-in for the Bukkit 1.8 API type org.bukkit.entity.Painting (a hanging entity).
package org.bukkit.entity;

import org.bukkit.Location;

public class Painting extends Entity {
    public Painting(Location location) {
        super(location);
    }
}
