/*
 * Checks the guns. Each weapon held in slot 0 fires its own projectile on a click when its ammo is
 * in the inventory, and uses that ammo up. The shop items work only with their configured display
 * names (ItemBazoka, ItemExplodeCharge, ItemMagicDrink keys). Nothing fires without ammo, and the
 * diamond spade has a two-second delay per player. Entity counts build up within a test, as the
 * world is never cleared between shots.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class GunsTest extends ServerTest {

	/**
	 * The shooter for the current test; each test sets it from its own join before calling fire.
	 */
	private Player p;

	/** Empties the inventory, gives the weapon (held, slot 0) and the ammo, clicks; returns the ammo left. */
	private int fire(Material gun, ItemStack ammo, boolean left) {
		p.getInventory().clear();
		host.give(p, new ItemStack(gun));
		if (ammo != null) {
			host.give(p, ammo);
		}
		host.hold(p, 0);
		if (left) {
			host.leftClickAir(p);
		} else {
			host.rightClickAir(p);
		}
		// With no ammo given it returns 0 without counting.
		return ammo == null ? 0 : amount(p, ammo.getType());
	}

	private long count(Class<?> type) {
		return host.world().getEntities().stream().filter(type::isInstance).count();
	}

	private ItemStack named(Material m, String item) {
		ItemStack s = new ItemStack(m);
		ItemMeta meta = s.getItemMeta();
		meta.setDisplayName(text("Messages.GUIShop." + item));
		if (m == Material.BUCKET) {
			meta.addEnchant(Enchantment.DIG_SPEED, 2, true);
		}
		s.setItemMeta(meta);
		return s;
	}

	@Test
	void eachWeaponFiresWithItsAmmoAndUsesItUp() {
		p = join("Gunner")[0];
		// The hoe with 3 seeds fires one egg and leaves 2; the axe with 3 arrows fires one arrow,
		// leaves 2 and shows three smoke effects.
		assertEquals(2, fire(Material.WOOD_HOE, new ItemStack(Material.SEEDS, 3), false));
		assertEquals(1, count(Egg.class));
		assertEquals(2, fire(Material.IRON_AXE, new ItemStack(Material.ARROW, 3), false));
		assertEquals(1, count(Arrow.class));
		assertEquals(3, host.world().getEffects().stream().filter(e -> e == Effect.SMOKE).count());
		// The right-clicked blaze rod with one redstone adds one arrow and one egg. A left click
		// uses all ten redstone for one snowball. The bow with one sugar takes the arrows from 2
		// to 5.
		assertEquals(0, fire(Material.BLAZE_ROD, new ItemStack(Material.REDSTONE, 1), false));
		assertEquals(2, count(Arrow.class));
		assertEquals(2, count(Egg.class));
		assertEquals(0, fire(Material.BLAZE_ROD, new ItemStack(Material.REDSTONE, 10), true));
		assertEquals(1, count(Snowball.class));
		assertEquals(0, fire(Material.BOW, new ItemStack(Material.SUGAR, 1), false));
		assertEquals(5, count(Arrow.class));
		assertEquals(0, fire(Material.DIAMOND_SPADE, new ItemStack(Material.FIREBALL, 1), false));
		assertEquals(1, count(Fireball.class));

		p.getInventory().clear();
		host.give(p, named(Material.IRON_INGOT, "ItemBazoka.bazokaitemname"));
		host.rightClickAir(p);
		// The ItemBazoka-named ingot adds ten eggs (2 to 12), the charge-named TNT adds five
		// primed TNT, and each named item is used up.
		assertEquals(12, count(Egg.class));
		host.give(p, named(Material.TNT, "ItemExplodeCharge.itemname"));
		host.rightClickAir(p);
		assertEquals(5, count(TNTPrimed.class));
		host.give(p, named(Material.BUCKET, "ItemMagicDrink.itemname"));
		host.rightClickAir(p);
		assertEquals(0, amount(p, Material.IRON_INGOT) + amount(p, Material.TNT) + amount(p, Material.BUCKET));
		// The drink is expected to give speed, regeneration, resistance and strength, each at
		// amplifier 1 for 600 ticks.
		for (PotionEffectType t : new PotionEffectType[] {PotionEffectType.SPEED, PotionEffectType.REGENERATION,
				PotionEffectType.DAMAGE_RESISTANCE, PotionEffectType.INCREASE_DAMAGE}) {
			assertEquals(1, p.getActivePotionEffects().stream()
					.filter(e -> e.getType() == t && e.getDuration() == 600 && e.getAmplifier() == 1).count(), t.toString());
		}
	}

	@Test
	void magicStickStrikesAndExplodesAtTheTargetBlock() {
		p = join("Gunner")[0];
		// Looking straight down (pitch 90) from 0.5, 64, 0.5 puts the target block at 0, 63, 0,
		// where both the lightning and a power-1 explosion are expected.
		host.move(p, new Location(host.world(), 0.5, 64, 0.5, 0, 90));
		assertEquals(0, fire(Material.STICK, new ItemStack(Material.SEEDS, 1), false));
		Location target = new Location(host.world(), 0, 63, 0);
		assertEquals(new World.Lightning(target, false), host.world().getLightning().get(0));
		assertEquals(target, host.world().getExplosions().get(0).location());
		assertEquals(1f, host.world().getExplosions().get(0).power());
	}

	@Test
	void withoutAmmoNothingFires() {
		p = join("Gunner")[0];
		for (Material gun : new Material[] {Material.WOOD_HOE, Material.IRON_AXE, Material.DIAMOND_SPADE,
				Material.STICK, Material.BLAZE_ROD, Material.BOW}) {
			fire(gun, null, false);
		}
		// A left-click shot costs ten redstone: nine is too few and stays untouched, as 10 went to
		// 0 and 20 goes to 10 in the other tests.
		assertEquals(9, fire(Material.BLAZE_ROD, new ItemStack(Material.REDSTONE, 9), true));
		assertEquals(1, host.world().getEntities().size());
		assertEquals(0, host.world().getLightning().size() + host.world().getExplosions().size());
	}

	@Test
	void onlyTheNamedShopItemsFireAndEachUseTakesOne() {
		p = join("Gunner")[0];
		for (Material m : new Material[] {Material.IRON_INGOT, Material.BUCKET, Material.TNT}) {
			p.getInventory().clear();
			host.give(p, new ItemStack(m, 3));
			host.hold(p, 0);
			host.rightClickAir(p);
			// Unnamed ingots, buckets and TNT are left untouched and spawn nothing.
			assertEquals(3, amount(p, m));
		}
		assertEquals(1, host.world().getEntities().size());
		assertTrue(p.getActivePotionEffects().isEmpty());
		ItemStack charges = named(Material.TNT, "ItemExplodeCharge.itemname");
		charges.setAmount(3);
		p.getInventory().clear();
		host.give(p, charges);
		host.rightClickAir(p);
		// Named charges are used one per click, so three become two.
		assertEquals(2, amount(p, Material.TNT));
		assertEquals(10, fire(Material.BLAZE_ROD, new ItemStack(Material.REDSTONE, 20), true));
		assertEquals(1, count(Snowball.class));
	}

	@Test
	void regmintonWaitsTwoSecondsBetweenShots() throws Exception {
		config().set("MinPlayers", 3);
		p = join("Gunner")[0];
		Player other = host.join("Other");
		other.getInventory().clear();
		host.give(other, new ItemStack(Material.DIAMOND_SPADE));
		host.give(other, new ItemStack(Material.FIREBALL, 5));
		host.hold(other, 0);
		// Gunner's first shot leaves four fireballs, and a click 1.5 s later is refused while
		// Other, who had not fired, can shoot. At about 2.7 s Gunner fires again, but Other, only
		// 1.2 s after their own shot, is refused.
		assertEquals(4, fire(Material.DIAMOND_SPADE, new ItemStack(Material.FIREBALL, 5), false));
		host.rightClickAir(p);
		assertEquals(1, count(Fireball.class));
		assertEquals(4, amount(p, Material.FIREBALL));
		Thread.sleep(1500);
		host.rightClickAir(p);
		assertEquals(1, count(Fireball.class));
		host.rightClickAir(other);
		assertEquals(2, count(Fireball.class));
		Thread.sleep(1200);
		host.rightClickAir(p);
		assertEquals(3, count(Fireball.class));
		assertEquals(3, amount(p, Material.FIREBALL));
		// the other player's own two seconds are not up yet
		host.rightClickAir(other);
		assertEquals(3, count(Fireball.class));
	}
}
