/*
 * Checks the shop opened by right-clicking an emerald: its title, its 16 items, the balance in
 * slot 8, and purchases in slots 6 (knife), 27 (coin multiplier), 28 (extra life) and 29
 * (blindness for others). Every buy opens the shop, makes a cancelled click and compares the
 * economy balance after it. Purchases are refused for too little money, a missing permission, or a
 * second buy of a one-time offer. Clicks outside the window or in the player's own inventory buy
 * nothing and move items as usual.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import com.gmail.theposhogamer.Shop.Shop;

import standin.Host;

class ShopTest extends ServerTest {

	private Player shopper(String name, double money) {
		Player p = host.join(name);
		// Lobby items include no emerald, so one is handed out to open the shop.
		host.give(p, new ItemStack(Material.EMERALD));
		host.setBalance(name, money);
		return p;
	}

	private Inventory open(Player p) {
		host.hold(p, p.getInventory().first(Material.EMERALD));
		host.rightClickAir(p);
		return p.getOpenWindow();
	}

	/** Clicks the offer in that slot; returns the last chat line and the balance after. */
	private String buy(Player p, int slot, double balanceAfter) {
		open(p);
		// false means the shop cancelled the click, so nothing moves to the cursor.
		assertFalse(host.click(p, slot));
		assertEquals(balanceAfter, host.economy().getBalance(p.getName()));
		return p.getMessages().get(p.getMessages().size() - 1);
	}

	@Test
	void emeraldOpensShopAndClickBuysKnife() {
		Player steve = shopper("Steve", 500);
		Inventory shop = open(steve);
		assertEquals("§c>>§7 Shop", shop.getTitle());
		assertEquals(16, Arrays.stream(shop.getContents()).filter(s -> s != null).count());
		// The balance of 500 is shown as a double, 500.0.
		assertEquals(text("Messages.GUIShop.ItemSeeMoney.name") + "500.0§2§l $", shop.getItem(8).getItemMeta().getDisplayName());
		assertEquals("§eKnife§a§l 25§2$", shop.getItem(6).getItemMeta().getDisplayName());
		// The knife costs 25, so 500 - 25 leaves 475.
		assertEquals(text("Messages.GUIShop.ItemKnife.msgonbuy"), buy(steve, 6, 475));
		ItemStack knife = steve.getInventory().getItem(steve.getInventory().first(Material.STONE_SWORD));
		assertEquals(text("Messages.GUIShop.ItemKnife.itemname"), knife.getItemMeta().getDisplayName());
	}

	@Test
	void clicksOutsideTheWindowOrInTheOwnInventoryBuyNothing() {
		Player steve = shopper("Steve", 500);
		host.give(steve, new ItemStack(Material.SEEDS, 5));
		Inventory shop = open(steve);
		assertEquals("", errorsOf(() -> host.click(steve, Host.OUTSIDE)));
		// The raw slot of the seeds in the player's own hotbar: the shop's slots come first, then
		// 27 storage slots, then the hotbar index that first() returns.
		assertTrue(host.click(steve, shop.getSize() + 27 + steve.getInventory().first(Material.SEEDS)));
		assertEquals(500, host.economy().getBalance("Steve"));
		assertEquals(0, amount(steve, Material.SEEDS));
		// This click is not cancelled, so the whole stack of 5 moves to the cursor and none is
		// left in the inventory.
		assertEquals(5, steve.getItemOnCursor().getAmount());
	}

	@Test
	void refusalsForMoneyPermissionAndSecondPurchase() {
		Player alex = shopper("Alex", 20);
		// 20 is below the knife's price of 25, so nothing is charged.
		assertEquals(text("Messages.NormalMessages.DontHaveEnoughMoney"), buy(alex, 6, 20));
		assertFalse(alex.getInventory().contains(Material.STONE_SWORD));
		host.setBalance("Alex", 1000);
		String noPermission = text("Messages.NormalMessages.DontHavePermission");
		assertEquals(noPermission, buy(alex, 27, 1000));
		assertEquals(noPermission, buy(alex, 28, 1000));
		host.grant(alex, "ThugsWars.shop.moneymultiplifier");
		host.grant(alex, "ThugsWars.shop.extralive");
		// The multiplier costs 100 (1000 to 900) and the extra life 75 (900 to 825). A second buy
		// of either is refused and charges nothing.
		assertEquals(text("Messages.GUIShop.MoneyMultiplifyIfWin.msgonbuy"), buy(alex, 27, 900));
		assertEquals(text("Messages.NormalMessages.AlreadyBoughtCoinsMultiplifier"), buy(alex, 27, 900));
		assertEquals(text("Messages.GUIShop.ExtraLife.msgonbuy").replace("<3", "♥"), buy(alex, 28, 825));
		assertEquals(text("Messages.NormalMessages.AlreadyBoughtExtraLive"), buy(alex, 28, 825));
		// Shop.CoinMultipllifier holds players and Shop.ExtraLive holds names, and each holds Alex
		// only once despite the repeated clicks.
		assertEquals(1, Shop.CoinMultipllifier.stream().filter(p -> p == alex).count());
		assertEquals(1, Shop.ExtraLive.stream().filter("Alex"::equals).count());
	}

	@Test
	void blindnessHitsEveryoneButTheBuyer() {
		// Raised to 3 so the two joins don't start a countdown during the test.
		config().set("MinPlayers", 3);
		Player steve = shopper("Steve", 100);
		Player alex = host.join("Alex");
		assertEquals(text("Messages.NormalMessages.DontHavePermission"), buy(steve, 29, 100));
		assertFalse(alex.hasPotionEffect(PotionEffectType.BLINDNESS));
		host.grant(steve, "ThugsWars.shop.blindness");
		// Blindness costs 60, so 100 leaves 40. The earlier attempt without permission cost
		// nothing.
		assertEquals(text("Messages.GUIShop.BlindnessToEveryone.msgonbuy"), buy(steve, 29, 40));
		assertTrue(alex.hasPotionEffect(PotionEffectType.BLINDNESS));
		assertFalse(steve.hasPotionEffect(PotionEffectType.BLINDNESS));
		assertTrue(alex.getMessages().contains("§8Steve blinded everyone!"));
	}
}
