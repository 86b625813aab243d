/*
 * Checks that hitting a player while holding exactly one unnamed TNT freezes them for ten seconds
 * counted from the hit. Each refused move sends the frozen message, and each victim's time runs
 * separately. A stack of two TNT or a named TNT freezes nobody.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class FreezeGunTest extends ServerTest {

	private static final String FROZEN = "§cYOU ARE FREEZED";

	/**
	 * A one-block move that counts only if the event passed and the player actually ended up at
	 * the target.
	 */
	private boolean step(Player p) {
		Location to = p.getLocation().add(1, 0, 0);
		return host.move(p, to) && p.getLocation().equals(to);
	}

	private long frozenMessages(Player p) {
		return p.getMessages().stream().filter(FROZEN::equals).count();
	}

	@Test
	void hitWithOnePlainTntFreezesTheVictimForTenSeconds() throws Exception {
		Player[] p = join("Hunter", "Prey", "Late");
		host.give(p[0], new ItemStack(Material.TNT, 1));
		host.hold(p[0], 1);
		host.damageBy(p[1], p[0], 1);
		Location at = p[1].getLocation();
		assertFalse(step(p[1]));
		assertEquals(at, p[1].getLocation());
		assertEquals(1, frozenMessages(p[1]));
		assertTrue(step(p[0]));
		Thread.sleep(4000);
		host.damageBy(p[2], p[0], 1);
		Thread.sleep(5000);
		// Nine seconds after the hit Prey is still frozen and gets a second message; at eleven
		// Prey moves freely, while Late, hit at four seconds, is still frozen.
		assertFalse(step(p[1]));
		assertEquals(2, frozenMessages(p[1]));
		Thread.sleep(2000);
		assertTrue(step(p[1]));
		assertEquals(2, frozenMessages(p[1]));
		// frozen four seconds later, so still frozen
		assertFalse(step(p[2]));
	}

	@Test
	void otherTntHitsFreezeNobody() {
		Player[] p = join("Hunter", "Prey");
		ItemStack named = new ItemStack(Material.TNT, 1);
		ItemMeta meta = named.getItemMeta();
		meta.setDisplayName("§cBoom");
		named.setItemMeta(meta);
		host.give(p[0], new ItemStack(Material.TNT, 2));
		host.give(p[0], named);
		for (int slot = 1; slot <= 2; slot++) {
			host.hold(p[0], slot);
			host.damageBy(p[1], p[0], 1);
			assertTrue(step(p[1]));
		}
		assertEquals(0, frozenMessages(p[1]));
	}
}
