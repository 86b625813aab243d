/*
 * Points a compass-holding player's compass at the nearest other player in the same world and
 * reports that player on the action bar. It runs on every move of the holder. The constructor
 * registers the listener with the plugin, so building one instance is enough to activate it.
 */
package com.gmail.theposhogamer.Listeners;

import com.gmail.theposhogamer.SFM;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class OnActionTracker implements Listener
{

    public OnActionTracker(SFM instance) {
        instance.getServer().getPluginManager().registerEvents(this, instance);
    }
    
    @EventHandler
    public void TrackerActionOnMove(final PlayerMoveEvent e) {
        Player p = e.getPlayer();
        // Only the item in hand decides this, so moving with any compass triggers the scan.
        if (p.getItemInHand().getType() == Material.COMPASS) {
            double distanceCalc = Double.MAX_VALUE;
            Player closestPlayer = null;
            for (Player playerstracker : p.getWorld().getPlayers()) {
                // Distance is truncated to whole blocks before comparing. For example, 12.9
                // becomes 12, so two players at 12.2 and 12.8 tie, and the one reached first
                // stays.
                int distance = (int) p.getLocation().distance(playerstracker.getLocation());
                // The holder is in this list at distance 0, so the identity check is what keeps
                // the compass from targeting its own holder.
                if (p != playerstracker && distance < distanceCalc) {
                    distanceCalc = distance;
                    closestPlayer = playerstracker;
                    // Target and bar update on each new closest find, so the last update leaves
                    // the nearest player shown. The bar text comes from the config with
                    // {distance}, {nearplayername} and {height} (block Y plus ".0") filled in, and
                    // & turned into the § colour prefix.
                    p.setCompassTarget(closestPlayer.getLocation());
                    ActionAPI.sendActionBar(p, SFM.instance.getConfig().getString("ActionBar.PlayerTracker").replace("{distance}", distance + "").replace("{nearplayername}", closestPlayer.getName()).replace("{height}", closestPlayer.getLocation().getBlockY() + ".0").replace("&", "§"));
                }
            }
        }
    }
    
}
