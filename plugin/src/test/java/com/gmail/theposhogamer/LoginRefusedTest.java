/*
 * Checks that a login is refused with the configured kick text in two cases: while a round runs,
 * and when the server already holds its maximum number of players. host.join returns null for a
 * refused login.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class LoginRefusedTest extends ServerTest {

	@Test
	void joinDuringRoundIsRefusedWithServerInGame() {
		startRound("A", "B");
		assertNull(host.join("C"));
		assertEquals(text("Messages.KickMessages.ServerInGame"), host.lastKickMessage());
	}

	@Test
	void joinToFullServerIsRefusedWithServerFull() {
		host.server().setMaxPlayers(1);
		host.join("A");
		assertNull(host.join("B"));
		assertEquals(text("Messages.KickMessages.ServerFull"), host.lastKickMessage());
	}
}
