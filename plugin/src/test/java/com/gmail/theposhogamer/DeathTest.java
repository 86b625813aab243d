/*
 * Checks how deaths are handled. In a round each death is counted, broadcast with the configured
 * text, and kicks the victim unless they bought an extra life. Outside a round a death is only
 * counted.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import com.gmail.filoghost.holograms.api.HolographicDisplaysAPI;

class DeathTest extends ServerTest {

	/**
	 * The configured normal message for a key, with the victim and killer names filled in; a
	 * natural death passes an empty killer.
	 */
	private String text(String key, String player, String killer) {
		return text("Messages.NormalMessages." + key)
				.replace("%player%", player).replace("%killer%", killer);
	}

	private int deaths(String name) {
		return data().getInt(name + ".deaths");
	}

	@Test
	void deathsInRoundAreCountedBroadcastAndKick() {
		Player[] p = startRound("A", "B", "C");
		host.kill(p[0], p[1]);
		assertEquals(1, deaths("A"));
		// The plain "A died" text must not reach other players; only the configured broadcast
		// does.
		assertFalse(p[1].getMessages().contains("A died"));
		assertTrue(p[1].getMessages().contains(text("WhenDieSomeoneBroadcast", "A", "B")));
		assertFalse(p[0].isOnline());
		assertEquals(text("WhenPlayerKilledByPlayerKick", "A", "B"), p[0].getKickMessage());

		// C's extra life keeps C online after a natural death, while B, without one, is kicked
		// with the natural-death text.
		buyExtraLife(p[2]);
		host.kill(p[2], null);
		assertTrue(p[1].getMessages().contains(text("WhenSomeoneDiedNaturally", "C", "")));
		assertTrue(p[2].isOnline());

		host.kill(p[1], null);
		assertEquals(1, deaths("B"));
		assertFalse(p[1].getMessages().contains("B died"));
		assertTrue(p[1].getMessages().contains(text("WhenSomeoneDiedNaturally", "B", "")));
		assertEquals(text("WhenPlayerDieKick", "B", ""), p[1].getKickMessage());
	}

	/** No round: only the count; no match time left, so no death chest either. */
	@Test
	void deathWithoutRoundIsOnlyCounted() {
		Player[] p = join("A", "B", "C");
		int heard = p[1].getMessages().size();
		host.kill(p[0], p[1]);
		assertEquals(1, deaths("A"));
		assertEquals(heard, p[1].getMessages().size());
		assertTrue(p[0].isOnline());
		assertTrue(HolographicDisplaysAPI.holograms().isEmpty());
		assertNotEquals(Material.CHEST, p[0].getLocation().getBlock().getType());
	}
}
