/*
 * Saves one spawn point in the plugin config as whole block coordinates plus a world name, and
 * rebuilds a Location from those values.
 */
package com.gmail.theposhogamer.Utils;

import com.gmail.theposhogamer.SFM;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class SpawnUtil {

	public static void setSpawnLocation(Location loc){
		int x = loc.getBlockX();
		int y = loc.getBlockY();
		int z = loc.getBlockZ();
		String world = loc.getWorld().getName();
	
		SFM.instance.getConfig().set("Locations." + "Spawn" + ".x", x);
		// Stored one block higher so a player sent there stands above the given block; for
		// example, block y 64 is saved as 65.
		SFM.instance.getConfig().set("Locations." + "Spawn" + ".y", y+1);
		SFM.instance.getConfig().set("Locations." + "Spawn" + ".z", z);
		SFM.instance.getConfig().set("Locations." + "Spawn" + ".world", world);
		SFM.instance.saveConfig();
	}

	public static Location getSpawnLocation(){
		int x = SFM.instance.getConfig().getInt("Locations." + "Spawn" + ".x");
		int y = SFM.instance.getConfig().getInt("Locations." + "Spawn" + ".y");
		int z = SFM.instance.getConfig().getInt("Locations." + "Spawn" + ".z");
		String world = SFM.instance.getConfig().getString("Locations." + "Spawn" + ".world");
		// The Location sits on the block corner rather than its centre, because only integers are
		// stored.
		Location loc = new Location(Bukkit.getWorld(world), x, y, z);
		return loc;
	}
	
	public static boolean isLocationSet() {
		String world = SFM.instance.getConfig().getString("Locations." + "Spawn" + ".world");
		// Only the world entry is checked; coordinates that are absent read back as 0.
		if (world!=null) {
			return true;
		}
		return false;
	}
}
