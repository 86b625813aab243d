/*
 * Turns held items into weapons: on each click, onPlayerInteract checks the held item and the
 * ammunition in the inventory, then fires projectiles, fireballs, lightning, primed TNT or potion
 * effects and takes the ammunition away. Eggs and snowballs get their blast from onProjectileHit,
 * which reacts to every egg or snowball hit. A fireball shot puts the player in the shared
 * cooldown list, and a Countdown thread takes them out two seconds later; while listed, the
 * shovel, axe, hoe and stick weapons do nothing. onEntityex empties the block list of each entity
 * explosion event it gets, and dying players drop one arrow.
 */
package com.gmail.theposhogamer.Guns;

import com.gmail.theposhogamer.SFM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class OnPlayerUseGuns implements Listener
{

	public OnPlayerUseGuns(SFM plugin)
	{
		plugin.getServer().getPluginManager().registerEvents(this, plugin); /* register events */
	}
	

	// Changed by the countdown threads as well as by the server thread, so every access is synchronized.
	public final List<Player> cooldown = Collections.synchronizedList(new ArrayList<Player>());
	
	/**
	 * One instance and one thread per fireball shot; pl must be set before the thread starts,
	 * because run reads it only after the sleep.
	 */
	public class Countdown implements Runnable {
		
		public Player pl = null;
		
		@Override
		public void run() {
			try {
				// Only this helper thread sleeps, so the server thread keeps running during the
				// two seconds.
				Thread.sleep(2000);         //2 seconds
				// Ends the cooldown of the player who fired, two seconds after the shot.
				cooldown.remove(pl);
				@SuppressWarnings("deprecation")
				Thread t = new Thread(this);
				t.stop();
			} catch (Exception e) {
				
			}
		}
		
	}
	
	/**
	 * Spawns a fireball half a block ahead of l along l's facing and gives it that facing as a
	 * unit vector times speed; with speed 1.0 and a +x facing, it spawns at l plus (0.5, 0, 0) and
	 * moves one block per tick along +x.
	 */
	public void shoot(Double speed, Location l, Player player)
	{
		Vector dir = l.getDirection().normalize();
		double baseSpeed = 0.5;
		Vector speedV = new Vector(dir.getX() * baseSpeed, dir.getY() * baseSpeed, dir.getZ() * baseSpeed);
		// Location.add changes l itself, so the caller's location object moves as well.
		l = l.add(speedV.getX(), speedV.getY(), speedV.getZ());
		Fireball e = l.getWorld().spawn(l, Fireball.class);

		// dir is a unit vector, so the fireball's speed equals the speed argument.
		Vector v = dir.multiply(speed);
		e.setVelocity(v);
	}

	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerInteract(PlayerInteractEvent event)
	{
		// Amount 1, so each shot removes a single fireball.
		ItemStack fireballitem = new ItemStack(Material.FIREBALL, 1);
		
		
		// The outer test already requires no cooldown, so of the inner pair only the else branch
		// can run.
		if ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))
			if (event.getPlayer().getItemInHand().getType() == Material.DIAMOND_SPADE && event.getPlayer().getInventory().contains(Material.FIREBALL) && (cooldown.contains(event.getPlayer()) == false))
		
			if (cooldown.contains(event.getPlayer())) 
			{
				
		}
			else {
		event.getPlayer().getInventory().removeItem(fireballitem);
		event.getPlayer().updateInventory();
	    // Starts 2.5 blocks above the feet, shifted +1 on x and -1 on z, keeping the player's
	    // facing as shoot's direction; a player at (10, 64, 10) gives (11, 66.5, 9) before shoot's
	    // half-block step.
	    Location fireballloc = event.getPlayer().getLocation().add(1.0, 2.5, -1.0);
		shoot(1.0, fireballloc, event.getPlayer());//speed
		// A new runnable for each shot, holding the player who fired.
		Countdown d = new Countdown();
		d.pl = event.getPlayer();
		// The thread starts before the add below, but its two-second sleep puts the removal after
		// it.
		new Thread(d).start();
		cooldown.add(event.getPlayer());}
		
		ItemStack arrownums = new ItemStack(Material.ARROW, 1);
		
		if ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))
			{if ((event.getPlayer().getItemInHand().getType() == Material.IRON_AXE) && (event.getPlayer().getInventory().contains(Material.ARROW)))
				
					if (cooldown.contains(event.getPlayer())){}
						else{{
		// Runs exactly once: one arrow fired and one arrow taken per click.
		for (int i = 0; i < 1; ++i)
		{
			
			event.getPlayer().launchProjectile(Arrow.class);
			event.getPlayer().getInventory().removeItem(arrownums);
			event.getPlayer().updateInventory();
			
			World world1 = event.getPlayer().getWorld();
			Location effectloc = new Location(world1, event.getPlayer().getLocation().getX() + 1, event.getPlayer().getLocation().getY() + 1,
					event.getPlayer().getLocation().getZ() + 1);
			world1.playEffect(effectloc, Effect.SMOKE, 0);
			Location effectloc2 = new Location(world1, event.getPlayer().getLocation().getX() - 1, event.getPlayer().getLocation().getY() + 1,
					event.getPlayer().getLocation().getZ() + 1);
			world1.playEffect(effectloc2, Effect.SMOKE, 0);
			Location effectloc3 = new Location(world1, event.getPlayer().getLocation().getX() - 1, event.getPlayer().getLocation().getY() + 1,
					event.getPlayer().getLocation().getZ() + 1);
			world1.playEffect(effectloc3, Effect.SMOKE, 0);
		}}}}
		
		ItemStack hoeseeds = new ItemStack(Material.SEEDS, 1);
		
		if ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))
			
			if ((event.getPlayer().getItemInHand().getType() == Material.WOOD_HOE) && (event.getPlayer().getInventory().contains(Material.SEEDS)))
				
				if (cooldown.contains(event.getPlayer()))
					{}
				else
					{
		// One egg per seed; it explodes only when it lands, in onProjectileHit.
		for (int i = 0; i < 1; ++i)
		{		
			event.getPlayer().launchProjectile(Egg.class);
			event.getPlayer().getInventory().removeItem(hoeseeds);
			event.getPlayer().updateInventory();}}
		
		ItemStack stickseeds = new ItemStack(Material.SEEDS, 1);
		
		if ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))
			if ((event.getPlayer().getItemInHand().getType() == Material.STICK) && (event.getPlayer().getInventory().contains(Material.SEEDS)))
				
				if (cooldown.contains(event.getPlayer()))
					{}
				else
					{ 
					
		for (int i = 0; i < 1; ++i)
		{		
			// Aims at the block in the player's line of sight up to 50 blocks away; the lightning
			// and a power-1 explosion both hit that spot.
			Location a = event.getPlayer().getTargetBlock(null, 50).getLocation();
			event.getPlayer().getWorld().strikeLightning(a);
			event.getPlayer().getWorld().createExplosion(a, 1.0F);
		}
		// The stick and the hoe both spend seeds, one per click.
		event.getPlayer().getInventory().removeItem(stickseeds);
			event.getPlayer().updateInventory();
			event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.CHICKEN_EGG_POP, 1, 0);
		}
		
		
		


		// One redstone per right-click shot, ten per left-click shot.
		ItemStack reds = new ItemStack(Material.REDSTONE, 1);
		ItemStack reds1 = new ItemStack(Material.REDSTONE, 10);
		
		// The blaze rod is not gated by the cooldown list.
		if ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))
			if ((event.getPlayer().getItemInHand().getType() == Material.BLAZE_ROD) && (event.getPlayer().getInventory().contains(Material.REDSTONE)))
		{
		for (int i = 0; i < 1; ++i)
		{		
			
			// A single redstone pays for both an arrow and an exploding egg.
			event.getPlayer().launchProjectile(Arrow.class);
			event.getPlayer().launchProjectile(Egg.class);
			event.getPlayer().getInventory().removeItem(reds);
			event.getPlayer().updateInventory();}
		event.getPlayer().updateInventory();
		event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.CHICKEN_EGG_POP, 1, 0);
		}
		
		

		if ((event.getAction() == Action.LEFT_CLICK_AIR) || (event.getAction() == Action.LEFT_CLICK_BLOCK))
			if ((event.getPlayer().getItemInHand().getType() == Material.BLAZE_ROD) && (event.getPlayer().getInventory().contains(Material.REDSTONE, 10)))
		{
		for (int i = 0; i < 1; ++i)
		{
			// This snowball becomes primed TNT where it lands, in onProjectileHit.
			event.getPlayer().launchProjectile(Snowball.class);
			event.getPlayer().updateInventory();
		
		}
		event.getPlayer().getInventory().removeItem(reds1);
		event.getPlayer().updateInventory();
		event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.CHICKEN_EGG_POP, 1, 0);
		}

		// The ingot counts as the bazooka only with the configured display name, '&' codes turned
		// into '§'.
		ItemStack ironing = new ItemStack(Material.IRON_INGOT, 1);
		final ItemMeta itemManager1 = ironing.getItemMeta();
        itemManager1.setDisplayName(SFM.instance.getConfig().getString("Messages.GUIShop.ItemBazoka.bazokaitemname").replace("&", "§"));
        ironing.setItemMeta(itemManager1);
        
        
        
		// isSimilar ignores stack size, so any stack of the named ingot fires ten eggs; one ingot
		// is spent per click.
		if ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))
			if (event.getPlayer().getItemInHand().isSimilar(ironing))
		{
		// Ten eggs per click, only with the named ingot in hand.
		for (int i = 0; i < 10; ++i)
		{	
			Entity egg = event.getPlayer().launchProjectile(Egg.class);
			egg.playEffect(EntityEffect.VILLAGER_ANGRY);	
		}
		event.getPlayer().getInventory().removeItem(ironing);
		event.getPlayer().updateInventory();
		}


		// Same naming rule: only TNT carrying the configured name counts as the charge.
		final	ItemStack TNT = new ItemStack(Material.TNT, 1); 
		final ItemMeta TNTMeta = TNT.getItemMeta();
        TNTMeta.setDisplayName(SFM.instance.getConfig().getString("Messages.GUIShop.ItemExplodeCharge.itemname").replace("&", "§"));
        TNT.setItemMeta(TNTMeta);
        
        
        if ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))
			if (event.getPlayer().getItemInHand().isSimilar(TNT))
		{
        	// Five primed TNT appear at the player's own feet, each with a flame effect two blocks
        	// above.
        	for (int i = 0 ; i < 5; i++) {
        	Location loc = event.getPlayer().getLocation().add(0 , 2, 0);
        	event.getPlayer().getWorld().playEffect(loc,Effect.MOBSPAWNER_FLAMES,20);
    	    event.getPlayer().getWorld().spawn(event.getPlayer().getLocation(), TNTPrimed.class);
        	 
        	}
        	event.getPlayer().getInventory().removeItem(TNT);
			event.getPlayer().updateInventory();
        	} 
        	
        
        

        if ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))
			if ((event.getPlayer().getItemInHand().getType() == Material.BUCKET))
			
        	{
        		// Only a bucket with this enchant and configured name is the magic drink; it is
        		// used up below.
        		ItemStack bukket = new ItemStack(Material.BUCKET, 1);
        		ItemMeta strenth = bukket.getItemMeta();
        		// The level-2 enchant is part of the match, so a bucket with only the right name
        		// does not count.
        		strenth.addEnchant(Enchantment.DIG_SPEED, 2, true);
        		strenth.setDisplayName(SFM.instance.getConfig().getString("Messages.GUIShop.ItemMagicDrink.itemname").replace("&", "§"));
        		bukket.setItemMeta(strenth);
        		// This return ends the whole handler, which skips only the bow branch below, and
        		// that branch needs a bow in hand anyway.
        		if (!event.getPlayer().getItemInHand().isSimilar(bukket)) return;
			
        	
        	
        	
        	// Removing first lets the new effects replace any still running rather than keep the
        	// old ones.
        	event.getPlayer().removePotionEffect(PotionEffectType.SPEED);
        	event.getPlayer().removePotionEffect(PotionEffectType.REGENERATION);
        	event.getPlayer().removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        	event.getPlayer().removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
			// 600 ticks is 30 seconds; amplifier 1 is level II.
			event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 1));
			event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 600, 1));
			event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 600, 1));
			event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 600, 1));
			event.getPlayer().getInventory().removeItem(bukket);
            event.getPlayer().updateInventory();
        	}
        
        
        
        
		final ItemStack sugar = new ItemStack(Material.SUGAR, 1);
        final ItemStack arrows = new ItemStack(Material.ARROW, 128);
		// The meta is written back unchanged, so this matches plain sugar; one is removed per
		// click.
		final ItemMeta sugarMeta = sugar.getItemMeta();
		
		sugar.setItemMeta(sugarMeta);
		
		
		// Only sugar is required, so the three arrows fly even with no arrows in the inventory.
		if ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))
			if ((event.getPlayer().getItemInHand().getType() == Material.BOW) && (event.getPlayer().getInventory().contains(Material.SUGAR)))
		{
			// Takes up to 128 arrows in one removal before the three sugar-powered shots.
			event.getPlayer().getInventory().removeItem(arrows);
			event.getPlayer().updateInventory();
		for (int i = 0; i < 3; ++i)
		
		{		
			event.getPlayer().launchProjectile(Arrow.class);
			event.getPlayer().updateInventory();
			World world2 = event.getPlayer().getWorld();
			Location effectloc = new Location(world2, event.getPlayer().getLocation().getX() + 1, event.getPlayer().getLocation().getY() + 1,
					event.getPlayer().getLocation().getZ() + 1);
			world2.playEffect(effectloc, Effect.SNOWBALL_BREAK, 0);
			Location effectloc2 = new Location(world2, event.getPlayer().getLocation().getX() - 1, event.getPlayer().getLocation().getY() + 1,
					event.getPlayer().getLocation().getZ() + 1);
			world2.playEffect(effectloc2, Effect.SNOWBALL_BREAK, 0);
			Location effectloc3 = new Location(world2, event.getPlayer().getLocation().getX() - 1, event.getPlayer().getLocation().getY() + 1,
					event.getPlayer().getLocation().getZ() + 1);
			world2.playEffect(effectloc3, Effect.SNOWBALL_BREAK, 0);
		}
		
		
			event.getPlayer().getInventory().removeItem(sugar);
			event.getPlayer().updateInventory();
		
		}
		
	}


	@EventHandler(priority = EventPriority.NORMAL)
	public void onProjectileHit(ProjectileHitEvent event)
	{
		Entity e = event.getEntity();
		World world = e.getWorld();
		// Block coordinates are rounded down and y is raised by one: a hit at (10.7, 64.2, -3.4)
		// gives (10, 65, -4).
		int x = e.getLocation().getBlockX();
		int y = e.getLocation().getBlockY() + 1;
		int z = e.getLocation().getBlockZ();
		Location loc = new Location(world, x, y, z);
		
		Location loc1 = e.getLocation();
		// Applies to every egg, whether launched here or thrown by hand.
		if (e instanceof Egg)
        {
			// Power 1, with no fire and no broken blocks.
			world.createExplosion(x, y, z, 1, false, false);
          
        }
		// Ten smoke effects at the exact hit point, then primed TNT at the rounded point one block
		// up.
		if (e instanceof Snowball)
		{
          for (int i = 0 ; i < 10; i++) {
			world.playEffect(loc1, Effect.SMOKE, 3);
		}
          
          loc1.getWorld().spawn(loc, TNTPrimed.class);
        }
	}
	
	@EventHandler (priority = EventPriority.NORMAL)
	public void onEntityDeath (EntityDeathEvent event)
	{
		Entity entity = event.getEntity();
		World world = entity.getWorld();
		
		// Only players drop the extra arrow, on top of their normal drops.
		if (entity instanceof Player)
		{
			world.dropItemNaturally(entity.getLocation(), new ItemStack(Material.ARROW, 1));
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onEntityex (EntityExplodeEvent e) 
	{
		
		
		// Loops over a copy, so removals do not change the list being iterated.
		for (final Block block : new ArrayList<Block>(e.blockList()))
		{
			e.blockList().remove(block);
		}
		
		 e.blockList().clear();
		
	}
}
