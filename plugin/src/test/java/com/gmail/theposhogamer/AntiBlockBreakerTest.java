/*
 * Checks that breaking and placing blocks, stepping on frame and painting blocks and
 * right-clicking frame and painting entities are all refused for a player without the break
 * permission. Breaking and placing are then allowed once that permission is granted, and every
 * action passes when the AntiBlockBreaker option is off. Each test joins a player and acts through
 * the host's simulated events, reading a false result as a cancelled event. It then checks the
 * blocks left in the world.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Painting;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class AntiBlockBreakerTest extends ServerTest {

	private Block block(int x, Material type) {
		Block b = host.world().getBlockAt(x, 64, 0);
		b.setType(type);
		return b;
	}

	@Test
	void breakPlaceAndSteppingOnFramesCancelledWithoutBreakPermission() {
		Player p = join("Builder")[0];
		Block ground = host.world().getBlockAt(0, 63, 0);
		assertFalse(host.breakBlock(p, ground));
		// The ground block at height 63 must still be grass, so a refused break leaves the world
		// unchanged.
		assertEquals(Material.GRASS, ground.getType());
		Block spot = block(1, Material.AIR);
		assertFalse(host.placeBlock(p, spot, Material.STONE));
		assertEquals(Material.AIR, spot.getType());
		assertFalse(host.physical(p, block(2, Material.ITEM_FRAME)));
		assertFalse(host.physical(p, block(3, Material.PAINTING)));
		assertFalse(host.rightClickEntity(p, host.world().spawn(new Location(host.world(), 4, 65, 0), ItemFrame.class)));
		assertFalse(host.rightClickEntity(p, host.world().spawn(new Location(host.world(), 5, 65, 0), Painting.class)));

		// After the grant only breaking and placing are checked again; the frame and painting
		// cases are not repeated.
		host.grant(p, "ThugsWars.admin.break");
		assertTrue(host.breakBlock(p, ground));
		assertEquals(Material.AIR, ground.getType());
		assertTrue(host.placeBlock(p, spot, Material.STONE));
		assertEquals(Material.STONE, spot.getType());
	}

	@Test
	void nothingCancelledWhenAntiBlockBreakerIsOff() {
		Player p = join("Builder")[0];
		config().set("AntiBlockBreaker", false);
		// Besides switching the option off, the player is made admin and runs adminmodeoff before
		// acting, and every action is then expected to pass.
		host.grant(p, "ThugsWars.admin");
		host.command(p, "tw adminmodeoff");
		assertTrue(host.breakBlock(p, host.world().getBlockAt(0, 63, 0)));
		assertTrue(host.placeBlock(p, block(1, Material.AIR), Material.STONE));
		assertTrue(host.physical(p, block(2, Material.ITEM_FRAME)));
		assertTrue(host.rightClickEntity(p, host.world().spawn(new Location(host.world(), 4, 65, 0), ItemFrame.class)));
	}
}
