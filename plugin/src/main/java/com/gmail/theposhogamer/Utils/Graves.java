/*
 * Marks a spot with a nether-brick fence topped by a named player skull and builds player-head
 * items; each placed block is handed to BlockSched.clearLater.
 */
package com.gmail.theposhogamer.Utils;

import com.gmail.theposhogamer.BlockScheduler.BlockSched;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Skull;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Graves {
	
	public static void createGrave(Location loc, String p) {
		// Any exception while placing ends the grave silently, leaving whatever blocks were
		// already set.
		try {
			// The fence goes three blocks below the highest block in the column, and the skull
			// goes one block above the fence.
			Location head = loc.getWorld().getHighestBlockAt(loc).getLocation().add(0, -3, 0);
			Block fenceblock = head.getBlock();
			
			fenceblock.setType(Material.NETHER_FENCE);
			fenceblock.getState().update();
			BlockSched.clearLater(fenceblock);
			
			loc = new Location(head.getWorld(), head.getBlockX(), head.getBlockY()+1, head.getBlockZ());
			placeSkullBlock(loc, p);
			
		}
		
		catch (Exception e) {}
	}

	public static void placeSkullBlock(Location loc, String name) {
		loc.getBlock().setType(Material.SKULL); // set it to a skull
		loc.getBlock().setData((byte) 1); // 1 = standing on the floor
		Skull s = (Skull) loc.getBlock().getState();
		s.setRawData((byte) 1);
		s.setRotation(BlockFace.EAST_NORTH_EAST);
		s.setOwner(name);
		s.update();
		BlockSched.clearLater(loc.getBlock());
	}
	
	public static ItemStack getHead(Player p) {    
	    // Damage value 3 selects the player-head variant, whose owner is then set to the player's
	    // name.
	    ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
	    SkullMeta headmeta = (SkullMeta)head.getItemMeta();
	    headmeta.setOwner(p.getName());
	    head.setItemMeta(headmeta);
	    return head;
	}
}
