/*
 * Stores one inventory and armor set in SFM.data under the fixed keys Inventory and Armor, and
 * copies them back onto a player. Because the keys are not per player, each save replaces the
 * previous set.
 */
package com.gmail.theposhogamer.Utils;

import com.gmail.theposhogamer.SFM;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class KitUtil {
	
    public static ItemStack[] inventory;
    public static ItemStack[] armor;
	
	@SuppressWarnings("deprecation")
	public static void saveInventory(Player p) {
		// Save player inventory
		 
		 SFM.data.set("Inventory", p.getInventory().getContents());
		 SFM.saveData();
		 
		 // Save player armour 
		 
		 SFM.data.set("Armor", p.getInventory().getArmorContents());
		 SFM.saveData();
		 
		 SFM.reload();
	}
	
	@SuppressWarnings("deprecation")
	public static void giveInventory(Player p) {
		// The stored value is read back as a list and turned into an ItemStack array; the static
		// field keeps the last loaded copy.
		inventory = ((List<?>) SFM.data.get("Inventory")).toArray(new ItemStack[0]);
		p.getInventory().setContents(inventory);
		p.updateInventory();
	}
	
	@SuppressWarnings("deprecation")
	public static void giveArmor(Player p) {
		armor = ((List<?>) SFM.data.get("Armor")).toArray(new ItemStack[0]);
		p.getInventory().setArmorContents(armor);
		p.updateInventory();
	}
	
	public static void giveKit(Player p) {  /* Gives player their inventory and armor */
		// Inventory first!
		giveInventory(p);
		// Then the armor
		giveArmor(p);
	}

	
}
