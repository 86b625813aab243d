// Stand-in for HolographicDisplays' com.gmail.filoghost.holograms.api.Hologram: only the members this plugin calls.
package com.gmail.filoghost.holograms.api;

import java.util.List;

import org.bukkit.Location;

public class Hologram {

    private final Location location;
    private final List<String> lines;

    Hologram(Location location, List<String> lines) {
        this.location = location.clone();
        this.lines = lines;
    }

    public Location getLocation() {
        return location.clone();
    }

    public double getX() {
        return location.getX();
    }

    public double getY() {
        return location.getY();
    }

    public double getZ() {
        return location.getZ();
    }

    public List<String> getLines() {
        return lines;
    }

    /**
     * This only leaves the in-memory list here; HolographicDisplays also despawns the hologram in
     * the world.
     */
    public void delete() {
        HolographicDisplaysAPI.holograms().remove(this);
    }
}
