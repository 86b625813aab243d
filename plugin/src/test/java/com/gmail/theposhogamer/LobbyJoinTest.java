/*
 * Checks what a join outside a round does: the teleport to the lobby point, the kit paper, rule
 * book and leave door in slots 0, 4 and 8, the title, the chat lines, the stats written to
 * data.yml and the waiting sidebar. The other tests check three more things. Stats survive a
 * rejoin. A rejoin clears leftover inventory, armour, level and potion effects. Turning off
 * Locations.TpSpawnOnJoin leaves the player at the world spawn.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class LobbyJoinTest extends ServerTest {

	@Test
	void joinGivesLobbyItemsMessagesStatsAndWaitingSidebar() {
		Player steve = host.join("Steve");
		PlayerInventory inv = steve.getInventory();
		assertEquals(new Location(host.world(), 0, 64, 0), steve.getLocation());
		assertEquals(Material.PAPER, inv.getItem(0).getType());
		assertEquals(text("JoinItems.KitSelectorItem.name"), inv.getItem(0).getItemMeta().getDisplayName());
		assertEquals(Material.WRITTEN_BOOK, inv.getItem(4).getType());
		assertEquals("§6ThugsWars\n§7Be the last one standing.", ((BookMeta) inv.getItem(4).getItemMeta()).getPages().get(0));
		assertEquals(Material.IRON_DOOR, inv.getItem(8).getType());
		assertEquals(text("JoinItems.LeaveItem.name"), inv.getItem(8).getItemMeta().getDisplayName());
		// The title times 20, 125 and 20 are the fade-in, stay and fade-out in ticks.
		assertEquals(new Player.Title(text("JoinTitle.title"), text("JoinTitle.subtitle"), 20, 125, 20), steve.getLastTitle());
		List<String> chat = steve.getMessages();
		// The needed count is inserted with a leading space, and with Steve alone one more player
		// is still needed.
		assertTrue(chat.contains(text("Messages.GameState.NeededToStart").replace("{number}", " 1")), chat.toString());
		assertTrue(chat.contains(text("Messages.NormalMessages.PlayerJoin").replace("%player%", "Steve")));
		assertTrue(chat.containsAll(List.of("§eWins: §6§l0", "§eDeaths: §6§l0", "§eMoney: §6§l0.0")));
		assertEquals(0, data().get("Steve.wins"));
		assertEquals(0, data().get("Steve.deaths"));
		// The last line shows the online count, 1, before the coloured slash.
		assertEquals(List.of("§7State:", "§aWaiting", "§7Players:", "1§b/§f16"), steve.getScoreboard().getSidebarLines());
		// Alex's join reaches the minimum and starts the countdown, and that join must still
		// return within two seconds.
		long start = System.nanoTime();
		host.join("Alex"); // starts the countdown
		assertTrue(System.nanoTime() - start < 2_000_000_000L, "the join holds up the server");
	}

	@Test
	void returningPlayerKeepsStats() {
		// Dying once with no killer raises Steve's deaths to 1. The balance is set afterwards, so
		// the rejoin's stats line shows 25.0.
		host.kill(host.join("Steve"), null);
		host.setBalance("Steve", 25);
		List<String> chat = host.join("Steve").getMessages();
		assertTrue(chat.containsAll(List.of("§eDeaths: §6§l1", "§eMoney: §6§l25.0")), chat.toString());
		assertEquals(1, data().get("Steve.deaths"));
	}

	@Test
	void rejoinResetsInventoryArmourLevelAndEffects() {
		Player steve = host.join("Steve");
		host.give(steve, new ItemStack(Material.DIAMOND, 5));
		steve.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		steve.setLevel(7);
		steve.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 1));
		steve.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 600, 1));
		host.quit(steve);
		steve = host.join("Steve");
		// first returns -1 when no slot holds the material, so this proves the diamonds are gone.
		assertEquals(-1, steve.getInventory().first(Material.DIAMOND));
		assertNull(steve.getInventory().getHelmet());
		assertEquals(0, steve.getLevel());
		// The effects are copied into a List so that an empty collection compares equal to
		// List.of().
		assertEquals(List.of(), List.copyOf(steve.getActivePotionEffects()));
	}

	@Test
	void noTeleportWithoutTpSpawnOnJoin() {
		// Changed before the join so the join handler sees it, and the player then stays where the
		// server puts new players.
		config().set("Locations.TpSpawnOnJoin", false);
		assertEquals(host.world().getSpawnLocation(), host.join("Steve").getLocation());
	}
}
