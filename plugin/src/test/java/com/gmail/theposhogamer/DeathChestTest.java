/*
 * Checks what a death in a running match leaves behind: a hologram two blocks above the death spot
 * and a chest holding the victim's head, with the killer named in its lore. Both are gone after
 * 200 ticks, together with items lying at the spot. None of this happens once only two players are
 * online.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

import com.gmail.filoghost.holograms.api.Hologram;
import com.gmail.filoghost.holograms.api.HolographicDisplaysAPI;

class DeathChestTest extends ServerTest {

	/**
	 * The configured hologram line for a key, with the victim's display name put in for %player%.
	 */
	private String line(String key) {
		return text("DeathHologram." + key).replace("%player%", "§cC");
	}

	@Test
	void deathInMatchLeavesHologramAndHeadChestFor200Ticks() {
		Player[] p = startMatch("A", "B", "C");
		Player c = p[2];
		// with an extra life C keeps the inventory, unless the death chest empties it
		buyExtraLife(c);
		c.setDisplayName("§cC");
		Location at = c.getLocation();
		host.kill(c, p[0]);

		List<Hologram> holograms = HolographicDisplaysAPI.holograms();
		assertEquals(1, holograms.size());
		Hologram h = holograms.get(0);
		assertEquals(at.clone().add(0, 2, 0), h.getLocation());
		assertEquals(line("line1"), h.getLines().get(0));
		assertTrue(h.getLines().get(1).startsWith(line("line2")));
		Block block = at.getBlock();
		assertEquals(Material.CHEST, block.getType());
		ItemStack head = ((Chest) block.getState()).getInventory().getItem(0);
		assertEquals(Material.SKULL_ITEM, head.getType());
		// Durability 3 is the player-head kind of skull item.
		assertEquals(3, head.getDurability());
		SkullMeta meta = (SkullMeta) head.getItemMeta();
		assertEquals("C", meta.getOwner());
		assertTrue(meta.getLore().contains("§7Killed by A"));
		assertTrue(Arrays.stream(c.getInventory().getContents()).allMatch(Objects::isNull));

		// At 199 ticks the hologram and chest are still there; the arrow dropped now is also
		// expected gone after the 200th tick, so the clean-up removes loose items at the spot too.
		host.tick(199);
		assertEquals(1, holograms.size());
		assertEquals(Material.CHEST, block.getType());
		Item drop = host.world().dropItem(at, new ItemStack(Material.ARROW));
		host.tick(1);
		assertTrue(holograms.isEmpty());
		assertEquals(Material.AIR, block.getType());
		assertFalse(host.world().getEntities().contains(drop));
		// the clean-up runs once: a block put there afterwards stays
		block.setType(Material.STONE);
		host.tick(200);
		assertEquals(Material.STONE, block.getType());
		block.setType(Material.AIR);

		// only two players online now: no hologram, no chest
		host.quit(p[1]);
		// The killer stands on the same spot, so a chest, if one were placed, would land on the
		// block checked below.
		assertEquals(at, p[0].getLocation());
		host.kill(p[0], c);
		assertTrue(holograms.isEmpty());
		assertEquals(Material.AIR, block.getType());
	}
}
