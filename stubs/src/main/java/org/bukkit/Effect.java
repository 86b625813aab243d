// Stand-in for the Bukkit 1.8 API type org.bukkit.Effect: only the constants this plugin uses.
package org.bukkit;

public enum Effect {
    MOBSPAWNER_FLAMES, SMOKE, SNOWBALL_BREAK
}
