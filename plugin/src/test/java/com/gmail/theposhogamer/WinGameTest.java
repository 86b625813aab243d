/*
 * Covers a round won by the last player standing. The winner gets the prize once, the win message
 * and title, a stored win, fireworks, an emptied inventory and a kick before the server reopens. A
 * repeating task of another plugin keeps running throughout. The second test has the opponent quit
 * one second before the game time runs out.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class WinGameTest extends ServerTest {

	@Test
	void lastPlayerLeftWinsPrizeTitleAndStoredWinThenIsKickedAndServerReopens() {
		// a task of another plugin outlives every countdown of the round
		int[] runs = {0};
		// Delay and period are both 20 ticks, so the counter rises once per second.
		host.server().getScheduler().runTaskTimer(host.server().getPluginManager().getPlugin("HolographicDisplays"), () -> runs[0]++, 20, 20);
		Player[] p = startMatch("A", "B");
		host.kill(p[1], p[0]);
		seconds(1);
		assertTrue(p[0].getMessages().contains("§6§lA §ewon the round!"));
		assertTrue(p[0].getMessages().contains(text("Messages.NormalMessages.PrizeMessage") + " 50 §2§l$"));
		assertEquals(50, host.economy().getBalance("A"));
		seconds(2);
		assertEquals(text("GameTitles.wintitle"), p[0].getLastTitle().title());
		assertEquals(1, data().get("A.wins"));
		assertEquals(text("ExternalMotdStates.Restarting"), host.ping());
		assertTrue(host.world().getEntities().stream().anyMatch(e -> e instanceof Firework));
		assertFalse(host.world().getEntities().stream().anyMatch(e -> e instanceof Item));
		assertNull(p[0].getInventory().getItem(0));
		assertNull(p[0].getInventory().getChestplate());
		seconds(13);
		assertEquals("§6A won the round, well played!", p[0].getKickMessage());
		assertFalse(host.server().hasWhitelist());
		assertEquals(text("ExternalMotdStates.Waiting"), host.ping());
		// The sum counts one run per second: the start countdown, the invincibility time and the 1
		// + 2 + 13 = 16 seconds after the kill.
		assertEquals(config().getInt("StartCountdownTime") + config().getInt("InvencibilityTime") + 16, runs[0]);
	}

	@Test
	void opponentLeavingInTheLastSecondPaysTheWinnerOnce() {
		Player[] p = startMatch("A", "B");
		seconds(config().getInt("GameTime") - 1);
		host.quit(p[1]);
		seconds(1);
		assertEquals(50, host.economy().getBalance("A"));
		String prize = text("Messages.NormalMessages.PrizeMessage") + " 50 §2§l$";
		// The timeout and the quit fall in the same second, yet the prize message must appear only
		// once.
		assertEquals(1, p[0].getMessages().stream().filter(prize::equals).count());
		seconds(15);
		assertEquals("§6A won the round, well played!", p[0].getKickMessage());
	}
}
