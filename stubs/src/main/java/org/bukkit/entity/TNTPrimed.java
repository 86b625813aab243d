// Stand-in for the Bukkit 1.8 API type org.bukkit.entity.TNTPrimed: only the members this plugin and the host call.
package org.bukkit.entity;

import org.bukkit.Location;

/** It does not explode by itself: the host's explode(location, tnt, power) plays its explosion. */
public class TNTPrimed extends Entity {
    public TNTPrimed(Location location) {
        super(location);
    }
}
