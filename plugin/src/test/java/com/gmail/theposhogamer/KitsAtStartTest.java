/*
 * Checks that a permission kit picked in the lobby is handed out when the start countdown ends.
 * The player gets the gun with its configured name, the configured number of bullets and snowball
 * grenades, cooked beef, and the configured chestplate and boots, but no wood hoe from the Default
 * kit.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

class KitsAtStartTest extends ServerTest {

	@Test
	void permissionKitsChosenInTheLobbyAreGivenAtTheStart() {
		// kit, window slot, gun, gun key, ammo
		Object[][] kits = {
				{"Sargent", 18, Material.DIAMOND_SPADE, "Regminton", Material.FIREBALL},
				{"Wizard", 19, Material.STICK, "MagicStick", Material.SEEDS},
				{"MPK5", 20, Material.BLAZE_ROD, "MPK5", Material.REDSTONE},
				{"CrossBow", 21, Material.BOW, "Bow", Material.SUGAR}};
		Player[] players = new Player[kits.length];
		// One player per kit, each granted that kit's permission before picking it by window slot.
		for (int i = 0; i < kits.length; i++) {
			players[i] = host.join("P" + i);
			host.grant(players[i], "ThugsWars.kit." + ((String) kits[i][0]).toLowerCase());
			pickKit(players[i], (Integer) kits[i][1]);
		}
		seconds(config().getInt("StartCountdownTime"));
		for (int i = 0; i < kits.length; i++) {
			String kit = "Classes-Kits." + kits[i][0] + ".";
			PlayerInventory inv = players[i].getInventory();
			ItemStack gun = inv.getItem(inv.first((Material) kits[i][2]));
			assertEquals(text(kit + kits[i][3] + ".name"), gun.getItemMeta().getDisplayName());
			// Keys are built as Classes-Kits, kit name, gun key, then name or bullets; first gives
			// the slot of the first stack of that material.
			assertEquals(config().getInt(kit + kits[i][3] + ".bullets"), inv.getItem(inv.first((Material) kits[i][4])).getAmount());
			assertEquals(config().getInt(kit + "Grenades.howmany"), inv.getItem(inv.first(Material.SNOW_BALL)).getAmount());
			assertTrue(inv.contains(Material.COOKED_BEEF));
			// Armour is compared by numeric material id, the form the config stores.
			assertEquals(config().getInt(kit + "armorcontents.chestplateid"), inv.getChestplate().getType().getId());
			assertEquals(config().getInt(kit + "armorcontents.bootsid"), inv.getBoots().getType().getId());
			assertEquals(-1, inv.first(Material.WOOD_HOE), "no Default kit besides the chosen one");
		}
	}
}
