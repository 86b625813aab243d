package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class RespawnTest extends ServerTest {

	private int count(Player p, Material m) {
		int n = 0;
		for (ItemStack s : p.getInventory().getContents()) {
			n += s != null && s.getType() == m ? s.getAmount() : 0;
		}
		return n;
	}

	@Test
	void respawnWithoutRoundGoesToLobbyWithLobbyItems() {
		Player a = host.join("A");
		host.kill(a, null);
		host.respawn(a);
		assertEquals(config().getInt("Locations.Lobby.x"), a.getLocation().getX());
		assertEquals(config().getInt("Locations.Lobby.z"), a.getLocation().getZ());
		assertEquals(Material.PAPER, a.getInventory().getItem(0).getType());
		assertEquals(Material.WRITTEN_BOOK, a.getInventory().getItem(4).getType());
		assertEquals(Material.IRON_DOOR, a.getInventory().getItem(8).getType());
	}

	@Test
	void respawnInRoundUsesUpExtraLifeAndGivesKitAgain() {
		host.createWorld("arena");
		config().set("Locations.GameLevel.world", "arena");
		Player[] p = join("A", "B");
		Player a = p[0];
		host.grant(a, "ThugsWars.kit.crossbow");
		host.hold(a, 0);
		host.rightClickAir(a);
		host.click(a, 21);
		seconds(config().getInt("StartCountdownTime"));
		host.grant(a, "ThugsWars.shop.extralive");
		host.setBalance("A", config().getInt("Messages.GUIShop.ExtraLife.price"));
		host.hold(a, 0);
		host.rightClickAir(a);
		host.click(a, 28);
		host.click(a, 0); // takes the emerald out of slot 0
		host.kill(a, p[1]);
		assertTrue(a.isOnline());
		host.respawn(a);
		assertEquals(config().getInt("Locations.GameLevel.x"), a.getLocation().getX());
		assertEquals(config().getInt("Locations.GameLevel.z"), a.getLocation().getZ());
		assertEquals("arena", a.getWorld().getName());
		assertTrue(a.getMessages().contains(text("Messages.NormalMessages.YouHaveGotNewChanceOfLiving")
				.replace("<3", "♥")));
		assertEquals(Material.EMERALD, a.getInventory().getItem(0).getType());
		// the kept crossbow and the kit's new one, not the Default kit
		assertEquals(2, count(a, Material.BOW));
		assertEquals(2 * config().getInt("Classes-Kits.CrossBow.Bow.bullets"), count(a, Material.SUGAR));
		assertEquals(0, count(a, Material.WOOD_HOE));
		host.kill(a, p[1]);
		assertFalse(a.isOnline());
	}
}
