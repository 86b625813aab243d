/*
 * Checks that a player who buys the coin multiplier from the menu opened with the held slot 0 item
 * (slot 27, costing all 100 of the balance) gets 100 back as the win prize once the other player
 * quits.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class DoublePrizeTest extends ServerTest {

	@Test
	void coinMultiplierDoublesTheWinPrize() {
		Player[] p = startMatch("A", "B");
		host.grant(p[0], "ThugsWars.shop.moneymultiplifier");
		host.setBalance("A", 100);
		host.hold(p[0], 0);
		host.rightClickAir(p[0]);
		host.click(p[0], 27);
		assertEquals(0, host.economy().getBalance("A"));
		host.quit(p[1]);
		seconds(1);
		assertEquals(100, host.economy().getBalance("A"));
		assertTrue(p[0].getMessages().contains(
				text("Messages.NormalMessages.PrizeMessage") + " 100 §2§l$"));
	}
}
