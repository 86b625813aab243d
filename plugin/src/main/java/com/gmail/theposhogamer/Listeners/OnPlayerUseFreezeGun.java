package com.gmail.theposhogamer.Listeners;

import com.gmail.theposhogamer.SFM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Players hit by someone holding exactly one TNT are frozen; move attempts teleport them back in
 * place.
 */
public class OnPlayerUseFreezeGun implements Listener
{

    public OnPlayerUseFreezeGun(final SFM sfm) {
        sfm.getServer().getPluginManager().registerEvents(this, sfm);
    }
    
    /**
     * Shared across all players; each Countdown takes out the one entry it was started for. The
     * countdown threads change it as well, so every access is synchronized.
     */
    public final List<UUID> frozen = Collections.synchronizedList(new ArrayList<UUID>());
    
    public class Countdown implements Runnable
    {
        public UUID victim;
        
        public Countdown() {
            this.victim = null;
        }
        
        @Override
        public void run() {
            try {
                // Sleeps 10 seconds on whatever thread runs it, then unfreezes the one it was started for.
                Thread.sleep(10000L);
                OnPlayerUseFreezeGun.this.frozen.remove(this.victim);
                new Thread(this).stop();
            }
            catch (Exception ex) {}
            
        }
    }
    
    @EventHandler
    public void move(final PlayerMoveEvent event) {
        // Frozen players are sent back to where they stand
        if (this.frozen.contains(event.getPlayer().getUniqueId())) {
            // Teleporting to the player's own location cancels the movement and sends a message on
            // each move event.
            event.getPlayer().teleport(event.getPlayer());
            event.getPlayer().sendMessage("§cYOU ARE FREEZED");
        }
        else {
            this.frozen.contains(event.getPlayer().getUniqueId());
        }
    }
    
    @EventHandler
    public void onHit(final EntityDamageByEntityEvent event) {
        final Entity entity = event.getDamager();
        final UUID victim = event.getEntity().getUniqueId();
        // equals compares the whole stack, so only a plain single TNT with no meta counts.
        if (entity instanceof Player && new ItemStack(Material.TNT, 1).equals(((Player)entity).getItemInHand())) {
            Countdown d1 = new Countdown();
            d1.victim = victim;
            new Thread(d1).start();
            this.frozen.add(victim);
        }
    }
    
}
