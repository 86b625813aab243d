/*
 * Checks the kit window opened by right-clicking the slot 0 item: it holds exactly six kit items
 * at fixed slots. A click selects a kit, closes the window and puts the player in that kit's list
 * in StartCountdown. The four locked kits need their permission, and a player is in only one kit
 * list at a time.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

import com.gmail.theposhogamer.CountDown.StartCountdown;

class KitSelectorTest extends ServerTest {

	/**
	 * Window slots of the kits, in the same order as KITS.
	 */
	private static final int[] SLOTS = {0, 1, 18, 19, 20, 21};
	private static final String[] KITS = {"Default", "Soldier", "Sargent", "Wizard", "MPK5", "CrossBow"};

	@Test
	void paperOpensSixKitsAndClickSelectsOne() {
		Player steve = host.join("Steve");
		host.hold(steve, 0);
		host.rightClickAir(steve);
		Inventory window = steve.getOpenWindow();
		assertEquals("§c>>§7 Classes", window.getTitle());
		for (int i = 0; i < 6; i++) {
			assertEquals(text("KitGUISelector." + KITS[i] + "Kit.title"), window.getItem(SLOTS[i]).getItemMeta().getDisplayName());
		}
		assertEquals(6, java.util.Arrays.stream(window.getContents()).filter(s -> s != null).count());
		assertEquals(text("KitGUISelector.SoldierKit.msg"), pickKit(steve, 1));
		assertNull(steve.getOpenWindow());
		assertTrue(StartCountdown.kitSoldier.contains(steve));
		// The clicked item must not be left on the cursor.
		assertNull(steve.getItemOnCursor());
	}

	@Test
	void lockedKitsNeedTheirPermissionAndOnlyOneKitIsHeld() {
		Player alex = host.join("Alex");
		pickKit(alex, 0);
		List<List<Player>> sets = List.of(StartCountdown.kitSargent, StartCountdown.kitWizard, StartCountdown.kitMPK5, StartCountdown.kitCrossBow);
		for (int i = 2; i < 6; i++) {
			// Without the permission each locked kit answers with the no-permission message, and
			// the player stays in Default.
			assertEquals(text("Messages.NormalMessages.DontHavePermission"), pickKit(alex, SLOTS[i]));
			assertFalse(sets.get(i - 2).contains(alex));
			assertTrue(StartCountdown.kitDefault.contains(alex));
		}
		for (int i = 2; i < 6; i++) {
			host.grant(alex, "ThugsWars.kit." + KITS[i].toLowerCase());
			assertEquals(text("KitGUISelector." + KITS[i] + "Kit.msg"), pickKit(alex, SLOTS[i]));
			for (int j = 0; j < 4; j++) {
				// After each granted pick only that kit's list holds the player, so the previous
				// pick is dropped.
				assertEquals(j == i - 2, sets.get(j).contains(alex));
			}
		}
		assertFalse(StartCountdown.kitDefault.contains(alex));
	}
}
