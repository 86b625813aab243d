/*
 * Turns right-clicks with the lobby join items into actions. The iron door sends the player to a
 * BungeeCord server and can kick them, the paper opens the kit GUI, the emerald opens the shop,
 * and the compass points at and names the nearest player. The held item is matched by its legacy
 * numeric id. Left-clicks and physical actions do nothing. gotobungee is public and static, so
 * other code can reuse it to send a player's Connect request through the BungeeCord plugin
 * channel.
 */
package com.gmail.theposhogamer.Listeners;

import com.gmail.theposhogamer.KitSelector.KitGUI;
import com.gmail.theposhogamer.SFM;
import com.gmail.theposhogamer.Shop.Shop;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.messaging.Messenger;

public class OnPlayerExitItem implements Listener
{

    
    

    public OnPlayerExitItem(SFM sfm)
    {
        sfm.getServer().getPluginManager().registerEvents(this, sfm);
    }
    
    @EventHandler
    public void onInteract(PlayerInteractEvent event)
    {
	    // Read on every interact, so config changes apply without a restart.
	    boolean kickonleave = SFM.instance.getConfig().getBoolean("JoinItems.LeaveItem.kickonleave.enabled");
        Player player = event.getPlayer();
        // Legacy numeric id of the held item, compared with the ids of the join items' materials.
        int item = player.getItemInHand().getType().getId();
        
        // The right-click-air branch and the right-click-block branch below do exactly the same
        // thing, so any change to one must be copied to the other.
        if (event.getAction() == Action.RIGHT_CLICK_AIR)
        {
            if (item == Material.IRON_DOOR.getId())
            {
            	// When the BungeeServer option is off, the door does nothing at all, and the kick
            	// setting is not consulted.
            	if(SFM.instance.getConfig().getBoolean("JoinItems.LeaveItem.BungeeServer.enabled") == true)
            	{
            		gotobungee(player, SFM.instance.getConfig().getString("JoinItems.LeaveItem.BungeeServer.bungeeserver"));
            		// The kick runs after the transfer request has been sent, whether or not
            		// gotobungee returned true.
            		if(kickonleave == true)
            		{
            			player.kickPlayer(SFM.instance.getConfig().getString("JoinItems.LeaveItem.kickonleave.kickmsg").replace("&", "§"));
            		}
            		
            	}
            }
            
            else if (item == Material.PAPER.getId())
            {
            	KitGUI.open(player);
            }
            

            else if (item == Material.EMERALD.getId()) {
                Shop.open(player);
            }
            
            
            else if (item == Material.COMPASS.getId())
            {
                // Same nearest-player scan as the move tracker, but it reports in chat, once for
                // each closer player found along the way.
                double distanceCalc = Double.MAX_VALUE;
                Player closestPlayer = null;
                for (Player playerstracker : player.getWorld().getPlayers()) {
                    // Distances are cut to whole blocks. The holder itself, at 0, is skipped by
                    // the identity check.
                    int distance = (int) player.getLocation().distance(playerstracker.getLocation());
                    
                    if (player != playerstracker && distance < distanceCalc) {
                        distanceCalc = distance;
                        closestPlayer = playerstracker;
                        player.setCompassTarget(closestPlayer.getLocation());
                        // The blank line separates each report from earlier chat, so a single
                        // click can print several pairs of lines.
                        player.sendMessage(" ");
                        player.sendMessage("§e§lPlayer:§7§l " + playerstracker.getDisplayName() + " §e§lDistance:§7§l " + distance);
                        
                    }
                }
            }
            
            
            
        }
        
        
        else if (event.getAction() == Action.RIGHT_CLICK_BLOCK)
        {
            if (item == Material.IRON_DOOR.getId())
            {
            	if(SFM.instance.getConfig().getBoolean("JoinItems.LeaveItem.BungeeServer.enabled") == true)
            	{
            		gotobungee(player, SFM.instance.getConfig().getString("JoinItems.LeaveItem.BungeeServer.bungeeserver"));
            		if(kickonleave == true)
            		{
            			player.kickPlayer(SFM.instance.getConfig().getString("JoinItems.LeaveItem.kickonleave.kickmsg").replace("&", "§"));
            		}
            	}
            }
            
            else if (item == Material.PAPER.getId())
            {
            	KitGUI.open(player);
            }
            

            else if (item == Material.EMERALD.getId()) {
                Shop.open(player);
            }
            
            
            else if (item == Material.COMPASS.getId())
            {
                double distanceCalc = Double.MAX_VALUE;
                Player closestPlayer = null;
                for (Player playerstracker : player.getWorld().getPlayers()) {
                    int distance = (int) player.getLocation().distance(playerstracker.getLocation());
                    
                    if (player != playerstracker && distance < distanceCalc) {
                        distanceCalc = distance;
                        closestPlayer = playerstracker;
                        player.setCompassTarget(closestPlayer.getLocation());
                        player.sendMessage(" ");
                        player.sendMessage("§e§lPlayer:§7§l " + playerstracker.getDisplayName() + " §e§lDistance:§7§l " + distance);

                    }
                }
            }
        }
        
        
        
        else if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK)
            {
            
            }
            else if (event.getAction() == Action.PHYSICAL)
            {
                
            }

    }
    
   /**
    * Returns true once the request is sent, and false for an empty name or any exception. A null
    * server name throws on length(), is caught, and also returns false.
    */
   public static boolean gotobungee(Player player, String server) {
        try {
            Messenger messenger = Bukkit.getMessenger();
            // The outgoing channel is registered the first time it is needed. Sending on an
            // unregistered channel is refused by Bukkit.
            if (!messenger.isOutgoingChannelRegistered(SFM.instance, "BungeeCord")) {
                messenger.registerOutgoingPluginChannel(SFM.instance, "BungeeCord");
            }
            // Rejects only "". Whitespace-only names are still sent.
            if (server.length() == 0) {
                player.sendMessage("§cTarget server was \"\" (empty string) cannot connect to it.");
                return false;
            }
 
            // Ask BungeeCord to move the player to the given server
            ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
            // writeUTF prefixes each string with its two-byte length. The "Connect" subchannel
            // must come before the server name in the order BungeeCord reads them.
            DataOutputStream out = new DataOutputStream(byteArray);
            out.writeUTF("Connect");
            out.writeUTF(server);
            player.sendPluginMessage(SFM.instance, "BungeeCord", byteArray.toByteArray());
            return true;
        } catch (Exception e) {
            // The player gets a general notice. The console gets the player's name and the server
            // that was tried.
            e.printStackTrace();
            player.sendMessage("§cAn exception has occurred. Please notify OPs about this. (They should look at the console).");
            Bukkit.getServer().getConsoleSender().sendMessage("Could not handle BungeeCord command from " + player.getName() + ": tried to connect to \"" + server + "\".");
            return false;
        }
    }
    
}
