/*
 * Round-trips a kit through saveInventory and giveKit: a player's inventory and armour are
 * snapshotted, saved, wiped and the plugin reloaded, and the kit given back must match the
 * snapshot slot for slot.
 */
package com.gmail.theposhogamer.Utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import com.gmail.theposhogamer.SFM;
import com.gmail.theposhogamer.ServerTest;

class KitUtilTest extends ServerTest {

	@Test
	void savedInventoryAndArmourGivenBackFromDisk() {
		Player p = host.join("Steve");
		PlayerInventory inv = p.getInventory();
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta m = sword.getItemMeta();
		m.setDisplayName("§cBlade");
		m.setLore(List.of("sharp"));
		// The name, lore and enchantment must all survive the save, since assertArrayEquals
		// compares each stack with equals.
		m.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
		sword.setItemMeta(m);
		inv.setItem(2, sword);
		inv.setItem(20, new ItemStack(Material.ARROW, 32));
		inv.setHelmet(new ItemStack(Material.IRON_HELMET));
		inv.setBoots(new ItemStack(Material.GOLD_BOOTS));
		ItemStack[] contents = inv.getContents();
		ItemStack[] armour = inv.getArmorContents();
		KitUtil.saveInventory(p);
		inv.clear();
		inv.setArmorContents(null);
		// Reloading between save and give means giveKit can only succeed from what saveInventory
		// stored.
		SFM.reload();
		KitUtil.giveKit(p);
		assertArrayEquals(contents, inv.getContents());
		assertArrayEquals(armour, inv.getArmorContents());
	}
}
