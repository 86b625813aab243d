// Stand-in for the Bukkit 1.8 API type org.bukkit.entity.ItemFrame (a hanging entity).
package org.bukkit.entity;

import org.bukkit.Location;

public class ItemFrame extends Entity {
    public ItemFrame(Location location) {
        super(location);
    }
}
