package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TimeUpTest extends ServerTest {

	@Test
	void timeUpWithTwoPlayersHasNoWinner() {
		Player[] p = startMatch("A", "B");
		seconds(config().getInt("GameTime"));
		String none = text("Messages.NormalMessages.NoWinnersAtThisRound");
		assertTrue(p[0].getMessages().contains(none));
		seconds(15);
		for (Player player : p) {
			assertEquals(none, player.getKickMessage());
			assertEquals(0, host.economy().getBalance(player.getName()));
		}
		assertEquals(0, data().get("A.wins"));
		assertFalse(host.server().hasWhitelist());
		assertEquals(text("ExternalMotdStates.Waiting"), host.ping());
	}
}
