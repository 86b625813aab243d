/*
 * Follows the start countdown, which begins once MinPlayers are online and ignores later joins. A
 * second later the sidebar and the ping MOTD switch to their starting states, then chat counts
 * down from 10 before the round starts. At the start the whitelist is turned on and the start
 * messages are sent. Players move to the arena and get the shop emerald, the Default items and
 * their kit, and the kit paper is removed. After one more second the invincibility countdown is
 * announced.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

class StartCountdownTest extends ServerTest {

	private ItemStack item(Player p, Material type) {
		int slot = p.getInventory().first(type);
		// first returns -1 when the type is absent, which becomes null here.
		return slot < 0 ? null : p.getInventory().getItem(slot);
	}

	@Test
	void countdownStartsOnceThenRoundStartsWithKitsAndLocksKitChoice() {
		World arena = host.createWorld("arena");
		config().set("Locations.GameLevel.world", "arena");
		Player a = host.join("A");
		// Picked before B joins, while the kit choice is still open.
		pickKit(a, 1); // Soldier
		Player b = host.join("B");
		String needed = text("Messages.GameState.NeededToStart").replace("{number}", "");
		// B's join reaches the minimum, so B is never told how many players are still needed.
		assertFalse(b.getMessages().stream().anyMatch(m -> m.startsWith(needed)));
		assertEquals(text("ExternalMotdStates.Waiting"), host.ping());
		// 21 ticks passes the countdown's first one-second step, so the sidebar shows 15 seconds
		// left and the ping already reports the in-game MOTD.
		host.tick(21);
		assertEquals(List.of("§7State:", "§6Starting", "§7Time:", "15"), b.getScoreboard().getSidebarLines());
		assertEquals(text("ExternalMotdStates.InGame"), host.ping());
		host.join("C"); // during the countdown: no second countdown
		// 14 more seconds reach the end of the countdown that showed 15, and the messages from 10
		// down to 1 are sent on the way.
		seconds(14);

		String starting = text("Messages.GameState.StartingGame");
		List<String> counted = new ArrayList<>();
		for (int i = 10; i > 0; i--) {
			counted.add(starting + i);
		}
		// Exactly one message per number from 10 down to 1, in order, shows that only one
		// countdown ran despite C's join.
		assertEquals(counted, a.getMessages().stream().filter(m -> m.startsWith(starting)).toList());
		assertTrue(host.server().hasWhitelist());
		assertTrue(b.getMessages().containsAll(config().getStringList("Messages.WhenGameStart").stream()
				.map(s -> s.replace("&", "§")).toList()));
		// Players land in the arena world named in the config above.
		assertEquals(new Location(arena, 100, 64, 100), b.getLocation());
		for (Player p : List.of(a, b)) {
			PlayerInventory inv = p.getInventory();
			assertEquals(Material.EMERALD, inv.getItem(0).getType());
			assertEquals(text("JoinItems.ShopItem.name"), inv.getItem(0).getItemMeta().getDisplayName());
			assertNull(item(p, Material.PAPER));
			assertEquals(3, item(p, Material.SNOW_BALL).getAmount());
			assertEquals(text("Classes-Kits.Default.slot1.name"), item(p, Material.COOKED_BEEF).getItemMeta().getDisplayName());
		}
		// A's Soldier kit replaces the Default pistol: an iron axe, 32 arrows, a chainmail
		// chestplate and no wooden hoe.
		assertEquals(text("Classes-Kits.Soldier.AutomaticGun.name"), item(a, Material.IRON_AXE).getItemMeta().getDisplayName());
		assertEquals(32, item(a, Material.ARROW).getAmount());
		assertEquals(Material.CHAINMAIL_CHESTPLATE, a.getInventory().getChestplate().getType());
		assertNull(item(a, Material.WOOD_HOE));
		// B chose no kit, so B gets the Default pistol, 32 seeds and a leather helmet.
		assertEquals(text("Classes-Kits.Default.Pistol.name"), item(b, Material.WOOD_HOE).getItemMeta().getDisplayName());
		assertEquals(32, item(b, Material.SEEDS).getAmount());
		assertEquals(Material.LEATHER_HELMET, b.getInventory().getHelmet().getType());

		// The paper was taken at the start, so a new one lets the test try to pick a kit after the
		// round began.
		host.give(b, new ItemStack(Material.PAPER));
		assertEquals(text("Messages.NormalMessages.CannotSelectKitGameJustStarted"), pickKit(b, 1));
		seconds(1);
		// The invincibility countdown is announced starting at 10.
		assertEquals(text("Messages.GameState.Invincibility") + 10, a.getMessages().get(a.getMessages().size() - 1));
	}
}
