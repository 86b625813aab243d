// Stand-in for the Bukkit 1.8 API type org.bukkit.Sound: only the 1.8 sound names this plugin uses.
package org.bukkit;

public enum Sound {
    ANVIL_LAND, BLAZE_HIT, CHEST_CLOSE, CHICKEN_EGG_POP, ENDERDRAGON_GROWL, LEVEL_UP
}
