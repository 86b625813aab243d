/*
 * Covers rounds that end with no winner, either by the game time running out with three players or
 * by everyone quitting. After each, a newcomer to the next lobby must take no fall damage. The
 * timeout also leaves no prize, no stored win, the whitelist off and the waiting MOTD.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;

class TimeUpTest extends ServerTest {

	@Test
	void timeUpWithThreePlayersHasNoWinnerAndTheNextLobbyCancelsDamage() {
		Player[] p = startMatch("A", "B", "C");
		// Fifteen seconds past GameTime leave room for the end of the round to finish before any
		// check runs.
		seconds(config().getInt("GameTime") + 15);
		String none = text("Messages.NormalMessages.NoWinnersAtThisRound");
		for (Player player : p) {
			assertTrue(player.getMessages().contains(none));
			assertEquals(none, player.getKickMessage());
			assertEquals(0, host.economy().getBalance(player.getName()));
		}
		assertEquals(0, data().get("A.wins"));
		assertFalse(host.server().hasWhitelist());
		assertEquals(text("ExternalMotdStates.Waiting"), host.ping());
		assertFalse(host.damage(host.join("D"), DamageCause.FALL, 4));
	}

	@Test
	void matchLeftByEveryoneLeavesTheNextLobbyWithoutDamage() {
		Player[] p = startMatch("A", "B");
		host.quit(p[0]);
		host.quit(p[1]);
		seconds(10);
		assertFalse(host.damage(host.join("D"), DamageCause.FALL, 4));
	}
}
