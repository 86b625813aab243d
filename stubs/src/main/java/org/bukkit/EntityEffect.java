// Stand-in for the Bukkit 1.8 API type org.bukkit.EntityEffect: only the constants this plugin uses.
package org.bukkit;

public enum EntityEffect {
    VILLAGER_ANGRY
}
