// Stand-in for HolographicDisplays' com.gmail.filoghost.holograms.api.HolographicDisplaysAPI: keeps the holograms
// it creates in memory, where a run or a test can read them.
package com.gmail.filoghost.holograms.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class HolographicDisplaysAPI {

    private static final List<Hologram> HOLOGRAMS = new ArrayList<>();

    public static Hologram createHologram(Plugin plugin, Location source, String... lines) {
        Hologram hologram = new Hologram(source, new ArrayList<>(Arrays.asList(lines)));
        HOLOGRAMS.add(hologram);
        return hologram;
    }

    /** The holograms that exist now. */
    public static List<Hologram> holograms() {
        return HOLOGRAMS;
    }
}
