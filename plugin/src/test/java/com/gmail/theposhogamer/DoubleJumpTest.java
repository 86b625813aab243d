/*
 * Checks the double jump. A permitted player on the ground is allowed to fly after a move, and
 * toggling flight becomes a launch with flames and a sound, followed by a cooldown per player.
 * There is no launch without the permission, off the ground or in creative. Fall damage is
 * cancelled for holders while RemoveFallDamage is on.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;

class DoubleJumpTest extends ServerTest {

	private Player jumper() {
		Player a = host.join("A");
		host.grant(a, "doublejump.use");
		return a;
	}

	/** A move on the spot. */
	private void step(Player p) {
		host.move(p, p.getLocation());
	}

	/**
	 * How many mobspawner-flame effects the player has been shown; one launch is expected to add
	 * ten.
	 */
	private long flames(Player p) {
		return p.getEffects().stream().filter(e -> e == Effect.MOBSPAWNER_FLAMES).count();
	}

	@Test
	void toggleOnGroundBecomesJumpThenCooldown() throws Exception {
		Player a = jumper();
		step(a);
		assertTrue(a.getAllowFlight());
		// The toggle is refused, flight is taken away, and the player gets velocity 1 upward and
		// 1.5 along z instead.
		assertFalse(host.toggleFlight(a));
		assertFalse(a.getAllowFlight());
		assertEquals(1, a.getVelocity().getY());
		assertEquals(1.5, a.getVelocity().getZ(), 1e-9);
		assertEquals(10, flames(a));
		assertTrue(a.getSounds().contains(Sound.BLAZE_HIT));
		step(a);
		assertFalse(a.getAllowFlight());
		// Polls every 100 ms for up to the configured cooldown plus three seconds, because the
		// cooldown runs in wall-clock time that the test must actually wait out.
		long end = System.currentTimeMillis() + 1000L * config().getInt("Cooldown.timeinsec") + 3000;
		while (!a.getAllowFlight() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			step(a);
		}
		assertTrue(a.getAllowFlight());
	}

	@Test
	void eachJumperWaitsOutOwnCooldown() throws Exception {
		config().set("MinPlayers", 3);
		Player a = jumper();
		Player b = host.join("B");
		host.grant(b, "doublejump.use");
		step(a);
		host.toggleFlight(a);
		Thread.sleep(1500);
		step(b);
		host.toggleFlight(b);
		// The sleep ends half a second after A's cooldown has run out and one second before B's
		// does, since B launched 1.5 s after A; so only A may fly again.
		Thread.sleep(1000L * config().getInt("Cooldown.timeinsec") - 1000);
		step(a);
		step(b);
		assertTrue(a.getAllowFlight());
		assertFalse(b.getAllowFlight());
	}

	@Test
	void noFlightWithoutPermissionOrGround() {
		Player a = host.join("A");
		// Without the permission a move gives no flight but still resets the fall distance from 5
		// to 0.
		a.setFallDistance(5);
		step(a);
		assertFalse(a.getAllowFlight());
		assertEquals(0, a.getFallDistance());
		host.grant(a, "doublejump.use");
		// Three blocks up the player is off the ground, so even with the permission no flight is
		// allowed.
		a.teleport(a.getLocation().add(0, 3, 0));
		step(a);
		assertFalse(a.getAllowFlight());
	}

	@Test
	void creativeFliesNormallyAndCooldownRefusesWithMessage() {
		Player a = jumper();
		a.setGameMode(GameMode.CREATIVE);
		a.setAllowFlight(true);
		assertTrue(host.toggleFlight(a));
		assertTrue(a.isFlying());
		assertEquals(0, flames(a));
		a.setGameMode(GameMode.SURVIVAL);
		a.setAllowFlight(false);
		step(a);
		host.toggleFlight(a);
		a.setAllowFlight(true); // flight allowed by other means (e.g. /fly)
		host.toggleFlight(a);
		// During the cooldown the toggle is answered with the cooldown message, and the flame
		// count stays at the ten from the first launch.
		assertTrue(a.getMessages().contains(text("Cooldown.msg")));
		assertEquals(10, flames(a));
	}

	@Test
	void fallDamageCancelledForHoldersWhileRemoveFallDamage() throws Exception {
		Player[] p = startMatch("A", "B");
		host.grant(p[0], "doublejump.use");
		assertFalse(host.damage(p[0], DamageCause.FALL, 4));
		assertEquals(20, p[0].getHealth());
		assertTrue(host.damage(p[1], DamageCause.FALL, 4));
		assertTrue(host.damage(p[0], DamageCause.LAVA, 4));
		File file = new File(dataFolder(), "config.yml");
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(file);
		yml.set("RemoveFallDamage", false);
		yml.save(file);
		host.command(p[0], "dj reload");
		assertTrue(host.damage(p[0], DamageCause.FALL, 4));
	}
}
