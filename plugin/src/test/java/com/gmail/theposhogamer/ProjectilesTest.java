/*
 * Checks what landing projectiles do. An egg makes a power-1 explosion without fire at its block.
 * A snowball leaves primed TNT. Explosions leave blocks standing, and a dying player drops an
 * arrow. A landing arrow does nothing at all.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.junit.jupiter.api.Test;

class ProjectilesTest extends ServerTest {

	@Test
	void eggExplodesSnowballPrimesTntExplosionsKeepBlocksDeadPlayerDropsArrow() {
		World w = host.world();
		host.land(w.spawn(new Location(w, 5.5, 64.2, 5.5), Egg.class));
		// Only the egg has landed so far, so the first recorded explosion is the egg's.
		World.Explosion blast = w.getExplosions().get(0);
		assertEquals(1f, blast.power());
		assertFalse(blast.setFire());
		assertEquals(5, blast.location().getBlockX());
		assertEquals(5, blast.location().getBlockZ());

		host.land(w.spawn(new Location(w, -3.5, 64.2, 7.5), Snowball.class));
		Entity tnt = w.getEntities().stream().filter(e -> e instanceof TNTPrimed).findFirst().orElseThrow();
		// The snowball at (-3.5, 64.2, 7.5) lies in block (-4, 64, 7), and the TNT appears one
		// block higher at (-4, 65, 7).
		assertEquals(new Location(w, -4, 65, 7), tnt.getLocation());

		assertTrue(host.explode(tnt.getLocation(), tnt, 4));
		// The column under the TNT, y 60 to 63, must still be solid after the power-4 blast.
		for (int y = 60; y < 64; y++) {
			assertTrue(w.getBlockAt(-4, y, 7).getType() != Material.AIR, "y " + y);
		}

		Player p = join("Victim")[0];
		host.kill(p, null);
		assertTrue(w.getEntities().stream()
				.anyMatch(e -> e instanceof Item i && i.getItemStack().getType() == Material.ARROW));
	}

	@Test
	void otherProjectilesLandWithoutEffect() {
		World w = host.world();
		host.land(w.spawn(new Location(w, 5.5, 64.2, 5.5), Arrow.class));
		assertTrue(w.getExplosions().isEmpty());
		// Not even the arrow itself is left in the world once it lands.
		assertTrue(w.getEntities().isEmpty());
	}
}
