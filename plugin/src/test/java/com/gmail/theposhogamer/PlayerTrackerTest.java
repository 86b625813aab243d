/*
 * Checks the compass tracker. Moving while holding a compass shows an action bar naming the
 * nearest other player with distance and height, and points the compass at that player.
 * Right-clicking lists that player in chat.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class PlayerTrackerTest extends ServerTest {

	@Test
	void compassPointsAtTheNearestPlayerOnMoveAndListsThemOnRightClick() {
		Player[] p = join("Alice", "Bob", "Carl");
		// Measured from (0, 64, 0), Bob is 30 blocks away and Carl is the square root of 136,
		// about 11.66 blocks. So Carl is nearest, and the bar shows 11, the distance cut to a
		// whole number.
		host.move(p[1], new Location(host.world(), 0, 64, 30));
		host.move(p[2], new Location(host.world(), 10, 70, 0));
		host.move(p[0], new Location(host.world(), 0, 64, 1));
		// Without a compass in hand, moving shows no action bar.
		assertTrue(p[0].getActionBars().isEmpty());

		host.give(p[0], new ItemStack(Material.COMPASS));
		host.hold(p[0], 1);
		host.move(p[0], new Location(host.world(), 0, 64, 0));
		List<String> bars = p[0].getActionBars();
		assertEquals(text("ActionBar.PlayerTracker").replace("{nearplayername}", "Carl")
				.replace("{distance}", "11").replace("{height}", "70.0"), bars.get(bars.size() - 1));
		assertEquals(p[2].getLocation(), p[0].getCompassTarget());

		host.rightClickAir(p[0]);
		List<String> chat = p[0].getMessages();
		assertEquals("§e§lPlayer:§7§l Carl §e§lDistance:§7§l 11", chat.get(chat.size() - 1));
	}
}
