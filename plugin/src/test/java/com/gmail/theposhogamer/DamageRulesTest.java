/*
 * Checks that lava damage and damage from another player are refused in the lobby and during the
 * invincibility time after the start countdown, and accepted once that time is over.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;

class DamageRulesTest extends ServerTest {

	@Test
	void damageCancelledInLobbyAndInvincibilityAllowedInTheMatch() {
		Player[] p = join("Alice", "Bob");
		assertFalse(host.damage(p[0], DamageCause.LAVA, 2));
		assertFalse(host.damageBy(p[0], p[1], 2));
		seconds(config().getInt("StartCountdownTime"));
		assertFalse(host.damage(p[0], DamageCause.LAVA, 2));
		assertFalse(host.damageBy(p[0], p[1], 2));
		// Health still at 20 shows the refused hits left no mark; afterwards the two accepted hits
		// of 2 take it from 20 to 16.
		assertEquals(20, p[0].getHealth());
		seconds(config().getInt("InvencibilityTime"));
		assertTrue(host.damage(p[0], DamageCause.LAVA, 2));
		assertTrue(host.damageBy(p[0], p[1], 2));
		assertEquals(16, p[0].getHealth());
	}
}
