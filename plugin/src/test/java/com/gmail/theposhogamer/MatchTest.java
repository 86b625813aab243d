/*
 * Follows a round through its invincibility phase. A hit is refused until InvencibilityTime has
 * passed. Then the resistance effect is removed, the players are told, and hits land. One more
 * second drives the match timer, which sets the level to 60, posts the time in chat and sweeps
 * dropped items from the world.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class MatchTest extends ServerTest {

	@Test
	void invincibilityEndsThenPvpAndMatchTimerAndItemSweep() {
		Player[] p = startRound("A", "B");
		// Added by the test, so the later check proves that the plugin removes the effect when
		// invincibility ends.
		p[0].addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 600, 1));
		assertFalse(host.damageBy(p[0], p[1], 2));
		seconds(config().getInt("InvencibilityTime"));
		assertFalse(p[0].hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE));
		assertTrue(p[1].getMessages().contains(text("Messages.NormalMessages.InvencibilityEnded")));
		assertTrue(host.damageBy(p[0], p[1], 2));
		Item drop = host.world().dropItem(p[0].getLocation(), new ItemStack(Material.DIRT));
		seconds(1);
		assertEquals(60, p[0].getLevel());
		assertEquals(text("Messages.GameState.GameTime") + 60,
				p[0].getMessages().get(p[0].getMessages().size() - 1));
		assertFalse(host.world().getEntities().contains(drop));
	}
}
