/*
 * Checks where a respawn sends a player and what it gives them. Outside a round the player goes to
 * the lobby point with the lobby items. Inside a round, with a bought extra life, the player goes
 * to the game map in the arena world, gets a chat line, the shop emerald and the kit chosen before
 * the start. A second death then takes the player offline. Both respawns must return within a
 * second.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class RespawnTest extends ServerTest {

	@Test
	void respawnWithoutRoundGoesToLobbyWithLobbyItems() {
		Player a = host.join("A");
		host.kill(a, null);
		long start = System.nanoTime();
		host.respawn(a);
		assertTrue(System.nanoTime() - start < 1_000_000_000L, "the respawn holds up the server");
		assertEquals(config().getInt("Locations.Lobby.x"), a.getLocation().getX());
		assertEquals(config().getInt("Locations.Lobby.z"), a.getLocation().getZ());
		assertEquals(Material.PAPER, a.getInventory().getItem(0).getType());
		assertEquals(Material.WRITTEN_BOOK, a.getInventory().getItem(4).getType());
		assertEquals(Material.IRON_DOOR, a.getInventory().getItem(8).getType());
	}

	@Test
	void respawnInRoundUsesUpExtraLifeAndGivesKitAgain() {
		// The arena world is created and named in the config before anyone joins, so the round and
		// the respawn both use it.
		host.createWorld("arena");
		config().set("Locations.GameLevel.world", "arena");
		Player[] p = join("A", "B");
		Player a = p[0];
		host.grant(a, "ThugsWars.kit.crossbow");
		// Slot 21 of the kit window picks the crossbow kit, which the permission granted just
		// before allows.
		pickKit(a, 21);
		seconds(config().getInt("StartCountdownTime"));
		buyExtraLife(a);
		// Moving the emerald away lets the later check prove that the respawn puts it back in slot
		// 0.
		host.click(a, 0); // takes the emerald out of slot 0
		host.kill(a, p[1]);
		assertTrue(a.isOnline());
		long start = System.nanoTime();
		host.respawn(a);
		assertTrue(System.nanoTime() - start < 1_000_000_000L, "the respawn holds up the server");
		assertEquals(config().getInt("Locations.GameLevel.x"), a.getLocation().getX());
		assertEquals(config().getInt("Locations.GameLevel.z"), a.getLocation().getZ());
		assertEquals("arena", a.getWorld().getName());
		assertTrue(a.getMessages().contains(text("Messages.NormalMessages.YouHaveGotNewChanceOfLiving")
				.replace("<3", "♥")));
		assertEquals(Material.EMERALD, a.getInventory().getItem(0).getType());
		// the kept crossbow and the kit's new one, not the Default kit
		assertEquals(2, amount(a, Material.BOW));
		// Double the configured bullets: one load with the crossbow that was kept and one with the
		// kit given again.
		assertEquals(2 * config().getInt("Classes-Kits.CrossBow.Bow.bullets"), amount(a, Material.SUGAR));
		// There is no wooden hoe, the Default kit's pistol, so the respawn gave the chosen kit.
		assertEquals(0, amount(a, Material.WOOD_HOE));
		// The extra life is already spent, so this second death removes the player from the
		// server.
		host.kill(a, p[1]);
		assertFalse(a.isOnline());
	}
}
