/*
 * Checks where createGrave puts its fence and skull, that both disappear on exactly the 200th
 * tick, and that getHead makes a named player head (durability 3).
 */
package com.gmail.theposhogamer.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Skull;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

import com.gmail.theposhogamer.ServerTest;

class GravesTest extends ServerTest {

	@Test
	void graveBelowHighestBlockClearedAfter200TicksAndHeadItem() {
		World w = host.world();
		w.getBlockAt(5, 70, 7).setType(Material.STONE);
		Graves.createGrave(new Location(w, 5.5, 80, 7.5), "Steve");
		// 5.5 and 7.5 floor to block 5 and block 7; the fence and skull stand at 68 and 69, under
		// the stone at 70.
		assertEquals(Material.NETHER_FENCE, w.getBlockAt(5, 68, 7).getType());
		assertEquals(Material.SKULL, w.getBlockAt(5, 69, 7).getType());
		assertEquals("Steve", ((Skull) w.getBlockAt(5, 69, 7).getState()).getOwner());
		// After 199 ticks the skull still stands; the next tick clears both blocks.
		host.tick(199);
		assertEquals(Material.SKULL, w.getBlockAt(5, 69, 7).getType());
		host.tick(1);
		assertEquals(Material.AIR, w.getBlockAt(5, 68, 7).getType());
		assertEquals(Material.AIR, w.getBlockAt(5, 69, 7).getType());

		ItemStack head = Graves.getHead(host.join("Alex"));
		assertEquals(Material.SKULL_ITEM, head.getType());
		assertEquals(3, head.getDurability());
		assertEquals("Alex", ((SkullMeta) head.getItemMeta()).getOwner());
	}
}
