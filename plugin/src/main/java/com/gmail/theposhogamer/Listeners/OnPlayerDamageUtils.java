/*
 * Cancels every entity damage event while the static P_Util.PvP flag is false or
 * P_Util.invencibility is true. The flags are read on each event, so changing them takes effect at
 * once for all entities, not just players.
 */
package com.gmail.theposhogamer.Listeners;

import com.gmail.theposhogamer.PlayerUtilities.P_Util;
import com.gmail.theposhogamer.SFM;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class OnPlayerDamageUtils implements Listener
{

    public OnPlayerDamageUtils(SFM sfm) {
        sfm.getServer().getPluginManager().registerEvents(this, sfm);
    }
    
    @EventHandler
    public void onDamage(EntityDamageEvent event) {
        // The two checks only ever cancel and never uncancel. Either condition alone is enough.
        if (!P_Util.PvP) {
            event.setCancelled(true);
        }
        if (P_Util.invencibility) {
            event.setCancelled(true);
        }
    }
    
    @EventHandler
    public void onDamage(EntityDamageByEntityEvent event) {
        // Applies the same rule to damage dealt by an entity.
        if (!P_Util.PvP) {
            event.setCancelled(true);
        }
        if (P_Util.invencibility) {
            event.setCancelled(true);
        }
    }
    
}
