/*
 * Stops players from breaking or placing blocks and from using item frames and paintings while the
 * AntiBlockBreaker config flag is on. Every handler checks that flag first. Breaking and placing
 * let holders of ThugsWars.admin.break through, while the frame and painting handlers apply to
 * everyone. The constructor registers the listener itself.
 */
package com.gmail.theposhogamer.Listeners.ABB;

import com.gmail.theposhogamer.SFM;

import org.bukkit.Material;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Painting;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class AntiBlockBreaker implements Listener{
	
	/**
	 * Read once, when the listener is constructed, so a later config change only takes effect in a
	 * new instance; SFM.instance must already be set by then.
	 */
	private boolean AntiBlock = SFM.instance.getConfig().getBoolean("AntiBlockBreaker");
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		if(AntiBlock){
			if(e.getPlayer().hasPermission("ThugsWars.admin.break")){
				
			}
			else{
				// Cancels every break by a player without the permission, whatever the block type.
				e.setCancelled(true);
				if(e.getBlock().getTypeId()==Material.ITEM_FRAME.getId()){
					e.setCancelled(true);
				}
				if(e.getBlock().getTypeId()==Material.PAINTING.getId()){
					e.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onInteractItemDrameorPainting(PlayerInteractEvent e){
		if(AntiBlock){
			// Only PHYSICAL actions, such as treading on a block, are caught here, and both the
			// event and the use of the block are denied.
			if(e.getAction() == Action.PHYSICAL && e.getClickedBlock().getTypeId()==Material.ITEM_FRAME.getId()){
				e.setCancelled(true);
				e.setUseInteractedBlock(Event.Result.DENY);
			}
			if(e.getAction() == Action.PHYSICAL && e.getClickedBlock().getTypeId()==Material.PAINTING.getId()){
				e.setCancelled(true);
				e.setUseInteractedBlock(Event.Result.DENY);
			}
		}
	}
	
	/**
	 * Item frames and paintings are entities, not blocks, so clicking one comes as an entity
	 * interaction.
	 */
	@EventHandler
	public void onInteractItemFrameorPainting(PlayerInteractEntityEvent e){
		if(AntiBlock){
			if(e.getRightClicked() instanceof ItemFrame || e.getRightClicked() instanceof Painting){
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){
		if(AntiBlock){
			if(e.getPlayer().hasPermission("ThugsWars.admin.break")){
				
			}
			else{
				// Follows the same rule as breaking: without the permission, every placement is
				// cancelled.
				e.setCancelled(true);
				if(e.getBlock().getTypeId()==Material.ITEM_FRAME.getId()){
					e.setCancelled(true);
				}
				if(e.getBlock().getTypeId()==Material.PAINTING.getId()){
					e.setCancelled(true);
				}
				
			}
		}
	}
	
	public AntiBlockBreaker(SFM instance){
		instance.getServer().getPluginManager().registerEvents(this, instance);
	}
	
}
