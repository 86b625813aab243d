package com.gmail.theposhogamer.BlockScheduler;

import com.gmail.theposhogamer.SFM;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitRunnable;

public class BlockSched {

	/**
	 * Sets the block back to air after 200 ticks, the delay after which a death chest is removed,
	 * so a grave clears itself.
	 */
	public static void clearLater(final Block block) {
		// runTaskLater runs the change later on the main server thread; 200 ticks is ten seconds
		// at the normal 20 ticks per second.
		new BukkitRunnable() {
			public void run() {
				block.setType(Material.AIR);
			}
		}.runTaskLater(SFM.instance, 200L);
	}
}
