/*
 * Counts down to the start of a match as a repeating scheduler task and, on its last run, starts
 * the match for every online player. While the count is below 10000 each run shows it as the
 * players' level. At multiples of ten and below ten it also plays a sound, refills hunger, reloads
 * the whitelist and broadcasts the count, and from 30 down it sets a new MotdState to EN_JUEGO. On
 * the run where the count is 1 or less it turns the whitelist on, cancels the plugin's tasks,
 * clears inventories, teleports everyone to the configured GameLevel spot, hands out a shop
 * emerald, schedules InvincibilityCountdown and gives kits according to the static kit lists. The
 * count, timeUntilStart, is static and drops by one at the end of every run; run() only reads the
 * kit lists, apart from appending to noSelectKitWhenGameStarts.
 */
package com.gmail.theposhogamer.CountDown;

import com.gmail.theposhogamer.ExternalMotd.MotdState;
import com.gmail.theposhogamer.PlayerUtilities.P_Util;
import com.gmail.theposhogamer.SFM;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Extends BukkitRunnable so an instance can be given to the Bukkit scheduler, which calls run()
 * once per period. Everything run() works with lives in static fields or in the config behind
 * SFM.instance. The instance therefore carries no countdown state, and any class can read or set
 * the count through the class name.
 */
public class StartCountdown
  extends BukkitRunnable
{
  
	  /**
	   * Stored by the constructor but not read in this class; run() goes through SFM.instance for
	   * the scheduler, the server and the configuration.
	   */
	  SFM plugin;
	  /**
	   * Only keeps the reference. Building the object starts nothing; the countdown begins once
	   * the instance is scheduled as a task.
	   */
	  public StartCountdown(SFM plugin) {
	    this.plugin = plugin;
	  }
  /**
   * Players listed here get the Default kit at start. The six kit lists are tested with separate
   * if statements, so a player listed in two lists receives both kits' items. A player listed in
   * none gets the Default kit from a fallback branch.
   */
  public static final ArrayList<Player> kitDefault = new ArrayList();
  /**
   * Membership gives the Soldier kit from the Classes-Kits.Soldier section: an iron axe, arrows,
   * snowball grenades, up to nine extra items and four armour pieces.
   */
  public static final ArrayList<Player> kitSoldier = new ArrayList();
  /**
   * Membership gives the Sargent kit from Classes-Kits.Sargent: a diamond spade, fireball items,
   * snowballs, extra slot items and armour.
   */
  public static final ArrayList<Player> kitSargent = new ArrayList();
  /**
   * Membership gives the Wizard kit from Classes-Kits.Wizard: a stick, seeds, snowballs, extra
   * slot items and armour.
   */
  public static final ArrayList<Player> kitWizard = new ArrayList();
  /**
   * Membership gives the MPK5 kit from Classes-Kits.MPK5: a blaze rod, redstone, snowballs, extra
   * slot items and armour.
   */
  public static final ArrayList<Player> kitMPK5 = new ArrayList();
  /**
   * Membership gives the CrossBow kit from Classes-Kits.CrossBow: a bow with Power level 3, sugar,
   * snowballs, extra slot items and armour.
   */
  public static final ArrayList<Player> kitCrossBow = new ArrayList();
  /**
   * The only list run() writes to: every player online at start is appended, whether or not they
   * chose a kit. ArrayList.add always appends, so a player already in the list appears twice
   * afterwards.
   */
  public static final ArrayList<Player> noSelectKitWhenGameStarts = new ArrayList();
  /**
   * The count shown to players. This class only reads it and lowers it by one at the end of each
   * run. The start sequence fires on the first run that sees 1 or less.
   */
  public static int timeUntilStart;
  /**
   * Holds a scheduler task id. The only write in this class stores the value returned when the
   * InvincibilityCountdown task is scheduled.
   */
  public static int startCountdownId;
  /**
   * Private, so only run() touches it. It is replaced by a new MotdState on each run from 30 down.
   */
  private static MotdState motdState;
  
  /**
   * Called by the scheduler once per period. The countdown branches read timeUntilStart before the
   * decrement at the bottom, so a run that begins at 10 shows and announces 10 and leaves 9 for
   * the next run. The start branch cancels the plugin's tasks, so in normal use the run that sees
   * 1 is the last run of this countdown.
   */
  public void run()
  {
    // The level update is skipped while the count is 10000 or more. For example, at 10005 players
    // keep their current level, while at 9999 the level becomes 9999.
    if (timeUntilStart < 10000) {
    	for (Player p : Bukkit.getOnlinePlayers()) {
			p.setLevel(StartCountdown.timeUntilStart);
    }
    }
    // Announces on multiples of ten and on every run below ten: 30 and 20 announce, 25 is silent,
    // and each run from 9 down to 1 announces. A negative count also passes the second test.
    if ((timeUntilStart % 10 == 0) || (timeUntilStart < 10)) {
      for (Player p : Bukkit.getOnlinePlayers())
      {
         // The sound plays at each player's own location at volume 1 and pitch 1, so every player
         // hears it wherever they stand.
         p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 1.0F, 1.0F);
         // Sets the level again because this branch has no upper bound. At 10000, a multiple of
         // ten, the earlier level update is skipped but this one still shows the count.
         p.setLevel(StartCountdown.timeUntilStart);
         p.updateInventory();
         // 20 is a full hunger bar, so players are topped up on every announcing run while they
         // wait.
         p.setFoodLevel(20);
         // Reloads the whitelist from disk once for every online player in each announcing run.
         // With ten players online it is reloaded ten times in that run.
         Bukkit.reloadWhitelist();
         SFM.instance.getConfig().getInt("StartCountdownTime");
         // Every & in the configured text becomes the § formatting sign, and the count is appended
         // with no separator: "&eStarting in " with 10 gives "§eStarting in 10". The
         // Messages.GameState.StartingGame key must exist, since replace is called directly on
         // what getString returns.
         p.sendMessage(SFM.instance.getConfig().getString("Messages.GameState.StartingGame").replace("&", "§") + timeUntilStart);
      }
    }
    // True on every run from 30 downward, so the MotdState is rebuilt and its game state set to
    // EN_JUEGO on each of those runs, not only once.
    if (timeUntilStart <= 30)
    {
    	
        StartCountdown.motdState = new MotdState();
        motdState.setGameState(MotdState.EN_JUEGO);
    }
    // Start sequence for the first run at 1 or less. The order of its steps matters: players are
    // teleported before they receive items, inventories are cleared before the emerald and kits
    // are given, and the invincibility task is scheduled only after the plugin's tasks are
    // cancelled.
    if (timeUntilStart <= 1)
    {
        // Turns the whitelist on, so from here only whitelisted players can join the running game.
        // The same step is repeated, with a reload, once the emeralds are handed out.
        Bukkit.setWhitelist(true);
      // Cancels every task of this plugin, including this countdown, so this is the last run.
      // The rest of this run still finishes, including the decrement at the end. Anything that
      // must keep running, such as the invincibility task below, has to be scheduled after this
      // line.
      SFM.instance.getServer().getScheduler().cancelTasks(SFM.instance);
      // Clearing removes any lobby items. This frees slot 0 for the emerald and gives addItem an
      // empty inventory to fill when the kits are handed out.
      for (Player p : Bukkit.getOnlinePlayers())
      {
        p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
        p.getInventory().clear();
        // Sends the emptied inventory to the client straight away, before the messages and the
        // teleport.
        p.updateInventory();
      }
      // The outer loop runs over the configured lines, so every player gets the first line before
      // anyone gets the second, keeping the message in list order. A missing or empty list sends
      // nothing, since getStringList then returns an empty list.
      for (String start : SFM.instance.getConfig().getStringList("Messages.WhenGameStart")) {
        for (Player p : Bukkit.getOnlinePlayers()) {
          p.sendMessage(start.replace("&", "§"));
        }
      }
      for (Player p : Bukkit.getOnlinePlayers())
      {
          // With a null set of transparent types, getTargetBlock treats only air as see-through
          // and looks at most 50 blocks along the player's line of sight. The bolt lands on the
          // block it finds.
          Location loc = p.getTargetBlock(null, 50).getLocation();
          // strikeLightningEffect shows the bolt and thunder only, with no damage and no fire, so
          // players standing there are not hurt.
          p.getWorld().strikeLightningEffect(loc);
          // Every player goes to the same whole-number coordinates, so they stand on a block
          // corner, such as 10, 64, 10, rather than the block centre at 10.5, 64, 10.5.
          int x = SFM.instance.getConfig().getInt("Locations.GameLevel.x");
          int y = SFM.instance.getConfig().getInt("Locations.GameLevel.y");
          int z = SFM.instance.getConfig().getInt("Locations.GameLevel.z");
          // If the GameLevel world is not loaded, getWorld returns null and the Location has no
          // world.
          World world = SFM.instance.getServer().getWorld(SFM.instance.getConfig().getString("Locations.GameLevel.world"));
          // The new Location has yaw and pitch 0, so after the teleport every player faces the
          // same fixed direction, whichever way they looked before.
          p.teleport(new Location(world, x, y, z));
          
        
        // Empties the experience progress bar. The level keeps the value the countdown set earlier
        // in this run, which is 1 on a normal start.
        p.setExp(0.0F);
      }
      // The lore is built once, with & turned into §, and the same list is given to each player's
      // emerald. A missing lore key gives an empty list and an emerald with no lore lines.
      ArrayList<String> shoplore = new ArrayList<String>();
      for (String join : SFM.instance.getConfig().getStringList("JoinItems.ShopItem.lore")) {
    	  shoplore.add(join.replace("&", "§"));
          }
      //Set up Invinsibility time.
      
      InvincibilityCountdown.timeUntilStart = SFM.instance.getConfig().getInt("InvencibilityTime");
      // Scheduled after cancelTasks, so it survives. It first runs after 20 ticks and then
      // every 20 ticks, which is once per second. Its id replaces this countdown's id.
      StartCountdown.startCountdownId = SFM.instance.getServer().getScheduler().scheduleSyncRepeatingTask(SFM.instance, new InvincibilityCountdown(null), 20L, 20L);
              // Give every player the shop item.
             for (Player p : Bukkit.getOnlinePlayers()) {
            	 // A single emerald, named and given lore from JoinItems.ShopItem, is set in slot
            	 // 0, the first hotbar slot, replacing anything already there.
            	 ItemStack shop = new ItemStack(Material.EMERALD, 1);
            	ItemMeta shopmeta = shop.getItemMeta();
            	shopmeta.setLore(shoplore);
            	// The JoinItems.ShopItem.name key must exist, because replace is called directly
            	// on the returned string.
            	shopmeta.setDisplayName((SFM.instance.getConfig().getString("JoinItems.ShopItem.name")).replace("&", "§"));
            	shop.setItemMeta(shopmeta);
            	p.getInventory().setItem(0, shop);
            	p.updateInventory();
             }
             {
      // Called once per start, after every player holds the emerald and before any kit is handed
      // out.
      P_Util.givethings();
      // The whitelist is turned on a second time and then reloaded from disk once, before the
      // per-player kit loop.
      Bukkit.setWhitelist(true);
      Bukkit.reloadWhitelist();
      //Start players on default kit automatically.
				for (Player p : Bukkit.getOnlinePlayers()) {
					{
						// Fallback: a player in none of the six kit lists gets the Default kit
						// here. A player in kitDefault skips this branch and gets the same items
						// from the kitDefault branch further down, so neither route hands out
						// Default twice.
						if (!kitDefault.contains(p) && !kitSoldier.contains(p)
								&& !kitSargent.contains(p) && !kitWizard.contains(p) && !kitMPK5.contains(p) && !kitCrossBow.contains(p)) {
						
							//Default Kit Configuration.
							ItemStack itemReturn3 = new ItemStack(Material.WOOD_HOE, 1);
							// The Default weapon is a wooden hoe named from
							// Classes-Kits.Default.Pistol.name. It is added before the ammo and
							// grenades, so in the emptied inventory it takes the first free slot
							// after the emerald in slot 0.
							ItemMeta meta = itemReturn3.getItemMeta();
							meta.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Default.Pistol.name").replace("&", "§"));
							itemReturn3.setItemMeta(meta);
							p.getInventory().addItem(new ItemStack[]{itemReturn3});
							p.updateInventory();
						
							
							// The seed count comes from Classes-Kits.Default.Pistol.bullets. A
							// missing key reads as 0, because getInt defaults to 0.
							ItemStack seeds = new ItemStack(Material.SEEDS, SFM.instance.getConfig().getInt("Classes-Kits.Default.Pistol.bullets"));
							p.getInventory().addItem(new ItemStack[]{seeds});
							p.updateInventory();
						
							// Snowballs, counted by Classes-Kits.Default.Grenades.howmany and
							// renamed from Grenades.name, are the grenades. A renamed stack only
							// merges with stacks that carry the same name.
							ItemStack itemReturn = new ItemStack(Material.SNOW_BALL, SFM.instance.getConfig().getInt("Classes-Kits.Default.Grenades.howmany"));
							ItemMeta snowball = itemReturn.getItemMeta();
							snowball.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Default.Grenades.name").replace("&", "§"));
							itemReturn.setItemMeta(snowball);
							p.getInventory().addItem(new ItemStack[]{itemReturn});
							p.updateInventory();
						
							// The extra items slot1 to slot9 each read itemid, itemquantity and
							// name. The number only picks the config entry: addItem puts the item
							// in the first free inventory slot or onto a matching stack, not in
							// hotbar slot 1 to 9.
							int itemID = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemid");
							int quanitity = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemquantity");
							// The name is read and converted before the id is checked, so the name
							// key must exist even for a slot whose itemid is 0.
							String iName = SFM.instance.getConfig().getString("Classes-Kits.Default.slot1.name").replace("&", "§");
							       // An itemid of 0, which is also what getInt returns for a
							       // missing key, skips this slot. Any other id is turned into a
							       // Material below.
							       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemid") == 0)
							       {
								}
								else
								{
								     // Material.getMaterial(int) looks up the numeric id, and
								     // itemquantity sets the stack size. For example, itemid 1
								     // with itemquantity 5 gives one stack of five of that
								     // material, named with the slot's name.
								     ItemStack item = new ItemStack(Material.getMaterial(itemID), quanitity);
								    ItemMeta smeta = item.getItemMeta();
			    					smeta.setDisplayName(iName);
								    item.setItemMeta(smeta);
								    // addItem returns the stacks that did not fit. That result is
								    // not used, so anything left over when the inventory is full
								    // is not given to the player.
								    p.getInventory().addItem(new ItemStack[]{item});
								    p.updateInventory();
								}
							       int itemID2 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemid");
									int quantity2 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemquantity");
									String slotName2 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot2.name").replace("&", "§");
									       // Each slot is tested on its own, so gaps are allowed:
									       // with slot1 at id 0 and slot2 set, only the slot2 item
									       // is given.
									       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemid") == 0)
									       {
										}
										else
										{
										     ItemStack item = new ItemStack(Material.getMaterial(itemID2), quantity2);
										    ItemMeta smeta = item.getItemMeta();
					    					smeta.setDisplayName(slotName2);
										    item.setItemMeta(smeta);
										    p.getInventory().addItem(new ItemStack[]{item});
										    p.updateInventory();
										}
									       int itemID3 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemid");
											int quantity3 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemquantity");
											String slotName3 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot3.name").replace("&", "§");
											       // Later slots are added after earlier ones. With
											       // slots 1 and 3 set, the slot3 item lands in the
											       // next free position after the slot1 item, or merges
											       // into it if the material and name match.
											       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemid") == 0)
											       {
												}
												else
												{
												     ItemStack item = new ItemStack(Material.getMaterial(itemID3), quantity3);
												    ItemMeta smeta = item.getItemMeta();
							    					smeta.setDisplayName(slotName3);
												    item.setItemMeta(smeta);
												    p.getInventory().addItem(new ItemStack[]{item});
												    p.updateInventory();
												}
											       int itemID4 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemid");
													int quantity4 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemquantity");
													String slotName4 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot4.name").replace("&", "§");
													       // Slot4 through slot9 repeat the same read, skip and
													       // add steps with their own keys, and each adds at
													       // most one stack to the inventory.
													       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemid") == 0)
													       {
														}
														else
														{
														     ItemStack item = new ItemStack(Material.getMaterial(itemID4), quantity4);
														    ItemMeta smeta = item.getItemMeta();
									    					smeta.setDisplayName(slotName4);
														    item.setItemMeta(smeta);
														    p.getInventory().addItem(new ItemStack[]{item});
														    p.updateInventory();
														}
													       int itemID5 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemid");
															int quantity5 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemquantity");
															String slotName5 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot5.name").replace("&", "§");
															       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemid") == 0)
															       {
																}
																else
																{
																     ItemStack item = new ItemStack(Material.getMaterial(itemID5), quantity5);
																    ItemMeta smeta = item.getItemMeta();
											    					smeta.setDisplayName(slotName5);
																    item.setItemMeta(smeta);
																    p.getInventory().addItem(new ItemStack[]{item});
																    p.updateInventory();
																}
															       int itemID6 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemid");
																	int quantity6 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemquantity");
																	String slotName6 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot6.name").replace("&", "§");
																	       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemid") == 0)
																	       {
																		}
																		else
																		{
																		     ItemStack item = new ItemStack(Material.getMaterial(itemID6), quantity6);
																		    ItemMeta smeta = item.getItemMeta();
													    					smeta.setDisplayName(slotName6);
																		    item.setItemMeta(smeta);
																		    p.getInventory().addItem(new ItemStack[]{item});
																		    p.updateInventory();
																		}
															       int itemID7 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemid");
																	int quantity7 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemquantity");
																	String slotName7 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot7.name").replace("&", "§");
																	       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemid") == 0)
																	       {
																		}
																		else
																		{
																		     ItemStack item = new ItemStack(Material.getMaterial(itemID7), quantity7);
																		    ItemMeta smeta = item.getItemMeta();
													    					smeta.setDisplayName(slotName7);
																		    item.setItemMeta(smeta);
																		    p.getInventory().addItem(new ItemStack[]{item});
																		    p.updateInventory();
																		}
														   int itemID8 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemid");
																int quantity8 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemquantity");
																String slotName8 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot8.name").replace("&", "§");
																       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemid") == 0)
																       {
																	}
																	else
																	{
																	     ItemStack item = new ItemStack(Material.getMaterial(itemID8), quantity8);
																	    ItemMeta smeta = item.getItemMeta();
												    					smeta.setDisplayName(slotName8);
																	    item.setItemMeta(smeta);
																	    p.getInventory().addItem(new ItemStack[]{item});
																	    p.updateInventory();
																	}
															       int itemID9 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemid");
																int quantity9 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemquantity");
																String slotName9 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot9.name").replace("&", "§");
																       // Slot9 is the last extra item; after it only the
																       // armour is set.
																       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemid") == 0)
																       {
																	}
																	else
																	{
																	     ItemStack item = new ItemStack(Material.getMaterial(itemID9), quantity9);
																	    ItemMeta smeta = item.getItemMeta();
												    					smeta.setDisplayName(slotName9);
																	    item.setItemMeta(smeta);
																	    p.getInventory().addItem(new ItemStack[]{item});
																	    p.updateInventory();
																	}
 								
														
						
								// Armour ids for the Default kit come from armorcontents. Unlike
								// the slots there is no zero check here, so all four pieces are
								// built and set every time this branch runs.
								int helmetid = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.helmetid");
								int chestplateid = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.chestplateid");
								int leggingsid = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.leggingsid");
								int bootsid = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.bootsid");
								
								PlayerInventory inventory = p.getInventory();
								
								
								
						    // Each piece is one item of its numeric id. setHelmet and the other
						    // three setters replace what the player wears instead of adding to the
						    // inventory.
						    ItemStack helmet = new ItemStack(Material.getMaterial(helmetid));
						    helmet.setItemMeta(helmet.getItemMeta());
						    inventory.setHelmet(helmet);
						    
						    ItemStack chestplate = new ItemStack(Material.getMaterial(chestplateid));
						    chestplate.setItemMeta(chestplate.getItemMeta());
						    inventory.setChestplate(chestplate);
						    
						    ItemStack leggings = new ItemStack(Material.getMaterial(leggingsid));
						    leggings.setItemMeta(leggings.getItemMeta());
						    inventory.setLeggings(leggings);
						    
						    ItemStack boots = new ItemStack(Material.getMaterial(bootsid));
						    boots.setItemMeta(boots.getItemMeta());
						    inventory.setBoots(boots);

							
				 
						}
	
						
						// Wizard kit. Because its if is separate, it adds to any other kit the
						// player is listed for. Armour is the exception, since a later kit's
						// setters overwrite what this one put on.
						if (kitWizard.contains(p)) {
					      
							// The Wizard weapon is a stick named from
							// Classes-Kits.Wizard.MagicStick.name.
							ItemStack itemReturn = new ItemStack(Material.STICK, 1);
							ItemMeta meta = itemReturn.getItemMeta();
							meta.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Wizard.MagicStick.name").replace("&", "§"));
							itemReturn.setItemMeta(meta);
							p.getInventory().addItem(new ItemStack[]{itemReturn});
							p.updateInventory();
						
							
							// The seed count comes from MagicStick.bullets. The Default kit also
							// gives plain seeds, so a player in both lists gets them merged into
							// the same stacks where there is room.
							ItemStack seeds = new ItemStack(Material.SEEDS, SFM.instance.getConfig().getInt("Classes-Kits.Wizard.MagicStick.bullets"));
							p.getInventory().addItem(new ItemStack[]{seeds});
							p.updateInventory();
				
							// Wizard grenades take their count and name from the Wizard section,
							// so each kit can set its own snowball amount and label.
							ItemStack itemReturn2 = new ItemStack(Material.SNOW_BALL, SFM.instance.getConfig().getInt("Classes-Kits.Wizard.Grenades.howmany"));
							ItemMeta sMeta = itemReturn2.getItemMeta();
							sMeta.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Wizard.Grenades.name").replace("&", "§"));
							itemReturn2.setItemMeta(sMeta);
							p.getInventory().addItem(new ItemStack[]{itemReturn2});
							p.updateInventory();
							
							// Extra items follow the same rule as the fallback Default block,
							// using the Classes-Kits.Wizard.slotN keys: an id of 0, or a missing
							// id, skips the slot.
							int itemID = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot1.itemid");
							int quanitity = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot1.itemquantity");
							String slotName1 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot1.name").replace("&", "§");
							       if (SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot1.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot1.itemid") == 0)
							       {
								}
								else
								{
								     ItemStack item = new ItemStack(Material.getMaterial(itemID), quanitity);
								    ItemMeta smeta = item.getItemMeta();
			    					smeta.setDisplayName(slotName1);
								    item.setItemMeta(smeta);
								    p.getInventory().addItem(new ItemStack[]{item});
								    p.updateInventory();
								}
							       int itemID2 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot2.itemid");
									int quantity2 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot2.itemquantity");
									String slotName2 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot2.name").replace("&", "§");
									       // With every extra slot set, a kit adds up to twelve
									       // stacks: weapon, ammo, grenades and nine extras. The
									       // four armour pieces are worn, not added to the
									       // inventory.
									       if (SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot2.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot2.itemid") == 0)
									       {
										}
										else
										{
										     ItemStack item = new ItemStack(Material.getMaterial(itemID2), quantity2);
										    ItemMeta smeta = item.getItemMeta();
					    					smeta.setDisplayName(slotName2);
										    item.setItemMeta(smeta);
										    p.getInventory().addItem(new ItemStack[]{item});
										    p.updateInventory();
										}
									       int itemID3 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot3.itemid");
											int quantity3 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot3.itemquantity");
											String slotName3 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot3.name").replace("&", "§");
											       if (SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot3.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot3.itemid") == 0)
											       {
												}
												else
												{
												     ItemStack item = new ItemStack(Material.getMaterial(itemID3), quantity3);
												    ItemMeta smeta = item.getItemMeta();
							    					smeta.setDisplayName(slotName3);
												    item.setItemMeta(smeta);
												    p.getInventory().addItem(new ItemStack[]{item});
												    p.updateInventory();
												}
											       int itemID4 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot4.itemid");
													int quantity4 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot4.itemquantity");
													String slotName4 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot4.name").replace("&", "§");
													       if (SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot4.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot4.itemid") == 0)
													       {
														}
														else
														{
														     ItemStack item = new ItemStack(Material.getMaterial(itemID4), quantity4);
														    ItemMeta smeta = item.getItemMeta();
									    					smeta.setDisplayName(slotName4);
														    item.setItemMeta(smeta);
														    p.getInventory().addItem(new ItemStack[]{item});
														    p.updateInventory();
														}
													       int itemID5 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot5.itemid");
															int quantity5 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot5.itemquantity");
															String slotName5 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot5.name").replace("&", "§");
															       if (SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot5.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot5.itemid") == 0)
															       {
																}
																else
																{
																     ItemStack item = new ItemStack(Material.getMaterial(itemID5), quantity5);
																    ItemMeta smeta = item.getItemMeta();
											    					smeta.setDisplayName(slotName5);
																    item.setItemMeta(smeta);
																    p.getInventory().addItem(new ItemStack[]{item});
																    p.updateInventory();
																}
															       int itemID6 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot6.itemid");
																	int quantity6 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot6.itemquantity");
																	String slotName6 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot6.name").replace("&", "§");
																	       // Only the id is tested, so a slot with a non-zero
																	       // id and itemquantity 0 still reaches the ItemStack
																	       // constructor with an amount of 0.
																	       if (SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot6.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot6.itemid") == 0)
																	       {
																		}
																		else
																		{
																		     ItemStack item = new ItemStack(Material.getMaterial(itemID6), quantity6);
																		    ItemMeta smeta = item.getItemMeta();
													    					smeta.setDisplayName(slotName6);
																		    item.setItemMeta(smeta);
																		    p.getInventory().addItem(new ItemStack[]{item});
																		    p.updateInventory();
																		}
															       int itemID7 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot7.itemid");
																	int quantity7 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot7.itemquantity");
																	String slotName7 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot7.name").replace("&", "§");
																	       if (SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot7.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot7.itemid") == 0)
																	       {
																		}
																		else
																		{
																		     ItemStack item = new ItemStack(Material.getMaterial(itemID7), quantity7);
																		    ItemMeta smeta = item.getItemMeta();
													    					smeta.setDisplayName(slotName7);
																		    item.setItemMeta(smeta);
																		    p.getInventory().addItem(new ItemStack[]{item});
																		    p.updateInventory();
																		}
														   int itemID8 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot8.itemid");
																int quantity8 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot8.itemquantity");
																String slotName8 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot8.name").replace("&", "§");
																       if (SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot8.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot8.itemid") == 0)
																       {
																	}
																	else
																	{
																	     ItemStack item = new ItemStack(Material.getMaterial(itemID8), quantity8);
																	    ItemMeta smeta = item.getItemMeta();
												    					smeta.setDisplayName(slotName8);
																	    item.setItemMeta(smeta);
																	    p.getInventory().addItem(new ItemStack[]{item});
																	    p.updateInventory();
																	}
															       int itemID9 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot9.itemid");
																int quantity9 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot9.itemquantity");
																String slotName9 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot9.name").replace("&", "§");
																       if (SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot9.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot9.itemid") == 0)
																       {
																	}
																	else
																	{
																	     ItemStack item = new ItemStack(Material.getMaterial(itemID9), quantity9);
																	    ItemMeta smeta = item.getItemMeta();
												    					smeta.setDisplayName(slotName9);
																	    item.setItemMeta(smeta);
																	    p.getInventory().addItem(new ItemStack[]{item});
																	    p.updateInventory();
																	}
 								
							
					
							// Wizard armour ids. A player listed in both kitWizard and kitMPK5
							// ends up wearing the MPK5 armour, because that branch runs next and
							// sets all four pieces again.
							int helmetid = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.armorcontents.helmetid");
							int chestplateid = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.armorcontents.chestplateid");
							int leggingsid = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.armorcontents.leggingsid");
							int bootsid = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.armorcontents.bootsid");
							
							PlayerInventory inventory = p.getInventory();
							
							
							
					    ItemStack helmet = new ItemStack(Material.getMaterial(helmetid));
					    helmet.setItemMeta(helmet.getItemMeta());
					    inventory.setHelmet(helmet);
					    
					    ItemStack chestplate = new ItemStack(Material.getMaterial(chestplateid));
					    chestplate.setItemMeta(chestplate.getItemMeta());
					    inventory.setChestplate(chestplate);
					    
					    ItemStack leggings = new ItemStack(Material.getMaterial(leggingsid));
					    leggings.setItemMeta(leggings.getItemMeta());
					    inventory.setLeggings(leggings);
					    
					    ItemStack boots = new ItemStack(Material.getMaterial(bootsid));
					    boots.setItemMeta(boots.getItemMeta());
					    inventory.setBoots(boots);

							
				 					 
						
					}if (kitMPK5.contains(p)) {
					      
						// MPK5 kit. It opens on the same line that closes the Wizard branch but is
						// its own if, tested whether or not the Wizard branch ran. Its weapon is a
						// blaze rod named from Classes-Kits.MPK5.MPK5.name.
						ItemStack itemReturn = new ItemStack(Material.BLAZE_ROD, 1);
						ItemMeta meta = itemReturn.getItemMeta();
						meta.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.MPK5.MPK5.name").replace("&", "§"));
						itemReturn.setItemMeta(meta);
						p.getInventory().addItem(new ItemStack[]{itemReturn});
						p.updateInventory();
					
						
						// The local is named seeds, but the stack is redstone, counted by
						// Classes-Kits.MPK5.MPK5.bullets.
						ItemStack seeds = new ItemStack(Material.REDSTONE, SFM.instance.getConfig().getInt("Classes-Kits.MPK5.MPK5.bullets"));
						p.getInventory().addItem(new ItemStack[]{seeds});
						p.updateInventory();
			
						// Snowball grenades from the MPK5 section are added after the redstone, so
						// they sit behind the weapon and ammo in the inventory.
						ItemStack itemReturn2 = new ItemStack(Material.SNOW_BALL, SFM.instance.getConfig().getInt("Classes-Kits.MPK5.Grenades.howmany"));
						ItemMeta sMeta = itemReturn2.getItemMeta();
						sMeta.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.MPK5.Grenades.name").replace("&", "§"));
						itemReturn2.setItemMeta(sMeta);
						p.getInventory().addItem(new ItemStack[]{itemReturn2});
						p.updateInventory();
						
						// MPK5 extra items use the Classes-Kits.MPK5.slotN keys, with the same
						// zero-id skip and first-free-slot placement.
						int itemID = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot1.itemid");
						int quanitity = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot1.itemquantity");
						String slotName1 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot1.name").replace("&", "§");
						       if (SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot1.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot1.itemid") == 0)
						       {
							}
							else
							{
							     ItemStack item = new ItemStack(Material.getMaterial(itemID), quanitity);
							    ItemMeta smeta = item.getItemMeta();
		    					smeta.setDisplayName(slotName1);
							    item.setItemMeta(smeta);
							    p.getInventory().addItem(new ItemStack[]{item});
							    p.updateInventory();
							}
						       int itemID2 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot2.itemid");
								int quantity2 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot2.itemquantity");
								String slotName2 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot2.name").replace("&", "§");
								       // Each slot name is converted with replace, like the weapon
								       // names, so & codes work in extra item names too: &b
								       // becomes §b.
								       if (SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot2.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot2.itemid") == 0)
								       {
									}
									else
									{
									     ItemStack item = new ItemStack(Material.getMaterial(itemID2), quantity2);
									    ItemMeta smeta = item.getItemMeta();
				    					smeta.setDisplayName(slotName2);
									    item.setItemMeta(smeta);
									    p.getInventory().addItem(new ItemStack[]{item});
									    p.updateInventory();
									}
								       int itemID3 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot3.itemid");
										int quantity3 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot3.itemquantity");
										String slotName3 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot3.name").replace("&", "§");
										       if (SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot3.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot3.itemid") == 0)
										       {
											}
											else
											{
											     ItemStack item = new ItemStack(Material.getMaterial(itemID3), quantity3);
											    ItemMeta smeta = item.getItemMeta();
						    					smeta.setDisplayName(slotName3);
											    item.setItemMeta(smeta);
											    p.getInventory().addItem(new ItemStack[]{item});
											    p.updateInventory();
											}
										       int itemID4 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot4.itemid");
												int quantity4 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot4.itemquantity");
												String slotName4 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot4.name").replace("&", "§");
												       if (SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot4.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot4.itemid") == 0)
												       {
													}
													else
													{
													     ItemStack item = new ItemStack(Material.getMaterial(itemID4), quantity4);
													    ItemMeta smeta = item.getItemMeta();
								    					smeta.setDisplayName(slotName4);
													    item.setItemMeta(smeta);
													    p.getInventory().addItem(new ItemStack[]{item});
													    p.updateInventory();
													}
												       int itemID5 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot5.itemid");
														int quantity5 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot5.itemquantity");
														String slotName5 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot5.name").replace("&", "§");
														       if (SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot5.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot5.itemid") == 0)
														       {
															}
															else
															{
															     ItemStack item = new ItemStack(Material.getMaterial(itemID5), quantity5);
															    ItemMeta smeta = item.getItemMeta();
										    					smeta.setDisplayName(slotName5);
															    item.setItemMeta(smeta);
															    p.getInventory().addItem(new ItemStack[]{item});
															    p.updateInventory();
															}
														       int itemID6 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot6.itemid");
																int quantity6 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot6.itemquantity");
																String slotName6 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot6.name").replace("&", "§");
																       if (SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot6.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot6.itemid") == 0)
																       {
																	}
																	else
																	{
																	     ItemStack item = new ItemStack(Material.getMaterial(itemID6), quantity6);
																	    ItemMeta smeta = item.getItemMeta();
												    					smeta.setDisplayName(slotName6);
																	    item.setItemMeta(smeta);
																	    p.getInventory().addItem(new ItemStack[]{item});
																	    p.updateInventory();
																	}
														       int itemID7 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot7.itemid");
																int quantity7 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot7.itemquantity");
																String slotName7 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot7.name").replace("&", "§");
																       if (SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot7.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot7.itemid") == 0)
																       {
																	}
																	else
																	{
																	     ItemStack item = new ItemStack(Material.getMaterial(itemID7), quantity7);
																	    ItemMeta smeta = item.getItemMeta();
												    					smeta.setDisplayName(slotName7);
																	    item.setItemMeta(smeta);
																	    p.getInventory().addItem(new ItemStack[]{item});
																	    p.updateInventory();
																	}
													   int itemID8 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot8.itemid");
															int quantity8 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot8.itemquantity");
															String slotName8 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot8.name").replace("&", "§");
															       if (SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot8.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot8.itemid") == 0)
															       {
																}
																else
																{
																     ItemStack item = new ItemStack(Material.getMaterial(itemID8), quantity8);
																    ItemMeta smeta = item.getItemMeta();
											    					smeta.setDisplayName(slotName8);
																    item.setItemMeta(smeta);
																    p.getInventory().addItem(new ItemStack[]{item});
																    p.updateInventory();
																}
														       int itemID9 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot9.itemid");
															int quantity9 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot9.itemquantity");
															String slotName9 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot9.name").replace("&", "§");
															       if (SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot9.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot9.itemid") == 0)
															       {
																}
																else
																{
																     ItemStack item = new ItemStack(Material.getMaterial(itemID9), quantity9);
																    ItemMeta smeta = item.getItemMeta();
											    					smeta.setDisplayName(slotName9);
																    item.setItemMeta(smeta);
																    p.getInventory().addItem(new ItemStack[]{item});
																    p.updateInventory();
																}
 								
							
					
							// MPK5 armour is set after its slot items. It replaces Wizard armour,
							// and is itself replaced if the player is also in kitDefault,
							// kitSoldier, kitSargent or kitCrossBow, whose branches run later.
							int helmetid = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.armorcontents.helmetid");
							int chestplateid = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.armorcontents.chestplateid");
							int leggingsid = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.armorcontents.leggingsid");
							int bootsid = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.armorcontents.bootsid");
							
							PlayerInventory inventory = p.getInventory();
							
							
							
					    ItemStack helmet = new ItemStack(Material.getMaterial(helmetid));
					    helmet.setItemMeta(helmet.getItemMeta());
					    inventory.setHelmet(helmet);
					    
					    ItemStack chestplate = new ItemStack(Material.getMaterial(chestplateid));
					    chestplate.setItemMeta(chestplate.getItemMeta());
					    inventory.setChestplate(chestplate);
					    
					    ItemStack leggings = new ItemStack(Material.getMaterial(leggingsid));
					    leggings.setItemMeta(leggings.getItemMeta());
					    inventory.setLeggings(leggings);
					    
					    ItemStack boots = new ItemStack(Material.getMaterial(bootsid));
					    boots.setItemMeta(boots.getItemMeta());
					    inventory.setBoots(boots);
					
					 					 
						
					}
						
						// Explicit Default choice: the same keys and items as the fallback branch,
						// but only for players in kitDefault. Choosing Default and choosing
						// nothing therefore give the same loadout, unless the player is also in
						// another list.
						if (kitDefault.contains(p)) {
						      
							// As in the fallback, the wooden hoe goes first, then seeds and
							// snowballs. For a player also in kitWizard or kitMPK5, it lands after
							// those kits' items.
							ItemStack itemReturn3 = new ItemStack(Material.WOOD_HOE, 1);
							ItemMeta meta = itemReturn3.getItemMeta();
							meta.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Default.Pistol.name").replace("&", "§"));
							itemReturn3.setItemMeta(meta);
							p.getInventory().addItem(new ItemStack[]{itemReturn3});
							p.updateInventory();
						
							
							// Pistol.bullets sets the seed count here too, so changing that key
							// changes both Default routes at once.
							ItemStack seeds = new ItemStack(Material.SEEDS, SFM.instance.getConfig().getInt("Classes-Kits.Default.Pistol.bullets"));
							p.getInventory().addItem(new ItemStack[]{seeds});
							p.updateInventory();
						
							ItemStack itemReturn = new ItemStack(Material.SNOW_BALL, SFM.instance.getConfig().getInt("Classes-Kits.Default.Grenades.howmany"));
							ItemMeta snowball = itemReturn.getItemMeta();
							snowball.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Default.Grenades.name").replace("&", "§"));
							itemReturn.setItemMeta(snowball);
							p.getInventory().addItem(new ItemStack[]{itemReturn});
							p.updateInventory();
						
							// The slot handling here is a separate copy of the fallback block's
							// and reads the same Classes-Kits.Default keys.
							int itemID = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemid");
							int quanitity = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemquantity");
							String slotName1 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot1.name").replace("&", "§");
							       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemid") == 0)
							       {
								}
								else
								{
								     ItemStack item = new ItemStack(Material.getMaterial(itemID), quanitity);
								    ItemMeta smeta = item.getItemMeta();
			    					smeta.setDisplayName(slotName1);
								    item.setItemMeta(smeta);
								    p.getInventory().addItem(new ItemStack[]{item});
								    p.updateInventory();
								}
							       int itemID2 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemid");
									int quantity2 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemquantity");
									String slotName2 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot2.name").replace("&", "§");
									       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemid") == 0)
									       {
										}
										else
										{
										     ItemStack item = new ItemStack(Material.getMaterial(itemID2), quantity2);
										    ItemMeta smeta = item.getItemMeta();
					    					smeta.setDisplayName(slotName2);
										    item.setItemMeta(smeta);
										    p.getInventory().addItem(new ItemStack[]{item});
										    p.updateInventory();
										}
									       int itemID3 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemid");
											int quantity3 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemquantity");
											String slotName3 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot3.name").replace("&", "§");
											       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemid") == 0)
											       {
												}
												else
												{
												     ItemStack item = new ItemStack(Material.getMaterial(itemID3), quantity3);
												    ItemMeta smeta = item.getItemMeta();
							    					smeta.setDisplayName(slotName3);
												    item.setItemMeta(smeta);
												    p.getInventory().addItem(new ItemStack[]{item});
												    p.updateInventory();
												}
											       int itemID4 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemid");
													int quantity4 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemquantity");
													String slotName4 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot4.name").replace("&", "§");
													       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemid") == 0)
													       {
														}
														else
														{
														     ItemStack item = new ItemStack(Material.getMaterial(itemID4), quantity4);
														    ItemMeta smeta = item.getItemMeta();
									    					smeta.setDisplayName(slotName4);
														    item.setItemMeta(smeta);
														    p.getInventory().addItem(new ItemStack[]{item});
														    p.updateInventory();
														}
													       int itemID5 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemid");
															int quantity5 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemquantity");
															String slotName5 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot5.name").replace("&", "§");
															       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemid") == 0)
															       {
																}
																else
																{
																     ItemStack item = new ItemStack(Material.getMaterial(itemID5), quantity5);
																    ItemMeta smeta = item.getItemMeta();
											    					smeta.setDisplayName(slotName5);
																    item.setItemMeta(smeta);
																    p.getInventory().addItem(new ItemStack[]{item});
																    p.updateInventory();
																}
															       int itemID6 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemid");
																	int quantity6 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemquantity");
																	String slotName6 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot6.name").replace("&", "§");
																	       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemid") == 0)
																	       {
																		}
																		else
																		{
																		     ItemStack item = new ItemStack(Material.getMaterial(itemID6), quantity6);
																		    ItemMeta smeta = item.getItemMeta();
													    					smeta.setDisplayName(slotName6);
																		    item.setItemMeta(smeta);
																		    p.getInventory().addItem(new ItemStack[]{item});
																		    p.updateInventory();
																		}
															       int itemID7 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemid");
																	int quantity7 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemquantity");
																	String slotName7 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot7.name").replace("&", "§");
																	       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemid") == 0)
																	       {
																		}
																		else
																		{
																		     ItemStack item = new ItemStack(Material.getMaterial(itemID7), quantity7);
																		    ItemMeta smeta = item.getItemMeta();
													    					smeta.setDisplayName(slotName7);
																		    item.setItemMeta(smeta);
																		    p.getInventory().addItem(new ItemStack[]{item});
																		    p.updateInventory();
																		}
														   int itemID8 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemid");
																int quantity8 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemquantity");
																String slotName8 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot8.name").replace("&", "§");
																       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemid") == 0)
																       {
																	}
																	else
																	{
																	     ItemStack item = new ItemStack(Material.getMaterial(itemID8), quantity8);
																	    ItemMeta smeta = item.getItemMeta();
												    					smeta.setDisplayName(slotName8);
																	    item.setItemMeta(smeta);
																	    p.getInventory().addItem(new ItemStack[]{item});
																	    p.updateInventory();
																	}
															       int itemID9 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemid");
																int quantity9 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemquantity");
																String slotName9 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot9.name").replace("&", "§");
																       if (SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemid") == 0)
																       {
																	}
																	else
																	{
																	     ItemStack item = new ItemStack(Material.getMaterial(itemID9), quantity9);
																	    ItemMeta smeta = item.getItemMeta();
												    					smeta.setDisplayName(slotName9);
																	    item.setItemMeta(smeta);
																	    p.getInventory().addItem(new ItemStack[]{item});
																	    p.updateInventory();
																	}
 								
							
					
							// Default armour. For a player also in kitWizard or kitMPK5, it
							// overwrites the armour those branches set.
							int helmetid = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.helmetid");
							int chestplateid = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.chestplateid");
							int leggingsid = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.leggingsid");
							int bootsid = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.bootsid");
							
							PlayerInventory inventory = p.getInventory();
							
							
							
					    ItemStack helmet = new ItemStack(Material.getMaterial(helmetid));
					    helmet.setItemMeta(helmet.getItemMeta());
					    inventory.setHelmet(helmet);
					    
					    ItemStack chestplate = new ItemStack(Material.getMaterial(chestplateid));
					    chestplate.setItemMeta(chestplate.getItemMeta());
					    inventory.setChestplate(chestplate);
					    
					    ItemStack leggings = new ItemStack(Material.getMaterial(leggingsid));
					    leggings.setItemMeta(leggings.getItemMeta());
					    inventory.setLeggings(leggings);
					    
					    ItemStack boots = new ItemStack(Material.getMaterial(bootsid));
					    boots.setItemMeta(boots.getItemMeta());
					    inventory.setBoots(boots);
					

					 					 
							
						}
// Soldier kit: an iron axe named from Classes-Kits.Soldier.AutomaticGun.name is the weapon.
if (kitSoldier.contains(p)) {
      
      ItemStack itemReturn = new ItemStack(Material.IRON_AXE, 1);
	ItemMeta meta = itemReturn.getItemMeta();
	meta.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Soldier.AutomaticGun.name").replace("&", "§"));
	itemReturn.setItemMeta(meta);
	p.getInventory().addItem(new ItemStack[]{itemReturn});
	p.updateInventory();

	
	// Arrows counted by AutomaticGun.bullets, added right after the axe.
	ItemStack arrows = new ItemStack(Material.ARROW, SFM.instance.getConfig().getInt("Classes-Kits.Soldier.AutomaticGun.bullets"));
	p.getInventory().addItem(new ItemStack[]{arrows});
	p.updateInventory();

	// Soldier snowballs take their count and name from the Soldier section.
	ItemStack itemReturn2 = new ItemStack(Material.SNOW_BALL, SFM.instance.getConfig().getInt("Classes-Kits.Soldier.Grenades.howmany"));
	ItemMeta sMeta = itemReturn2.getItemMeta();
	sMeta.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Soldier.Grenades.name").replace("&", "§"));
	itemReturn2.setItemMeta(sMeta);
	p.getInventory().addItem(new ItemStack[]{itemReturn2});
	p.updateInventory();
	
	// Soldier extras read Classes-Kits.Soldier.slotN, with the same skip on id 0.
	int itemID = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot1.itemid");
	int quanitity = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot1.itemquantity");
	String slotName1 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot1.name").replace("&", "§");
	       if (SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot1.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot1.itemid") == 0)
	       {
		}
		else
		{
		     ItemStack item = new ItemStack(Material.getMaterial(itemID), quanitity);
		    ItemMeta smeta = item.getItemMeta();
			smeta.setDisplayName(slotName1);
		    item.setItemMeta(smeta);
		    p.getInventory().addItem(new ItemStack[]{item});
		    p.updateInventory();
		}
	       int itemID2 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot2.itemid");
			int quantity2 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot2.itemquantity");
			String slotName2 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot2.name").replace("&", "§");
			       // For a player in both kitSoldier and kitDefault, the kitDefault branch is
			       // tested first, so the Default items and extras come before these Soldier
			       // extras.
			       if (SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot2.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot2.itemid") == 0)
			       {
				}
				else
				{
				     ItemStack item = new ItemStack(Material.getMaterial(itemID2), quantity2);
				    ItemMeta smeta = item.getItemMeta();
					smeta.setDisplayName(slotName2);
				    item.setItemMeta(smeta);
				    p.getInventory().addItem(new ItemStack[]{item});
				    p.updateInventory();
				}
			       int itemID3 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot3.itemid");
					int quantity3 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot3.itemquantity");
					String slotName3 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot3.name").replace("&", "§");
					       if (SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot3.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot3.itemid") == 0)
					       {
						}
						else
						{
						     ItemStack item = new ItemStack(Material.getMaterial(itemID3), quantity3);
						    ItemMeta smeta = item.getItemMeta();
	    					smeta.setDisplayName(slotName3);
						    item.setItemMeta(smeta);
						    p.getInventory().addItem(new ItemStack[]{item});
						    p.updateInventory();
						}
					       int itemID4 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot4.itemid");
							int quantity4 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot4.itemquantity");
							String slotName4 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot4.name").replace("&", "§");
							       if (SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot4.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot4.itemid") == 0)
							       {
								}
								else
								{
								     ItemStack item = new ItemStack(Material.getMaterial(itemID4), quantity4);
								    ItemMeta smeta = item.getItemMeta();
			    					smeta.setDisplayName(slotName4);
								    item.setItemMeta(smeta);
								    p.getInventory().addItem(new ItemStack[]{item});
								    p.updateInventory();
								}
							       int itemID5 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot5.itemid");
									int quantity5 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot5.itemquantity");
									String slotName5 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot5.name").replace("&", "§");
									       if (SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot5.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot5.itemid") == 0)
									       {
										}
										else
										{
										     ItemStack item = new ItemStack(Material.getMaterial(itemID5), quantity5);
										    ItemMeta smeta = item.getItemMeta();
					    					smeta.setDisplayName(slotName5);
										    item.setItemMeta(smeta);
										    p.getInventory().addItem(new ItemStack[]{item});
										    p.updateInventory();
										}
									       int itemID6 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot6.itemid");
											int quantity6 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot6.itemquantity");
											String slotName6 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot6.name").replace("&", "§");
											       if (SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot6.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot6.itemid") == 0)
											       {
												}
												else
												{
												     ItemStack item = new ItemStack(Material.getMaterial(itemID6), quantity6);
												    ItemMeta smeta = item.getItemMeta();
							    					smeta.setDisplayName(slotName6);
												    item.setItemMeta(smeta);
												    p.getInventory().addItem(new ItemStack[]{item});
												    p.updateInventory();
												}
									       int itemID7 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot7.itemid");
											int quantity7 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot7.itemquantity");
											String slotName7 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot7.name").replace("&", "§");
											       if (SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot7.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot7.itemid") == 0)
											       {
												}
												else
												{
												     ItemStack item = new ItemStack(Material.getMaterial(itemID7), quantity7);
												    ItemMeta smeta = item.getItemMeta();
							    					smeta.setDisplayName(slotName7);
												    item.setItemMeta(smeta);
												    p.getInventory().addItem(new ItemStack[]{item});
												    p.updateInventory();
												}
									   int itemID8 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot8.itemid");
											int quantity8 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot8.itemquantity");
											String slotName8 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot8.name").replace("&", "§");
											       if (SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot8.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot8.itemid") == 0)
											       {
												}
												else
												{
												     ItemStack item = new ItemStack(Material.getMaterial(itemID8), quantity8);
												    ItemMeta smeta = item.getItemMeta();
							    					smeta.setDisplayName(slotName8);
												    item.setItemMeta(smeta);
												    p.getInventory().addItem(new ItemStack[]{item});
												    p.updateInventory();
												}
									       int itemID9 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot9.itemid");
											int quantity9 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot9.itemquantity");
											String slotName9 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot9.name").replace("&", "§");
											       if (SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot9.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot9.itemid") == 0)
											       {
												}
												else
												{
												     ItemStack item = new ItemStack(Material.getMaterial(itemID9), quantity9);
												    ItemMeta smeta = item.getItemMeta();
							    					smeta.setDisplayName(slotName9);
												    item.setItemMeta(smeta);
												    p.getInventory().addItem(new ItemStack[]{item});
												    p.updateInventory();
												}
					
				
		// Soldier armour. It is overwritten only by Sargent or CrossBow armour, for a player also
		// in those lists, since those branches come after.
		int helmetid = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.armorcontents.helmetid");
		int chestplateid = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.armorcontents.chestplateid");
		int leggingsid = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.armorcontents.leggingsid");
		int bootsid = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.armorcontents.bootsid");
		
		PlayerInventory inventory = p.getInventory();
		
		
		
    ItemStack helmet = new ItemStack(Material.getMaterial(helmetid));
    helmet.setItemMeta(helmet.getItemMeta());
    inventory.setHelmet(helmet);
    
    ItemStack chestplate = new ItemStack(Material.getMaterial(chestplateid));
    chestplate.setItemMeta(chestplate.getItemMeta());
    inventory.setChestplate(chestplate);
    
    ItemStack leggings = new ItemStack(Material.getMaterial(leggingsid));
    leggings.setItemMeta(leggings.getItemMeta());
    inventory.setLeggings(leggings);
    
    ItemStack boots = new ItemStack(Material.getMaterial(bootsid));
    boots.setItemMeta(boots.getItemMeta());
    inventory.setBoots(boots);

		
	}
					
    // Sargent kit: a diamond spade named from Classes-Kits.Sargent.Regminton.name is the weapon.
    if (kitSargent.contains(p)){
      
      ItemStack itemReturn = new ItemStack(Material.DIAMOND_SPADE, 1);
	ItemMeta meta = itemReturn.getItemMeta();
	meta.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Sargent.Regminton.name").replace("&", "§"));
	itemReturn.setItemMeta(meta);
	p.getInventory().addItem(new ItemStack[]{itemReturn});
	p.updateInventory();

	// Fireball items counted by Regminton.bullets.
	ItemStack fireballs = new ItemStack(Material.FIREBALL, SFM.instance.getConfig().getInt("Classes-Kits.Sargent.Regminton.bullets"));
	p.getInventory().addItem(new ItemStack[]{fireballs});
	p.updateInventory();

	// Sargent snowballs, with count and name from the Sargent section.
	ItemStack itemReturn2 = new ItemStack(Material.SNOW_BALL, SFM.instance.getConfig().getInt("Classes-Kits.Sargent.Grenades.howmany"));
	ItemMeta sMeta = itemReturn2.getItemMeta();
	sMeta.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Sargent.Grenades.name").replace("&", "§"));
	itemReturn2.setItemMeta(sMeta);
	p.getInventory().addItem(new ItemStack[]{itemReturn2});
	p.updateInventory();
	
	// Sargent extras come from Classes-Kits.Sargent.slotN and are skipped on id 0.
	int itemID = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot1.itemid");
	int quanitity = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot1.itemquantity");
	String slotName1 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot1.name").replace("&", "§");
	       if (SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot1.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot1.itemid") == 0)
	       {
		}
		else
		{
		     ItemStack item = new ItemStack(Material.getMaterial(itemID), quanitity);
		    ItemMeta smeta = item.getItemMeta();
			smeta.setDisplayName(slotName1);
		    item.setItemMeta(smeta);
		    p.getInventory().addItem(new ItemStack[]{item});
		    p.updateInventory();
		}
	       int itemID2 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot2.itemid");
			int quantity2 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot2.itemquantity");
			String slotName2 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot2.name").replace("&", "§");
			       // For a player also in Wizard, MPK5, Default or Soldier, the Sargent extras
			       // land after everything those branches added.
			       if (SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot2.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot2.itemid") == 0)
			       {
				}
				else
				{
				     ItemStack item = new ItemStack(Material.getMaterial(itemID2), quantity2);
				    ItemMeta smeta = item.getItemMeta();
					smeta.setDisplayName(slotName2);
				    item.setItemMeta(smeta);
				    p.getInventory().addItem(new ItemStack[]{item});
				    p.updateInventory();
				}
			       int itemID3 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot3.itemid");
					int quantity3 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot3.itemquantity");
					String slotName3 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot3.name").replace("&", "§");
					       if (SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot3.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot3.itemid") == 0)
					       {
						}
						else
						{
						     ItemStack item = new ItemStack(Material.getMaterial(itemID3), quantity3);
						    ItemMeta smeta = item.getItemMeta();
	    					smeta.setDisplayName(slotName3);
						    item.setItemMeta(smeta);
						    p.getInventory().addItem(new ItemStack[]{item});
						    p.updateInventory();
						}
					       int itemID4 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot4.itemid");
							int quantity4 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot4.itemquantity");
							String slotName4 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot4.name").replace("&", "§");
							       if (SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot4.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot4.itemid") == 0)
							       {
								}
								else
								{
								     ItemStack item = new ItemStack(Material.getMaterial(itemID4), quantity4);
								    ItemMeta smeta = item.getItemMeta();
			    					smeta.setDisplayName(slotName4);
								    item.setItemMeta(smeta);
								    p.getInventory().addItem(new ItemStack[]{item});
								    p.updateInventory();
								}
							       int itemID5 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot5.itemid");
									int quantity5 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot5.itemquantity");
									String slotName5 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot5.name").replace("&", "§");
									       if (SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot5.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot5.itemid") == 0)
									       {
										}
										else
										{
										     ItemStack item = new ItemStack(Material.getMaterial(itemID5), quantity5);
										    ItemMeta smeta = item.getItemMeta();
					    					smeta.setDisplayName(slotName5);
										    item.setItemMeta(smeta);
										    p.getInventory().addItem(new ItemStack[]{item});
										    p.updateInventory();
										}
									       int itemID6 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot6.itemid");
											int quantity6 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot6.itemquantity");
											String slotName6 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot6.name").replace("&", "§");
											       if (SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot6.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot6.itemid") == 0)
											       {
												}
												else
												{
												     ItemStack item = new ItemStack(Material.getMaterial(itemID6), quantity6);
												    ItemMeta smeta = item.getItemMeta();
							    					smeta.setDisplayName(slotName6);
												    item.setItemMeta(smeta);
												    p.getInventory().addItem(new ItemStack[]{item});
												    p.updateInventory();
												}
									       int itemID7 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot7.itemid");
											int quantity7 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot7.itemquantity");
											String slotName7 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot7.name").replace("&", "§");
											       if (SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot7.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot7.itemid") == 0)
											       {
												}
												else
												{
												     ItemStack item = new ItemStack(Material.getMaterial(itemID7), quantity7);
												    ItemMeta smeta = item.getItemMeta();
							    					smeta.setDisplayName(slotName7);
												    item.setItemMeta(smeta);
												    p.getInventory().addItem(new ItemStack[]{item});
												    p.updateInventory();
												}
									   int itemID8 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot8.itemid");
											int quantity8 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot8.itemquantity");
											String slotName8 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot8.name").replace("&", "§");
											       if (SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot8.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot8.itemid") == 0)
											       {
												}
												else
												{
												     ItemStack item = new ItemStack(Material.getMaterial(itemID8), quantity8);
												    ItemMeta smeta = item.getItemMeta();
							    					smeta.setDisplayName(slotName8);
												    item.setItemMeta(smeta);
												    p.getInventory().addItem(new ItemStack[]{item});
												    p.updateInventory();
												}
									       int itemID9 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot9.itemid");
											int quantity9 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot9.itemquantity");
											String slotName9 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot9.name").replace("&", "§");
											       if (SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot9.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot9.itemid") == 0)
											       {
												}
												else
												{
												     ItemStack item = new ItemStack(Material.getMaterial(itemID9), quantity9);
												    ItemMeta smeta = item.getItemMeta();
							    					smeta.setDisplayName(slotName9);
												    item.setItemMeta(smeta);
												    p.getInventory().addItem(new ItemStack[]{item});
												    p.updateInventory();
												}
					
				
		// Sargent armour. Only the CrossBow branch, which runs after it, can replace it.
		int helmetid = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.armorcontents.helmetid");
		int chestplateid = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.armorcontents.chestplateid");
		int leggingsid = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.armorcontents.leggingsid");
		int bootsid = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.armorcontents.bootsid");
		
		PlayerInventory inventory = p.getInventory();
		
		
		
    ItemStack helmet = new ItemStack(Material.getMaterial(helmetid));
    helmet.setItemMeta(helmet.getItemMeta());
    inventory.setHelmet(helmet);
    
    ItemStack chestplate = new ItemStack(Material.getMaterial(chestplateid));
    chestplate.setItemMeta(chestplate.getItemMeta());
    inventory.setChestplate(chestplate);
    
    ItemStack leggings = new ItemStack(Material.getMaterial(leggingsid));
    leggings.setItemMeta(leggings.getItemMeta());
    inventory.setLeggings(leggings);
    
    ItemStack boots = new ItemStack(Material.getMaterial(bootsid));
    boots.setItemMeta(boots.getItemMeta());
    inventory.setBoots(boots);

		
}
					
    // CrossBow kit, the last branch tested. A player in kitCrossBow and any other kit list ends up
    // wearing this kit's armour.
    if (kitCrossBow.contains(p)){
      
      // The bow is named from Classes-Kits.CrossBow.Bow.name.
      ItemStack itemReturn = new ItemStack(Material.BOW, 1);
	ItemMeta meta = itemReturn.getItemMeta();
	meta.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.CrossBow.Bow.name").replace("&", "§"));
	// Adds Power level 3 to the bow's meta before the meta is written back. The true flag lets the
	// level pass even beyond the enchantment's normal maximum.
	meta.addEnchant(Enchantment.ARROW_DAMAGE, 3, true);
	itemReturn.setItemMeta(meta);
	p.getInventory().addItem(new ItemStack[]{itemReturn});
	p.updateInventory();

	// Sugar counted by Bow.bullets.
	ItemStack sugar = new ItemStack(Material.SUGAR, SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.Bow.bullets"));
	p.getInventory().addItem(new ItemStack[]{sugar});
	p.updateInventory();

	// CrossBow snowballs, with count and name from the CrossBow section.
	ItemStack itemReturn2 = new ItemStack(Material.SNOW_BALL, SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.Grenades.howmany"));
	ItemMeta sMeta = itemReturn2.getItemMeta();
	sMeta.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.CrossBow.Grenades.name").replace("&", "§"));
	itemReturn2.setItemMeta(sMeta);
	p.getInventory().addItem(new ItemStack[]{itemReturn2});
	p.updateInventory();
	
	// CrossBow extras come from Classes-Kits.CrossBow.slotN and are skipped on id 0.
	int itemID = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot1.itemid");
	int quanitity = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot1.itemquantity");
	String slotName1 = SFM.instance.getConfig().getString("Classes-Kits.CrossBow.slot1.name").replace("&", "§");
	       if (SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot1.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot1.itemid") == 0)
	       {
		}
		else
		{
		     ItemStack item = new ItemStack(Material.getMaterial(itemID), quanitity);
		    ItemMeta smeta = item.getItemMeta();
			smeta.setDisplayName(slotName1);
		    item.setItemMeta(smeta);
		    p.getInventory().addItem(new ItemStack[]{item});
		    p.updateInventory();
		}
	       int itemID2 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot2.itemid");
			int quantity2 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot2.itemquantity");
			String slotName2 = SFM.instance.getConfig().getString("Classes-Kits.CrossBow.slot2.name").replace("&", "§");
			       // Several fully set kits can exceed the 36 main inventory slots. Three kits of
			       // twelve stacks plus the emerald need 37, so the last stacks are not given.
			       if (SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot2.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot2.itemid") == 0)
			       {
				}
				else
				{
				     ItemStack item = new ItemStack(Material.getMaterial(itemID2), quantity2);
				    ItemMeta smeta = item.getItemMeta();
					smeta.setDisplayName(slotName2);
				    item.setItemMeta(smeta);
				    p.getInventory().addItem(new ItemStack[]{item});
				    p.updateInventory();
				}
			       int itemID3 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot3.itemid");
					int quantity3 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot3.itemquantity");
					String slotName3 = SFM.instance.getConfig().getString("Classes-Kits.CrossBow.slot3.name").replace("&", "§");
					       if (SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot3.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot3.itemid") == 0)
					       {
						}
						else
						{
						     ItemStack item = new ItemStack(Material.getMaterial(itemID3), quantity3);
						    ItemMeta smeta = item.getItemMeta();
	    					smeta.setDisplayName(slotName3);
						    item.setItemMeta(smeta);
						    p.getInventory().addItem(new ItemStack[]{item});
						    p.updateInventory();
						}
					       int itemID4 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot4.itemid");
							int quantity4 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot4.itemquantity");
							String slotName4 = SFM.instance.getConfig().getString("Classes-Kits.CrossBow.slot4.name").replace("&", "§");
							       if (SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot4.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot4.itemid") == 0)
							       {
								}
								else
								{
								     ItemStack item = new ItemStack(Material.getMaterial(itemID4), quantity4);
								    ItemMeta smeta = item.getItemMeta();
			    					smeta.setDisplayName(slotName4);
								    item.setItemMeta(smeta);
								    p.getInventory().addItem(new ItemStack[]{item});
								    p.updateInventory();
								}
							       int itemID5 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot5.itemid");
									int quantity5 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot5.itemquantity");
									String slotName5 = SFM.instance.getConfig().getString("Classes-Kits.CrossBow.slot5.name").replace("&", "§");
									       if (SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot5.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot5.itemid") == 0)
									       {
										}
										else
										{
										     ItemStack item = new ItemStack(Material.getMaterial(itemID5), quantity5);
										    ItemMeta smeta = item.getItemMeta();
					    					smeta.setDisplayName(slotName5);
										    item.setItemMeta(smeta);
										    p.getInventory().addItem(new ItemStack[]{item});
										    p.updateInventory();
										}
									       int itemID6 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot6.itemid");
											int quantity6 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot6.itemquantity");
											String slotName6 = SFM.instance.getConfig().getString("Classes-Kits.CrossBow.slot6.name").replace("&", "§");
											       if (SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot6.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot6.itemid") == 0)
											       {
												}
												else
												{
												     ItemStack item = new ItemStack(Material.getMaterial(itemID6), quantity6);
												    ItemMeta smeta = item.getItemMeta();
							    					smeta.setDisplayName(slotName6);
												    item.setItemMeta(smeta);
												    p.getInventory().addItem(new ItemStack[]{item});
												    p.updateInventory();
												}
									       int itemID7 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot7.itemid");
											int quantity7 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot7.itemquantity");
											String slotName7 = SFM.instance.getConfig().getString("Classes-Kits.CrossBow.slot7.name").replace("&", "§");
											       if (SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot7.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot7.itemid") == 0)
											       {
												}
												else
												{
												     ItemStack item = new ItemStack(Material.getMaterial(itemID7), quantity7);
												    ItemMeta smeta = item.getItemMeta();
							    					smeta.setDisplayName(slotName7);
												    item.setItemMeta(smeta);
												    p.getInventory().addItem(new ItemStack[]{item});
												    p.updateInventory();
												}
									   int itemID8 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot8.itemid");
											int quantity8 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot8.itemquantity");
											String slotName8 = SFM.instance.getConfig().getString("Classes-Kits.CrossBow.slot8.name").replace("&", "§");
											       if (SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot8.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot8.itemid") == 0)
											       {
												}
												else
												{
												     ItemStack item = new ItemStack(Material.getMaterial(itemID8), quantity8);
												    ItemMeta smeta = item.getItemMeta();
							    					smeta.setDisplayName(slotName8);
												    item.setItemMeta(smeta);
												    p.getInventory().addItem(new ItemStack[]{item});
												    p.updateInventory();
												}
									       int itemID9 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot9.itemid");
											int quantity9 = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot9.itemquantity");
											String slotName9 = SFM.instance.getConfig().getString("Classes-Kits.CrossBow.slot9.name").replace("&", "§");
											       if (SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot9.itemid") == 0 || SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.slot9.itemid") == 0)
											       {
												}
												else
												{
												     ItemStack item = new ItemStack(Material.getMaterial(itemID9), quantity9);
												    ItemMeta smeta = item.getItemMeta();
							    					smeta.setDisplayName(slotName9);
												    item.setItemMeta(smeta);
												    p.getInventory().addItem(new ItemStack[]{item});
												    p.updateInventory();
												}
					
				
		// The last armour set in the loop, so these four pieces are the ones that remain for
		// anyone in kitCrossBow.
		int helmetid = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.armorcontents.helmetid");
		int chestplateid = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.armorcontents.chestplateid");
		int leggingsid = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.armorcontents.leggingsid");
		int bootsid = SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.armorcontents.bootsid");
		
		PlayerInventory inventory = p.getInventory();
		
		
		
    ItemStack helmet = new ItemStack(Material.getMaterial(helmetid));
    helmet.setItemMeta(helmet.getItemMeta());
    inventory.setHelmet(helmet);
    
    ItemStack chestplate = new ItemStack(Material.getMaterial(chestplateid));
    chestplate.setItemMeta(chestplate.getItemMeta());
    inventory.setChestplate(chestplate);
    
    ItemStack leggings = new ItemStack(Material.getMaterial(leggingsid));
    leggings.setItemMeta(leggings.getItemMeta());
    inventory.setLeggings(leggings);
    
    ItemStack boots = new ItemStack(Material.getMaterial(bootsid));
    boots.setItemMeta(boots.getItemMeta());
    inventory.setBoots(boots);
					
    }
					
}
				// Runs for every online player after their kit checks, inside the per-player loop,
				// so the list gains one entry per player on each start.
				noSelectKitWhenGameStarts.add(p); 
      }
             }
    }
    // Runs on every run, including the start run, so a start at 1 leaves the count at 0 after the
    // last run.
    timeUntilStart -= 1;
  }

}
