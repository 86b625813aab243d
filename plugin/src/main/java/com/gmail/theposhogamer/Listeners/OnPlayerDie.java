/*
 * Handles respawn and death events for a game that uses the server whitelist state to choose
 * between lobby and in-game behaviour. On respawn with the whitelist off, the player goes to the
 * configured lobby point and gets three lobby items. With it on, the player goes to the game-level
 * point and gets a shop emerald plus a kit picked by membership in the StartCountdown lists, with
 * items, counts, names and armor read from the plugin config. On death, one handler counts deaths,
 * broadcasts a configured message and kicks players not listed in Shop.ExtraLive. The other
 * handler places a hologram and a chest holding the victim's head, and removes both 200 ticks
 * later.
 */
package com.gmail.theposhogamer.Listeners;

import com.gmail.filoghost.holograms.api.Hologram;
import com.gmail.filoghost.holograms.api.HolographicDisplaysAPI;
import com.gmail.theposhogamer.CountDown.GameTime;
import com.gmail.theposhogamer.CountDown.StartCountdown;
import com.gmail.theposhogamer.SFM;
import com.gmail.theposhogamer.Shop.Shop;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Chest;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Keeps no fields of its own. Every piece of shared state it reads or writes is a static member of
 * SFM, Shop, StartCountdown or GameTime, so other classes see its changes to Shop.ExtraLive and
 * SFM.data at once.
 */
public class OnPlayerDie implements Listener {
	public OnPlayerDie(SFM plugin) {
		// Registers this object with the plugin manager, so constructing it is enough to hook up
		// all three handlers. Each construction registers another instance, and each registered
		// instance handles every event separately.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
    /**
     * Respawn handler. The whitelist test at the top picks one of two branches: lobby setup when
     * the whitelist is off, game setup when it is on. The second test is the exact negation of the
     * first, so exactly one branch runs on each respawn.
     */
    @EventHandler(priority = EventPriority.HIGH)
	public void jugadorrespawn(PlayerRespawnEvent re) {
		Player p = re.getPlayer();
		
		if(!(Bukkit.hasWhitelist())){
			// Lobby coordinates are read as ints and passed to Location as whole numbers, so the
			// point is the block's corner. For example, x 100, y 64, z -20 gives the location
			// (100.0, 64.0, -20.0), not the block centre.
			int X = SFM.instance.getConfig().getInt("Locations.Lobby.x");
		    int Y = SFM.instance.getConfig().getInt("Locations.Lobby.y");
		    int Z = SFM.instance.getConfig().getInt("Locations.Lobby.z");
			// Bukkit's getWorld returns null when no loaded world has the configured name. The
			// configured lobby world must therefore be loaded for the teleport and the respawn
			// location to point anywhere.
			World world = SFM.instance.getServer().getWorld(SFM.instance.getConfig().getString("Locations.Lobby.world"));
			Location tp = new Location (world,X,Y,Z);
			
	    	p.teleport(tp);
			p.teleport(tp);
			// setRespawnLocation decides where the pending respawn puts the player. The teleport
			// calls act on the player as the event is being handled.
			re.setRespawnLocation(tp);
			p.teleport(tp);
			re.setRespawnLocation(tp);
			p.teleport(tp);
			p.teleport(tp);
			p.teleport(tp);
			p.teleport(tp);
			p.teleport(tp);
			p.teleport(tp);
			
			//Creo los arrayList
			ArrayList<String> lore = new ArrayList<String>();
	        ArrayList<String> lore2 = new ArrayList<String>();
	        ArrayList<String> bcllore = new ArrayList<String>();
	        ArrayList<String> bcl = new ArrayList<String>();
	        //Asigno las lines por cada uno de los items.
	        for(String line : SFM.instance.getConfig().getStringList("JoinItems.LeaveItem.lore")){
	          // Turns '&' colour markers into the section sign that Minecraft reads as formatting.
	          // For example, "&7Click to leave" becomes "§7Click to leave". The same conversion is
	          // used for every configured text in this file.
	          lore.add(line.replace("&", "§"));
	        }
	        for(String line : SFM.instance.getConfig().getStringList("JoinItems.KitSelectorItem.lore")){
	          lore2.add(line.replace("&", "§"));
	        }
	        for(String line : SFM.instance.getConfig().getStringList("JoinItems.BookItem.lore")){
	          bcllore.add(line.replace("&", "§"));
	        }
	        for(String line : SFM.instance.getConfig().getStringList("JoinItems.BookItem.pages")){
	          // Each config line becomes one whole book page, and "{newline}" inside it becomes a
	          // line break. For example, "&lRules{newline}No teaming" becomes the single page
	          // "§lRules\nNo teaming" with two lines.
	          bcl.add(line.replace("&", "§").replace("{newline}", "\n"));
	        }
	        //Codigo para dar el item de salir (es una puerta)
	        ItemStack leave = new ItemStack(Material.IRON_DOOR, 1);
	        ItemMeta leave2 = leave.getItemMeta();
	        
	        leave2.setLore(lore);
	        // getString returns null when the key is absent, and calling replace on null throws.
	        // The name keys for the leave, kit selector and book items must therefore all exist in
	        // the config.
	        leave2.setDisplayName(SFM.instance.getConfig().getString("JoinItems.LeaveItem.name").replace("&", "§"));
	        
	        leave.setItemMeta(leave2);
	        
	        // setItem overwrites whatever sits in slot 8, unlike addItem, which looks for free
	        // space. updateInventory then sends the changed contents to the client.
	        p.getInventory().setItem(8, leave);
	        p.updateInventory();
	        //Codigo para dar el item de Kit Selector (es un papel)
	        ItemStack kitselect = new ItemStack(Material.PAPER, 1);
	        ItemMeta kitselect2 = kitselect.getItemMeta();
	        
	        kitselect2.setLore(lore2);
	        kitselect2.setDisplayName(SFM.instance.getConfig().getString("JoinItems.KitSelectorItem.name").replace("&", "§"));
	        
	        kitselect.setItemMeta(kitselect2);
	        
	        // Slot 0 holds the kit selector paper, overwriting any item already there.
	        p.getInventory().setItem(0, kitselect);
	        p.updateInventory();
	        //Codigo para dar un item de Book (sirve para decir info util al jugador)
	        ItemStack bc = new ItemStack(Material.WRITTEN_BOOK, 1);
	        // The cast succeeds because the meta of a WRITTEN_BOOK stack is a BookMeta. That is
	        // what gives access to setPages for the configured pages.
	        BookMeta bc2 = (BookMeta) bc.getItemMeta();
	        
	        bc2.setLore(bcllore);
	        bc2.setPages(bcl);
	        bc2.setDisplayName(SFM.instance.getConfig().getString("JoinItems.BookItem.name").replace("&", "§"));
	        
	        bc.setItemMeta(bc2);
	        
	        // Slot 4 receives the info book, between the kit selector in slot 0 and the leave door
	        // in slot 8.
	        p.getInventory().setItem(4, bc);
	        p.updateInventory();
	        
	        p.teleport(tp);
	   }
	   // In-game branch: the respawn goes to the GameLevel point instead of the lobby. The shop
	   // item and kit items are then rebuilt from config on every respawn.
	   if(Bukkit.hasWhitelist() == true){
		   int X = SFM.instance.getConfig().getInt("Locations.GameLevel.x");
		   int Y = SFM.instance.getConfig().getInt("Locations.GameLevel.y");
		   int Z = SFM.instance.getConfig().getInt("Locations.GameLevel.z");
		   World world = SFM.instance.getServer().getWorld(SFM.instance.getConfig().getString("Locations.GameLevel.world"));
		   Location tp = new Location (world,X,Y,Z);
		   // Sets the respawn to the GameLevel point, built from int coordinates the same way as
		   // the lobby point. This world name must also resolve to a loaded world.
		   re.setRespawnLocation(tp);
		   // Consumes the extra life bought in the shop. Because the name is removed on respawn,
		   // one extra life covers one death. While the name was present, jugadordeath kept the
		   // inventory and skipped the kick.
		   if(Shop.ExtraLive.contains(p.getName())){
			   Shop.ExtraLive.remove(p.getName());
		   }
		   ArrayList<String> shop = new ArrayList<String>();
		   for(String line : SFM.instance.getConfig().getStringList("JoinItems.ShopItem.lore")){
	          shop.add(line.replace("&", "§"));
	       }
		   // Sends the configured message with '&' codes converted and "<3" turned into a heart
		   // symbol. For example, "&aYou live again <3" becomes "§aYou live again ♥".
		   p.sendMessage(SFM.instance.getConfig().getString("Messages.NormalMessages.YouHaveGotNewChanceOfLiving").replace("&", "§").replace("<3", "♥"));
		   p.teleport(tp);
		   p.teleport(tp);
		   p.teleport(tp);
		   p.teleport(tp);
		   p.teleport(tp);
		   
		   Player re2 = p;
		   
		   // The emerald shop item is set into slot 0 before any kit item is added. Slot 0 is then
		   // occupied, so the addItem calls below place kit items in other free slots.
		   ItemStack shop2 = new ItemStack(Material.EMERALD, 1);
	        ItemMeta shop3 = shop2.getItemMeta();
	        
	        shop3.setLore(shop);
	        shop3.setDisplayName(SFM.instance.getConfig().getString("JoinItems.ShopItem.name").replace("&", "§"));
	        
	        shop2.setItemMeta(shop3);

	        re2.getInventory().setItem(0, shop2);
	        re2.updateInventory();
	        // Fallback for a player in none of the six kit lists: they receive the Default kit.
	        // The six kit checks after this block are independent ifs, not an else chain. A player
	        // held in more than one list therefore receives each matching kit in turn.
	        if(!(StartCountdown.kitDefault.contains(re2)) && !(StartCountdown.kitSoldier.contains(re2)) && !(StartCountdown.kitSargent.contains(re2)) && !(StartCountdown.kitWizard.contains(re2)) && !(StartCountdown.kitMPK5.contains(re2)) && !(StartCountdown.kitCrossBow.contains(re2))){
		        
		        // The Default weapon is a wooden hoe named from Classes-Kits.Default.Pistol.name.
		        // Its ammunition is the seeds stack added next.
		        ItemStack item13 = new ItemStack(Material.WOOD_HOE, 1);
		        ItemMeta item14 = item13.getItemMeta();
		        
		        item14.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Default.Pistol.name").replace("&", "§"));
		        
		        item13.setItemMeta(item14);
		        
		        re2.getInventory().addItem(item13);
		        re2.updateInventory();
		        
		        // The seeds stack's size is the configured Pistol.bullets count, used as read with
		        // no range check.
		        ItemStack item314 = new ItemStack(Material.SEEDS, SFM.instance.getConfig().getInt("Classes-Kits.Default.Pistol.bullets"));
		        
		        re2.getInventory().addItem(item314);
		        re2.updateInventory();
		        
		        // Grenades are snowballs. Their count comes from Grenades.howmany and their
		        // display name from Grenades.name.
		        ItemStack grenades1 = new ItemStack(Material.SNOW_BALL, SFM.instance.getConfig().getInt("Classes-Kits.Default.Grenades.howmany"));
		        ItemMeta grenades2 = grenades1.getItemMeta();
		        
		        grenades2.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Default.Grenades.name").replace("&", "§"));
		        
		        grenades1.setItemMeta(grenades2);
		        
		        re2.getInventory().addItem(grenades1);
		        re2.updateInventory();
		        
		        // Each of the nine slots reads an item id, a quantity and a name. The name's
		        // replace runs before the zero check, so even a skipped slot needs its name key.
		        // For example, itemid 0 adds nothing, while a non-zero id with itemquantity 3 adds
		        // a stack of three items carrying the slot's name.
		        int itemid = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemid");
		        int itemqty = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemquantity");
		        String itemname = SFM.instance.getConfig().getString("Classes-Kits.Default.slot1.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemid") != 0){
		        		// Material.getMaterial(int) looks the material up by its numeric id, so
		        		// the config stores ids rather than material names. It returns null for an
		        		// id that matches no Material.
		        		ItemStack classitem1 = new ItemStack(Material.getMaterial(itemid), itemqty);

				        ItemMeta classitem2 = classitem1.getItemMeta();
				        
				        classitem2.setDisplayName(itemname);
				        
				        classitem1.setItemMeta(classitem2);
				        
				        // addItem fills matching or empty slots. Any part it cannot fit is
				        // returned, and that return value is not used here, so the part is lost.
				        re2.getInventory().addItem(classitem1);
				        re2.updateInventory();
				        
		        	}
		        }
		        
		        // Slot 2 follows slot 1's pattern under its own keys. Slots 3 to 9 below do the
		        // same, each adding its stack after the ones before it, so the configured slot
		        // number sets the order of adding, not the inventory index.
		        int itemid2 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemid");
		        int itemqty2 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemquantity");
		        String itemname2 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot2.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemid") != 0){
		        		ItemStack classitem3 = new ItemStack(Material.getMaterial(itemid2), itemqty2);

				        ItemMeta classitem4 = classitem3.getItemMeta();
				        
				        classitem4.setDisplayName(itemname2);
				        
				        classitem3.setItemMeta(classitem4);
				        
				        re2.getInventory().addItem(classitem3);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid3 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemid");
		        int itemqty3 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemquantity");
		        String itemname3 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot3.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemid") != 0){
		        		ItemStack classitem5 = new ItemStack(Material.getMaterial(itemid3), itemqty3);

				        ItemMeta classitem6 = classitem5.getItemMeta();
				        
				        classitem6.setDisplayName(itemname3);
				        
				        classitem5.setItemMeta(classitem6);
				        
				        re2.getInventory().addItem(classitem5);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid4 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemid");
		        int itemqty4 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemquantity");
		        String itemname4 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot4.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemid") != 0){
		        		ItemStack classitem7 = new ItemStack(Material.getMaterial(itemid4), itemqty4);

				        ItemMeta classitem8 = classitem7.getItemMeta();
				        
				        classitem8.setDisplayName(itemname4);
				        
				        classitem7.setItemMeta(classitem8);
				        
				        re2.getInventory().addItem(classitem7);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid5 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemid");
		        int itemqty5 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemquantity");
		        String itemname5 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot5.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemid") != 0){
		        		ItemStack classitem9 = new ItemStack(Material.getMaterial(itemid5), itemqty5);

				        ItemMeta classitem10 = classitem9.getItemMeta();
				        
				        classitem10.setDisplayName(itemname5);
				        
				        classitem9.setItemMeta(classitem10);
				        
				        re2.getInventory().addItem(classitem9);
				        re2.updateInventory();
		        	}
		        }
		        
		        // Slot 6 of the fallback Default kit. As with the other slots, its quantity is
		        // used as read from config.
		        int itemid6 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemid");
		        int itemqty6 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemquantity");
		        String itemname6 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot6.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemid") != 0){
		        		ItemStack classitem11 = new ItemStack(Material.getMaterial(itemid6), itemqty6);

				        ItemMeta classitem12 = classitem11.getItemMeta();
				        
				        classitem12.setDisplayName(itemname6);
				        
				        classitem11.setItemMeta(classitem12);
				        
				        re2.getInventory().addItem(classitem11);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid7 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemid");
		        int itemqty7 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemquantity");
		        String itemname7 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot7.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemid") != 0){
		        		ItemStack classitem13 = new ItemStack(Material.getMaterial(itemid7), itemqty7);

				        ItemMeta classitem14 = classitem13.getItemMeta();
				        
				        classitem14.setDisplayName(itemname7);
				        
				        classitem13.setItemMeta(classitem14);
				        
				        re2.getInventory().addItem(classitem13);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid8 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemid");
		        int itemqty8 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemquantity");
		        String itemname8 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot8.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemid") != 0){
		        		ItemStack classitem15 = new ItemStack(Material.getMaterial(itemid8), itemqty8);

				        ItemMeta classitem16 = classitem15.getItemMeta();
				        
				        classitem16.setDisplayName(itemname8);
				        
				        classitem15.setItemMeta(classitem16);
				        
				        re2.getInventory().addItem(classitem15);
				        re2.updateInventory();
		        	}	
		        }
		        
		        int itemid9 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemid");
		        int itemqty9 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemquantity");
		        String itemname9 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot9.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemid") != 0){
		        		ItemStack classitem17 = new ItemStack(Material.getMaterial(itemid9), itemqty9);

				        ItemMeta classitem18 = classitem17.getItemMeta();
				        
				        classitem18.setDisplayName(itemname9);
				        
				        classitem17.setItemMeta(classitem18);
				        
				        re2.getInventory().addItem(classitem17);
				        re2.updateInventory();
				        PlayerInventory inv5 = re2.getInventory();
		        	}
		        }
		        // Armor ids are read for all four pieces. Unlike the nine slots, they get no zero
		        // check, so each id is looked up and equipped as it stands.
		        int idhelmet = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.helmetid");
				int idchest = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.chestplateid");
				int idlegs = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.leggingsid");
				int idboots = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.bootsid");
				
				PlayerInventory inv = re2.getInventory();
				
				ItemStack helmet = new ItemStack(Material.getMaterial(idhelmet));
				ItemMeta helmet2 = helmet.getItemMeta();
				helmet.setItemMeta(helmet2);
	   	   		// setHelmet replaces whatever helmet is worn, and the chestplate, leggings and
	   	   		// boots below are replaced the same way. Armor from before the death is therefore
	   	   		// overwritten, not added to.
	   	   		inv.setHelmet(helmet);
	   		
	   	   		ItemStack chest = new ItemStack(Material.getMaterial(idchest));
	   	   		ItemMeta chest2 = chest.getItemMeta();
	   	   		chest.setItemMeta(chest2);
	   	   		inv.setChestplate(chest);
	   		
	   	   		ItemStack legs = new ItemStack(Material.getMaterial(idlegs));
	   	   		ItemMeta legs2 = legs.getItemMeta();
	   	   		legs.setItemMeta(legs2);
	   	   		inv.setLeggings(legs);
	   	   		
	   	   		ItemStack boots = new ItemStack(Material.getMaterial(idboots));
	   	   		ItemMeta boots2 = boots.getItemMeta();
	   	   		boots.setItemMeta(boots2);
	   	   		inv.setBoots(boots);
	   	   		
	   	   		
		    }
		    // Wizard kit: a stick named from MagicStick.name as the weapon, with seeds as
		    // ammunition. It then follows the same grenade, nine-slot and armor steps as the
		    // Default kit, under Classes-Kits.Wizard keys.
		    if(StartCountdown.kitWizard.contains(re2)){
		    	ItemStack item13 = new ItemStack(Material.STICK, 1);
		        ItemMeta item14 = item13.getItemMeta();
		        
		        item14.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Wizard.MagicStick.name").replace("&", "§"));
		        
		        item13.setItemMeta(item14);
		        
		        re2.getInventory().addItem(item13);
		        re2.updateInventory();
		        
		        // The Wizard ammunition uses the same SEEDS material as the Default pistol. Only
		        // the count key differs: MagicStick.bullets.
		        ItemStack item314 = new ItemStack(Material.SEEDS, SFM.instance.getConfig().getInt("Classes-Kits.Wizard.MagicStick.bullets"));
		        
		        re2.getInventory().addItem(item314);
		        re2.updateInventory();
		        
		        ItemStack grenades1 = new ItemStack(Material.SNOW_BALL, SFM.instance.getConfig().getInt("Classes-Kits.Wizard.Grenades.howmany"));
		        ItemMeta grenades2 = grenades1.getItemMeta();
		        
		        grenades2.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Wizard.Grenades.name").replace("&", "§"));
		        
		        grenades1.setItemMeta(grenades2);
		        
		        re2.getInventory().addItem(grenades1);
		        re2.updateInventory();
		        
		        // The Wizard kit's nine slots follow the read-then-check pattern. An itemid of 0
		        // skips a slot, but its name key is still read and must exist.
		        int itemid = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot1.itemid");
		        int itemqty = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot1.itemquantity");
		        String itemname = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot1.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot1.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot1.itemid") != 0){
		        		ItemStack classitem1 = new ItemStack(Material.getMaterial(itemid), itemqty);

				        ItemMeta classitem2 = classitem1.getItemMeta();
				        
				        classitem2.setDisplayName(itemname);
				        
				        classitem1.setItemMeta(classitem2);
				        
				        re2.getInventory().addItem(classitem1);
				        re2.updateInventory();
				        
		        	}
		        }
		        
		        int itemid2 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot2.itemid");
		        int itemqty2 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot2.itemquantity");
		        String itemname2 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot2.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot2.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot2.itemid") != 0){
		        		ItemStack classitem3 = new ItemStack(Material.getMaterial(itemid2), itemqty2);

				        ItemMeta classitem4 = classitem3.getItemMeta();
				        
				        classitem4.setDisplayName(itemname2);
				        
				        classitem3.setItemMeta(classitem4);
				        
				        re2.getInventory().addItem(classitem3);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid3 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot3.itemid");
		        int itemqty3 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot3.itemquantity");
		        String itemname3 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot3.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot3.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot3.itemid") != 0){
		        		ItemStack classitem5 = new ItemStack(Material.getMaterial(itemid3), itemqty3);

				        ItemMeta classitem6 = classitem5.getItemMeta();
				        
				        classitem6.setDisplayName(itemname3);
				        
				        classitem5.setItemMeta(classitem6);
				        
				        re2.getInventory().addItem(classitem5);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid4 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot4.itemid");
		        int itemqty4 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot4.itemquantity");
		        String itemname4 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot4.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot4.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot4.itemid") != 0){
		        		ItemStack classitem7 = new ItemStack(Material.getMaterial(itemid4), itemqty4);

				        ItemMeta classitem8 = classitem7.getItemMeta();
				        
				        classitem8.setDisplayName(itemname4);
				        
				        classitem7.setItemMeta(classitem8);
				        
				        re2.getInventory().addItem(classitem7);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid5 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot5.itemid");
		        int itemqty5 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot5.itemquantity");
		        String itemname5 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot5.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot5.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot5.itemid") != 0){
		        		ItemStack classitem9 = new ItemStack(Material.getMaterial(itemid5), itemqty5);

				        ItemMeta classitem10 = classitem9.getItemMeta();
				        
				        classitem10.setDisplayName(itemname5);
				        
				        classitem9.setItemMeta(classitem10);
				        
				        re2.getInventory().addItem(classitem9);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid6 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot6.itemid");
		        int itemqty6 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot6.itemquantity");
		        String itemname6 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot6.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot6.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot6.itemid") != 0){
		        		ItemStack classitem11 = new ItemStack(Material.getMaterial(itemid6), itemqty6);

				        ItemMeta classitem12 = classitem11.getItemMeta();
				        
				        classitem12.setDisplayName(itemname6);
				        
				        classitem11.setItemMeta(classitem12);
				        
				        re2.getInventory().addItem(classitem11);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid7 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot7.itemid");
		        int itemqty7 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot7.itemquantity");
		        String itemname7 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot7.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot7.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot7.itemid") != 0){
		        		ItemStack classitem13 = new ItemStack(Material.getMaterial(itemid7), itemqty7);

				        ItemMeta classitem14 = classitem13.getItemMeta();
				        
				        classitem14.setDisplayName(itemname7);
				        
				        classitem13.setItemMeta(classitem14);
				        
				        re2.getInventory().addItem(classitem13);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid8 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot8.itemid");
		        int itemqty8 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot8.itemquantity");
		        String itemname8 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot8.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot8.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot8.itemid") != 0){
		        		ItemStack classitem15 = new ItemStack(Material.getMaterial(itemid8), itemqty8);

				        ItemMeta classitem16 = classitem15.getItemMeta();
				        
				        classitem16.setDisplayName(itemname8);
				        
				        classitem15.setItemMeta(classitem16);
				        
				        re2.getInventory().addItem(classitem15);
				        re2.updateInventory();
		        	}	
		        }
		        
		        int itemid9 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot9.itemid");
		        int itemqty9 = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot9.itemquantity");
		        String itemname9 = SFM.instance.getConfig().getString("Classes-Kits.Wizard.slot9.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot9.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Wizard.slot9.itemid") != 0){
		        		ItemStack classitem17 = new ItemStack(Material.getMaterial(itemid9), itemqty9);

				        ItemMeta classitem18 = classitem17.getItemMeta();
				        
				        classitem18.setDisplayName(itemname9);
				        
				        classitem17.setItemMeta(classitem18);
				        
				        re2.getInventory().addItem(classitem17);
				        re2.updateInventory();
				        PlayerInventory inv5 = re2.getInventory();
		        	}
		        }
		        // Wizard armor comes from Classes-Kits.Wizard.armorcontents. As in the Default
		        // block, the four pieces are equipped by id with no zero check.
		        int idhelmet = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.armorcontents.helmetid");
				int idchest = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.armorcontents.chestplateid");
				int idlegs = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.armorcontents.leggingsid");
				int idboots = SFM.instance.getConfig().getInt("Classes-Kits.Wizard.armorcontents.bootsid");
				
				PlayerInventory inv = re2.getInventory();
				
				ItemStack helmet = new ItemStack(Material.getMaterial(idhelmet));
				ItemMeta helmet2 = helmet.getItemMeta();
				helmet.setItemMeta(helmet2);
	   	   		inv.setHelmet(helmet);
	   		
	   	   		ItemStack chest = new ItemStack(Material.getMaterial(idchest));
	   	   		ItemMeta chest2 = chest.getItemMeta();
	   	   		chest.setItemMeta(chest2);
	   	   		inv.setChestplate(chest);
	   		
	   	   		ItemStack legs = new ItemStack(Material.getMaterial(idlegs));
	   	   		ItemMeta legs2 = legs.getItemMeta();
	   	   		legs.setItemMeta(legs2);
	   	   		inv.setLeggings(legs);
	   	   		
	   	   		ItemStack boots = new ItemStack(Material.getMaterial(idboots));
	   	   		ItemMeta boots2 = boots.getItemMeta();
	   	   		boots.setItemMeta(boots2);
	   	   		inv.setBoots(boots);
	   	   		
		    }
		    // MPK5 kit: a blaze rod named from MPK5.MPK5.name, with a redstone stack sized by
		    // MPK5.MPK5.bullets as ammunition. Grenades, slots and armor then follow the shared
		    // pattern under Classes-Kits.MPK5.
		    if(StartCountdown.kitMPK5.contains(re2)){
		    	ItemStack item13 = new ItemStack(Material.BLAZE_ROD, 1);
		        ItemMeta item14 = item13.getItemMeta();
		        
		        item14.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.MPK5.MPK5.name").replace("&", "§"));
		        
		        item13.setItemMeta(item14);
		        
		        re2.getInventory().addItem(item13);
		        re2.updateInventory();
		        
		        ItemStack item314 = new ItemStack(Material.REDSTONE, SFM.instance.getConfig().getInt("Classes-Kits.MPK5.MPK5.bullets"));
		        
		        re2.getInventory().addItem(item314);
		        re2.updateInventory();
		        
		        ItemStack grenades1 = new ItemStack(Material.SNOW_BALL, SFM.instance.getConfig().getInt("Classes-Kits.MPK5.Grenades.howmany"));
		        ItemMeta grenades2 = grenades1.getItemMeta();
		        
		        grenades2.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.MPK5.Grenades.name").replace("&", "§"));
		        
		        grenades1.setItemMeta(grenades2);
		        
		        re2.getInventory().addItem(grenades1);
		        re2.updateInventory();
		        
		        // MPK5 slots 1 to 9 read the same three keys per slot as the other kits and skip
		        // any slot whose itemid is 0.
		        int itemid = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot1.itemid");
		        int itemqty = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot1.itemquantity");
		        String itemname = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot1.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot1.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot1.itemid") != 0){
		        		ItemStack classitem1 = new ItemStack(Material.getMaterial(itemid), itemqty);

				        ItemMeta classitem2 = classitem1.getItemMeta();
				        
				        classitem2.setDisplayName(itemname);
				        
				        classitem1.setItemMeta(classitem2);
				        
				        re2.getInventory().addItem(classitem1);
				        re2.updateInventory();
				        
		        	}
		        }
		        
		        int itemid2 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot2.itemid");
		        int itemqty2 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot2.itemquantity");
		        String itemname2 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot2.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot2.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot2.itemid") != 0){
		        		ItemStack classitem3 = new ItemStack(Material.getMaterial(itemid2), itemqty2);

				        ItemMeta classitem4 = classitem3.getItemMeta();
				        
				        classitem4.setDisplayName(itemname2);
				        
				        classitem3.setItemMeta(classitem4);
				        
				        re2.getInventory().addItem(classitem3);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid3 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot3.itemid");
		        int itemqty3 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot3.itemquantity");
		        String itemname3 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot3.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot3.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot3.itemid") != 0){
		        		ItemStack classitem5 = new ItemStack(Material.getMaterial(itemid3), itemqty3);

				        ItemMeta classitem6 = classitem5.getItemMeta();
				        
				        classitem6.setDisplayName(itemname3);
				        
				        classitem5.setItemMeta(classitem6);
				        
				        re2.getInventory().addItem(classitem5);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid4 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot4.itemid");
		        int itemqty4 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot4.itemquantity");
		        String itemname4 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot4.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot4.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot4.itemid") != 0){
		        		ItemStack classitem7 = new ItemStack(Material.getMaterial(itemid4), itemqty4);

				        ItemMeta classitem8 = classitem7.getItemMeta();
				        
				        classitem8.setDisplayName(itemname4);
				        
				        classitem7.setItemMeta(classitem8);
				        
				        re2.getInventory().addItem(classitem7);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid5 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot5.itemid");
		        int itemqty5 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot5.itemquantity");
		        String itemname5 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot5.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot5.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot5.itemid") != 0){
		        		ItemStack classitem9 = new ItemStack(Material.getMaterial(itemid5), itemqty5);

				        ItemMeta classitem10 = classitem9.getItemMeta();
				        
				        classitem10.setDisplayName(itemname5);
				        
				        classitem9.setItemMeta(classitem10);
				        
				        re2.getInventory().addItem(classitem9);
				        re2.updateInventory();
		        	}
		        }
		        
		        // Slot 6 of the MPK5 kit.
		        int itemid6 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot6.itemid");
		        int itemqty6 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot6.itemquantity");
		        String itemname6 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot6.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot6.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot6.itemid") != 0){
		        		ItemStack classitem11 = new ItemStack(Material.getMaterial(itemid6), itemqty6);

				        ItemMeta classitem12 = classitem11.getItemMeta();
				        
				        classitem12.setDisplayName(itemname6);
				        
				        classitem11.setItemMeta(classitem12);
				        
				        re2.getInventory().addItem(classitem11);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid7 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot7.itemid");
		        int itemqty7 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot7.itemquantity");
		        String itemname7 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot7.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot7.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot7.itemid") != 0){
		        		ItemStack classitem13 = new ItemStack(Material.getMaterial(itemid7), itemqty7);

				        ItemMeta classitem14 = classitem13.getItemMeta();
				        
				        classitem14.setDisplayName(itemname7);
				        
				        classitem13.setItemMeta(classitem14);
				        
				        re2.getInventory().addItem(classitem13);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid8 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot8.itemid");
		        int itemqty8 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot8.itemquantity");
		        String itemname8 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot8.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot8.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot8.itemid") != 0){
		        		ItemStack classitem15 = new ItemStack(Material.getMaterial(itemid8), itemqty8);

				        ItemMeta classitem16 = classitem15.getItemMeta();
				        
				        classitem16.setDisplayName(itemname8);
				        
				        classitem15.setItemMeta(classitem16);
				        
				        re2.getInventory().addItem(classitem15);
				        re2.updateInventory();
		        	}	
		        }
		        
		        int itemid9 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot9.itemid");
		        int itemqty9 = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot9.itemquantity");
		        String itemname9 = SFM.instance.getConfig().getString("Classes-Kits.MPK5.slot9.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot9.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.MPK5.slot9.itemid") != 0){
		        		ItemStack classitem17 = new ItemStack(Material.getMaterial(itemid9), itemqty9);

				        ItemMeta classitem18 = classitem17.getItemMeta();
				        
				        classitem18.setDisplayName(itemname9);
				        
				        classitem17.setItemMeta(classitem18);
				        
				        re2.getInventory().addItem(classitem17);
				        re2.updateInventory();
				        PlayerInventory inv5 = re2.getInventory();
		        	}
		        }
		        // MPK5 armor replaces all four worn pieces with the configured ids.
		        int idhelmet = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.armorcontents.helmetid");
				int idchest = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.armorcontents.chestplateid");
				int idlegs = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.armorcontents.leggingsid");
				int idboots = SFM.instance.getConfig().getInt("Classes-Kits.MPK5.armorcontents.bootsid");
				
				PlayerInventory inv = re2.getInventory();
				
				ItemStack helmet = new ItemStack(Material.getMaterial(idhelmet));
				ItemMeta helmet2 = helmet.getItemMeta();
				helmet.setItemMeta(helmet2);
	   	   		inv.setHelmet(helmet);
	   		
	   	   		ItemStack chest = new ItemStack(Material.getMaterial(idchest));
	   	   		ItemMeta chest2 = chest.getItemMeta();
	   	   		chest.setItemMeta(chest2);
	   	   		inv.setChestplate(chest);
	   		
	   	   		ItemStack legs = new ItemStack(Material.getMaterial(idlegs));
	   	   		ItemMeta legs2 = legs.getItemMeta();
	   	   		legs.setItemMeta(legs2);
	   	   		inv.setLeggings(legs);
	   	   		
	   	   		ItemStack boots = new ItemStack(Material.getMaterial(idboots));
	   	   		ItemMeta boots2 = boots.getItemMeta();
	   	   		boots.setItemMeta(boots2);
	   	   		inv.setBoots(boots);
	   	   		
	   	   		
		    }
		    // Players listed in kitDefault get the same Default items as the fallback block above.
		    // Both read the same Classes-Kits.Default keys, so a config change affects both.
		    if(StartCountdown.kitDefault.contains(re2)){
		    	ItemStack item13 = new ItemStack(Material.WOOD_HOE, 1);
		        ItemMeta item14 = item13.getItemMeta();
		        
		        item14.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Default.Pistol.name").replace("&", "§"));
		        
		        item13.setItemMeta(item14);
		        
		        re2.getInventory().addItem(item13);
		        re2.updateInventory();
		        
		        ItemStack item314 = new ItemStack(Material.SEEDS, SFM.instance.getConfig().getInt("Classes-Kits.Default.Pistol.bullets"));
		        
		        re2.getInventory().addItem(item314);
		        re2.updateInventory();
		        
		        ItemStack grenades1 = new ItemStack(Material.SNOW_BALL, SFM.instance.getConfig().getInt("Classes-Kits.Default.Grenades.howmany"));
		        ItemMeta grenades2 = grenades1.getItemMeta();
		        
		        grenades2.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Default.Grenades.name").replace("&", "§"));
		        
		        grenades1.setItemMeta(grenades2);
		        
		        re2.getInventory().addItem(grenades1);
		        re2.updateInventory();
		        
		        // The Default kit's slot loop, written out once per slot. A zero itemid skips the
		        // slot, and the name key is still required.
		        int itemid = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemid");
		        int itemqty = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemquantity");
		        String itemname = SFM.instance.getConfig().getString("Classes-Kits.Default.slot1.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot1.itemid") != 0){
		        		ItemStack classitem1 = new ItemStack(Material.getMaterial(itemid), itemqty);

				        ItemMeta classitem2 = classitem1.getItemMeta();
				        
				        classitem2.setDisplayName(itemname);
				        
				        classitem1.setItemMeta(classitem2);
				        
				        re2.getInventory().addItem(classitem1);
				        re2.updateInventory();
				        
		        	}
		        }
		        
		        int itemid2 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemid");
		        int itemqty2 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemquantity");
		        String itemname2 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot2.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot2.itemid") != 0){
		        		ItemStack classitem3 = new ItemStack(Material.getMaterial(itemid2), itemqty2);

				        ItemMeta classitem4 = classitem3.getItemMeta();
				        
				        classitem4.setDisplayName(itemname2);
				        
				        classitem3.setItemMeta(classitem4);
				        
				        re2.getInventory().addItem(classitem3);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid3 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemid");
		        int itemqty3 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemquantity");
		        String itemname3 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot3.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot3.itemid") != 0){
		        		ItemStack classitem5 = new ItemStack(Material.getMaterial(itemid3), itemqty3);

				        ItemMeta classitem6 = classitem5.getItemMeta();
				        
				        classitem6.setDisplayName(itemname3);
				        
				        classitem5.setItemMeta(classitem6);
				        
				        re2.getInventory().addItem(classitem5);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid4 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemid");
		        int itemqty4 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemquantity");
		        String itemname4 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot4.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot4.itemid") != 0){
		        		ItemStack classitem7 = new ItemStack(Material.getMaterial(itemid4), itemqty4);

				        ItemMeta classitem8 = classitem7.getItemMeta();
				        
				        classitem8.setDisplayName(itemname4);
				        
				        classitem7.setItemMeta(classitem8);
				        
				        re2.getInventory().addItem(classitem7);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid5 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemid");
		        int itemqty5 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemquantity");
		        String itemname5 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot5.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot5.itemid") != 0){
		        		ItemStack classitem9 = new ItemStack(Material.getMaterial(itemid5), itemqty5);

				        ItemMeta classitem10 = classitem9.getItemMeta();
				        
				        classitem10.setDisplayName(itemname5);
				        
				        classitem9.setItemMeta(classitem10);
				        
				        re2.getInventory().addItem(classitem9);
				        re2.updateInventory();
		        	}
		        }
		        
		        // Slot 6 of the kitDefault block.
		        int itemid6 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemid");
		        int itemqty6 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemquantity");
		        String itemname6 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot6.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot6.itemid") != 0){
		        		ItemStack classitem11 = new ItemStack(Material.getMaterial(itemid6), itemqty6);

				        ItemMeta classitem12 = classitem11.getItemMeta();
				        
				        classitem12.setDisplayName(itemname6);
				        
				        classitem11.setItemMeta(classitem12);
				        
				        re2.getInventory().addItem(classitem11);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid7 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemid");
		        int itemqty7 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemquantity");
		        String itemname7 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot7.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot7.itemid") != 0){
		        		ItemStack classitem13 = new ItemStack(Material.getMaterial(itemid7), itemqty7);

				        ItemMeta classitem14 = classitem13.getItemMeta();
				        
				        classitem14.setDisplayName(itemname7);
				        
				        classitem13.setItemMeta(classitem14);
				        
				        re2.getInventory().addItem(classitem13);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid8 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemid");
		        int itemqty8 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemquantity");
		        String itemname8 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot8.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot8.itemid") != 0){
		        		ItemStack classitem15 = new ItemStack(Material.getMaterial(itemid8), itemqty8);

				        ItemMeta classitem16 = classitem15.getItemMeta();
				        
				        classitem16.setDisplayName(itemname8);
				        
				        classitem15.setItemMeta(classitem16);
				        
				        re2.getInventory().addItem(classitem15);
				        re2.updateInventory();
		        	}	
		        }
		        
		        int itemid9 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemid");
		        int itemqty9 = SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemquantity");
		        String itemname9 = SFM.instance.getConfig().getString("Classes-Kits.Default.slot9.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Default.slot9.itemid") != 0){
		        		ItemStack classitem17 = new ItemStack(Material.getMaterial(itemid9), itemqty9);

				        ItemMeta classitem18 = classitem17.getItemMeta();
				        
				        classitem18.setDisplayName(itemname9);
				        
				        classitem17.setItemMeta(classitem18);
				        
				        re2.getInventory().addItem(classitem17);
				        re2.updateInventory();
				        PlayerInventory inv5 = re2.getInventory();
		        	}
		        }
		        // Default armor for listed kitDefault players, read from the same armorcontents
		        // keys as the fallback.
		        int idhelmet = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.helmetid");
				int idchest = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.chestplateid");
				int idlegs = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.leggingsid");
				int idboots = SFM.instance.getConfig().getInt("Classes-Kits.Default.armorcontents.bootsid");
				
				PlayerInventory inv = re2.getInventory();
				
				ItemStack helmet = new ItemStack(Material.getMaterial(idhelmet));
				ItemMeta helmet2 = helmet.getItemMeta();
				helmet.setItemMeta(helmet2);
	   	   		inv.setHelmet(helmet);
	   		
	   	   		ItemStack chest = new ItemStack(Material.getMaterial(idchest));
	   	   		ItemMeta chest2 = chest.getItemMeta();
	   	   		chest.setItemMeta(chest2);
	   	   		inv.setChestplate(chest);
	   		
	   	   		ItemStack legs = new ItemStack(Material.getMaterial(idlegs));
	   	   		ItemMeta legs2 = legs.getItemMeta();
	   	   		legs.setItemMeta(legs2);
	   	   		inv.setLeggings(legs);
	   	   		
	   	   		ItemStack boots = new ItemStack(Material.getMaterial(idboots));
	   	   		ItemMeta boots2 = boots.getItemMeta();
	   	   		boots.setItemMeta(boots2);
	   	   		inv.setBoots(boots);
	   	   		
	   	   		
		    }
		    // Soldier kit: an iron axe named from AutomaticGun.name, with arrows sized by
		    // AutomaticGun.bullets. Slots and armor then come from Classes-Kits.Soldier.
		    if(StartCountdown.kitSoldier.contains(re2)){
		    	ItemStack item13 = new ItemStack(Material.IRON_AXE, 1);
		        ItemMeta item14 = item13.getItemMeta();
		        
		        item14.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Soldier.AutomaticGun.name").replace("&", "§"));
		        
		        item13.setItemMeta(item14);
		        
		        re2.getInventory().addItem(item13);
		        re2.updateInventory();
		        
		        ItemStack item314 = new ItemStack(Material.ARROW, SFM.instance.getConfig().getInt("Classes-Kits.Soldier.AutomaticGun.bullets"));
		        
		        re2.getInventory().addItem(item314);
		        re2.updateInventory();
		        
		        ItemStack grenades1 = new ItemStack(Material.SNOW_BALL, SFM.instance.getConfig().getInt("Classes-Kits.Soldier.Grenades.howmany"));
		        ItemMeta grenades2 = grenades1.getItemMeta();
		        
		        grenades2.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Soldier.Grenades.name").replace("&", "§"));
		        
		        grenades1.setItemMeta(grenades2);
		        
		        re2.getInventory().addItem(grenades1);
		        re2.updateInventory();
		        
		        // Soldier slots 1 to 9 use the shared pattern. The id, quantity and name are read
		        // before the zero test.
		        int itemid = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot1.itemid");
		        int itemqty = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot1.itemquantity");
		        String itemname = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot1.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot1.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot1.itemid") != 0){
		        		ItemStack classitem1 = new ItemStack(Material.getMaterial(itemid), itemqty);

				        ItemMeta classitem2 = classitem1.getItemMeta();
				        
				        classitem2.setDisplayName(itemname);
				        
				        classitem1.setItemMeta(classitem2);
				        
				        re2.getInventory().addItem(classitem1);
				        re2.updateInventory();
				        
		        	}
		        }
		        
		        int itemid2 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot2.itemid");
		        int itemqty2 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot2.itemquantity");
		        String itemname2 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot2.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot2.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot2.itemid") != 0){
		        		ItemStack classitem3 = new ItemStack(Material.getMaterial(itemid2), itemqty2);

				        ItemMeta classitem4 = classitem3.getItemMeta();
				        
				        classitem4.setDisplayName(itemname2);
				        
				        classitem3.setItemMeta(classitem4);
				        
				        re2.getInventory().addItem(classitem3);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid3 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot3.itemid");
		        int itemqty3 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot3.itemquantity");
		        String itemname3 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot3.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot3.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot3.itemid") != 0){
		        		ItemStack classitem5 = new ItemStack(Material.getMaterial(itemid3), itemqty3);

				        ItemMeta classitem6 = classitem5.getItemMeta();
				        
				        classitem6.setDisplayName(itemname3);
				        
				        classitem5.setItemMeta(classitem6);
				        
				        re2.getInventory().addItem(classitem5);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid4 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot4.itemid");
		        int itemqty4 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot4.itemquantity");
		        String itemname4 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot4.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot4.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot4.itemid") != 0){
		        		ItemStack classitem7 = new ItemStack(Material.getMaterial(itemid4), itemqty4);

				        ItemMeta classitem8 = classitem7.getItemMeta();
				        
				        classitem8.setDisplayName(itemname4);
				        
				        classitem7.setItemMeta(classitem8);
				        
				        re2.getInventory().addItem(classitem7);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid5 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot5.itemid");
		        int itemqty5 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot5.itemquantity");
		        String itemname5 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot5.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot5.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot5.itemid") != 0){
		        		ItemStack classitem9 = new ItemStack(Material.getMaterial(itemid5), itemqty5);

				        ItemMeta classitem10 = classitem9.getItemMeta();
				        
				        classitem10.setDisplayName(itemname5);
				        
				        classitem9.setItemMeta(classitem10);
				        
				        re2.getInventory().addItem(classitem9);
				        re2.updateInventory();
		        	}
		        }
		        
		        // Slot 6 of the Soldier kit.
		        int itemid6 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot6.itemid");
		        int itemqty6 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot6.itemquantity");
		        String itemname6 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot6.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot6.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot6.itemid") != 0){
		        		ItemStack classitem11 = new ItemStack(Material.getMaterial(itemid6), itemqty6);

				        ItemMeta classitem12 = classitem11.getItemMeta();
				        
				        classitem12.setDisplayName(itemname6);
				        
				        classitem11.setItemMeta(classitem12);
				        
				        re2.getInventory().addItem(classitem11);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid7 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot7.itemid");
		        int itemqty7 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot7.itemquantity");
		        String itemname7 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot7.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot7.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot7.itemid") != 0){
		        		ItemStack classitem13 = new ItemStack(Material.getMaterial(itemid7), itemqty7);

				        ItemMeta classitem14 = classitem13.getItemMeta();
				        
				        classitem14.setDisplayName(itemname7);
				        
				        classitem13.setItemMeta(classitem14);
				        
				        re2.getInventory().addItem(classitem13);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid8 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot8.itemid");
		        int itemqty8 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot8.itemquantity");
		        String itemname8 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot8.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot8.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot8.itemid") != 0){
		        		ItemStack classitem15 = new ItemStack(Material.getMaterial(itemid8), itemqty8);

				        ItemMeta classitem16 = classitem15.getItemMeta();
				        
				        classitem16.setDisplayName(itemname8);
				        
				        classitem15.setItemMeta(classitem16);
				        
				        re2.getInventory().addItem(classitem15);
				        re2.updateInventory();
		        	}	
		        }
		        
		        int itemid9 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot9.itemid");
		        int itemqty9 = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot9.itemquantity");
		        String itemname9 = SFM.instance.getConfig().getString("Classes-Kits.Soldier.slot9.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot9.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Soldier.slot9.itemid") != 0){
		        		ItemStack classitem17 = new ItemStack(Material.getMaterial(itemid9), itemqty9);

				        ItemMeta classitem18 = classitem17.getItemMeta();
				        
				        classitem18.setDisplayName(itemname9);
				        
				        classitem17.setItemMeta(classitem18);
				        
				        re2.getInventory().addItem(classitem17);
				        re2.updateInventory();
				        PlayerInventory inv5 = re2.getInventory();
		        	}
		        }
		        // Soldier armor is equipped from Classes-Kits.Soldier.armorcontents, replacing the
		        // worn pieces.
		        int idhelmet = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.armorcontents.helmetid");
				int idchest = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.armorcontents.chestplateid");
				int idlegs = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.armorcontents.leggingsid");
				int idboots = SFM.instance.getConfig().getInt("Classes-Kits.Soldier.armorcontents.bootsid");
				
				PlayerInventory inv = re2.getInventory();
				
				ItemStack helmet = new ItemStack(Material.getMaterial(idhelmet));
				ItemMeta helmet2 = helmet.getItemMeta();
				helmet.setItemMeta(helmet2);
	   	   		inv.setHelmet(helmet);
	   		
	   	   		ItemStack chest = new ItemStack(Material.getMaterial(idchest));
	   	   		ItemMeta chest2 = chest.getItemMeta();
	   	   		chest.setItemMeta(chest2);
	   	   		inv.setChestplate(chest);
	   		
	   	   		ItemStack legs = new ItemStack(Material.getMaterial(idlegs));
	   	   		ItemMeta legs2 = legs.getItemMeta();
	   	   		legs.setItemMeta(legs2);
	   	   		inv.setLeggings(legs);
	   	   		
	   	   		ItemStack boots = new ItemStack(Material.getMaterial(idboots));
	   	   		ItemMeta boots2 = boots.getItemMeta();
	   	   		boots.setItemMeta(boots2);
	   	   		inv.setBoots(boots);
	   	   		
	   	   		
		    }
		    // Sargent kit: a diamond spade named from Sargent.Regminton.name, with fire charges
		    // sized by Regminton.bullets as ammunition. The remaining steps match the other kits
		    // under Classes-Kits.Sargent.
		    if(StartCountdown.kitSargent.contains(re2)){
		    	ItemStack item13 = new ItemStack(Material.DIAMOND_SPADE, 1);
		        ItemMeta item14 = item13.getItemMeta();
		        
		        item14.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Sargent.Regminton.name").replace("&", "§"));
		        
		        item13.setItemMeta(item14);
		        
		        re2.getInventory().addItem(item13);
		        re2.updateInventory();
		        
		        ItemStack item314 = new ItemStack(Material.FIREBALL, SFM.instance.getConfig().getInt("Classes-Kits.Sargent.Regminton.bullets"));
		        
		        re2.getInventory().addItem(item314);
		        re2.updateInventory();
		        
		        ItemStack grenades1 = new ItemStack(Material.SNOW_BALL, SFM.instance.getConfig().getInt("Classes-Kits.Sargent.Grenades.howmany"));
		        ItemMeta grenades2 = grenades1.getItemMeta();
		        
		        grenades2.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Sargent.Grenades.name").replace("&", "§"));
		        
		        grenades1.setItemMeta(grenades2);
		        
		        re2.getInventory().addItem(grenades1);
		        re2.updateInventory();
		        
		        // Sargent slots 1 to 9, each skipped when its itemid is 0.
		        int itemid = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot1.itemid");
		        int itemqty = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot1.itemquantity");
		        String itemname = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot1.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot1.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot1.itemid") != 0){
		        		ItemStack classitem1 = new ItemStack(Material.getMaterial(itemid), itemqty);

				        ItemMeta classitem2 = classitem1.getItemMeta();
				        
				        classitem2.setDisplayName(itemname);
				        
				        classitem1.setItemMeta(classitem2);
				        
				        re2.getInventory().addItem(classitem1);
				        re2.updateInventory();
				        
		        	}
		        }
		        
		        int itemid2 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot2.itemid");
		        int itemqty2 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot2.itemquantity");
		        String itemname2 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot2.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot2.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot2.itemid") != 0){
		        		ItemStack classitem3 = new ItemStack(Material.getMaterial(itemid2), itemqty2);

				        ItemMeta classitem4 = classitem3.getItemMeta();
				        
				        classitem4.setDisplayName(itemname2);
				        
				        classitem3.setItemMeta(classitem4);
				        
				        re2.getInventory().addItem(classitem3);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid3 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot3.itemid");
		        int itemqty3 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot3.itemquantity");
		        String itemname3 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot3.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot3.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot3.itemid") != 0){
		        		ItemStack classitem5 = new ItemStack(Material.getMaterial(itemid3), itemqty3);

				        ItemMeta classitem6 = classitem5.getItemMeta();
				        
				        classitem6.setDisplayName(itemname3);
				        
				        classitem5.setItemMeta(classitem6);
				        
				        re2.getInventory().addItem(classitem5);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid4 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot4.itemid");
		        int itemqty4 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot4.itemquantity");
		        String itemname4 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot4.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot4.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot4.itemid") != 0){
		        		ItemStack classitem7 = new ItemStack(Material.getMaterial(itemid4), itemqty4);

				        ItemMeta classitem8 = classitem7.getItemMeta();
				        
				        classitem8.setDisplayName(itemname4);
				        
				        classitem7.setItemMeta(classitem8);
				        
				        re2.getInventory().addItem(classitem7);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid5 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot5.itemid");
		        int itemqty5 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot5.itemquantity");
		        String itemname5 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot5.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot5.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot5.itemid") != 0){
		        		ItemStack classitem9 = new ItemStack(Material.getMaterial(itemid5), itemqty5);

				        ItemMeta classitem10 = classitem9.getItemMeta();
				        
				        classitem10.setDisplayName(itemname5);
				        
				        classitem9.setItemMeta(classitem10);
				        
				        re2.getInventory().addItem(classitem9);
				        re2.updateInventory();
		        	}
		        }
		        
		        // Slot 6 of the Sargent kit.
		        int itemid6 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot6.itemid");
		        int itemqty6 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot6.itemquantity");
		        String itemname6 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot6.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot6.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot6.itemid") != 0){
		        		ItemStack classitem11 = new ItemStack(Material.getMaterial(itemid6), itemqty6);

				        ItemMeta classitem12 = classitem11.getItemMeta();
				        
				        classitem12.setDisplayName(itemname6);
				        
				        classitem11.setItemMeta(classitem12);
				        
				        re2.getInventory().addItem(classitem11);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid7 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot7.itemid");
		        int itemqty7 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot7.itemquantity");
		        String itemname7 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot7.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot7.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot7.itemid") != 0){
		        		ItemStack classitem13 = new ItemStack(Material.getMaterial(itemid7), itemqty7);

				        ItemMeta classitem14 = classitem13.getItemMeta();
				        
				        classitem14.setDisplayName(itemname7);
				        
				        classitem13.setItemMeta(classitem14);
				        
				        re2.getInventory().addItem(classitem13);
				        re2.updateInventory();
		        	}
		        }
		        
		        int itemid8 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot8.itemid");
		        int itemqty8 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot8.itemquantity");
		        String itemname8 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot8.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot8.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot8.itemid") != 0){
		        		ItemStack classitem15 = new ItemStack(Material.getMaterial(itemid8), itemqty8);

				        ItemMeta classitem16 = classitem15.getItemMeta();
				        
				        classitem16.setDisplayName(itemname8);
				        
				        classitem15.setItemMeta(classitem16);
				        
				        re2.getInventory().addItem(classitem15);
				        re2.updateInventory();
		        	}	
		        }
		        
		        int itemid9 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot9.itemid");
		        int itemqty9 = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot9.itemquantity");
		        String itemname9 = SFM.instance.getConfig().getString("Classes-Kits.Sargent.slot9.name").replace("&", "§");
		        if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot9.itemid") != 0){
		        	if(SFM.instance.getConfig().getInt("Classes-Kits.Sargent.slot9.itemid") != 0){
		        		ItemStack classitem17 = new ItemStack(Material.getMaterial(itemid9), itemqty9);

				        ItemMeta classitem18 = classitem17.getItemMeta();
				        
				        classitem18.setDisplayName(itemname9);
				        
				        classitem17.setItemMeta(classitem18);
				        
				        re2.getInventory().addItem(classitem17);
				        re2.updateInventory();
				        PlayerInventory inv5 = re2.getInventory();
		        	}
		        }
		        // Sargent armor replaces the four worn pieces with the configured ids.
		        int idhelmet = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.armorcontents.helmetid");
				int idchest = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.armorcontents.chestplateid");
				int idlegs = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.armorcontents.leggingsid");
				int idboots = SFM.instance.getConfig().getInt("Classes-Kits.Sargent.armorcontents.bootsid");
				
				PlayerInventory inv = re2.getInventory();
				
				ItemStack helmet = new ItemStack(Material.getMaterial(idhelmet));
				ItemMeta helmet2 = helmet.getItemMeta();
				helmet.setItemMeta(helmet2);
	   	   		inv.setHelmet(helmet);
	   		
	   	   		ItemStack chest = new ItemStack(Material.getMaterial(idchest));
	   	   		ItemMeta chest2 = chest.getItemMeta();
	   	   		chest.setItemMeta(chest2);
	   	   		inv.setChestplate(chest);
	   		
	   	   		ItemStack legs = new ItemStack(Material.getMaterial(idlegs));
	   	   		ItemMeta legs2 = legs.getItemMeta();
	   	   		legs.setItemMeta(legs2);
	   	   		inv.setLeggings(legs);
	   	   		
	   	   		ItemStack boots = new ItemStack(Material.getMaterial(idboots));
	   	   		ItemMeta boots2 = boots.getItemMeta();
	   	   		boots.setItemMeta(boots2);
	   	   		inv.setBoots(boots);
	   	   		
	   	   		
		    }
		    // CrossBow kit: an enchanted bow named from CrossBow.Bow.name, with sugar as
		    // ammunition. It uses a loop for the slots and sends a single inventory update at the
		    // very end, after all items and armor are in place.
		    if(StartCountdown.kitCrossBow.contains(re2)){
		    	ItemStack item13 = new ItemStack(Material.BOW, 1);
		        ItemMeta item14 = item13.getItemMeta();
		        item14.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.CrossBow.Bow.name").replace("&", "§"));
		        // Adds arrow damage at level 3. The true flag tells addEnchant to accept the level
		        // even if it lies outside the enchantment's normal range.
		        item14.addEnchant(Enchantment.ARROW_DAMAGE, 3, true);
		        item13.setItemMeta(item14);
		        re2.getInventory().addItem(item13);
		        // The sugar stack is sized by CrossBow.Bow.bullets and added straight after the
		        // bow.
		        re2.getInventory().addItem(new ItemStack(Material.SUGAR, SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.Bow.bullets")));
		        ItemStack grenades1 = new ItemStack(Material.SNOW_BALL, SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.Grenades.howmany"));
		        ItemMeta grenades2 = grenades1.getItemMeta();
		        grenades2.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.CrossBow.Grenades.name").replace("&", "§"));
		        grenades1.setItemMeta(grenades2);
		        re2.getInventory().addItem(grenades1);
		        // Slots 1-9 as in the other kits: an itemid of 0 skips the slot.
		        for(int slot = 1; slot <= 9; slot++){
		        	// Builds the slot's key prefix, for example "Classes-Kits.CrossBow.slot4" for
		        	// slot 4. Unlike the written-out kits, the name is read only when the id is
		        	// non-zero, so a skipped slot needs no name key here.
		        	String key = "Classes-Kits.CrossBow.slot" + slot;
		        	if(SFM.instance.getConfig().getInt(key + ".itemid") != 0){
		        		// The id is read again from config rather than reused from the test above.
		        		// Both reads return the same stored value.
		        		ItemStack classitem = new ItemStack(Material.getMaterial(SFM.instance.getConfig().getInt(key + ".itemid")), SFM.instance.getConfig().getInt(key + ".itemquantity"));
		        		ItemMeta classitem2 = classitem.getItemMeta();
		        		classitem2.setDisplayName(SFM.instance.getConfig().getString(key + ".name").replace("&", "§"));
		        		classitem.setItemMeta(classitem2);
		        		re2.getInventory().addItem(classitem);
		        	}
		        }
		        // CrossBow armor is equipped straight from the configured ids, replacing each worn
		        // piece. No meta is read or written for it.
		        PlayerInventory inv = re2.getInventory();
		        inv.setHelmet(new ItemStack(Material.getMaterial(SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.armorcontents.helmetid"))));
		        inv.setChestplate(new ItemStack(Material.getMaterial(SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.armorcontents.chestplateid"))));
		        inv.setLeggings(new ItemStack(Material.getMaterial(SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.armorcontents.leggingsid"))));
		        inv.setBoots(new ItemStack(Material.getMaterial(SFM.instance.getConfig().getInt("Classes-Kits.CrossBow.armorcontents.bootsid"))));
		        // This single update sends everything the CrossBow block changed to the client in
		        // one go.
		        re2.updateInventory();
		    }
	   	}
	}
    
	
    /**
     * Death bookkeeping handler at HIGH priority. Bukkit calls NORMAL handlers before HIGH ones,
     * so this runs after onPlayerDeath. Its setKeepInventory calls therefore override the value
     * onPlayerDeath set.
     */
    @EventHandler(priority = EventPriority.HIGH)
   	public void jugadordeath(PlayerDeathEvent pdea) {
   		     
   	   Player p1 = pdea.getEntity();
   	   // Increments the per-name death counter in SFM.data and saves it on every death, whatever
   	   // the whitelist state. For example, a stored 4 becomes 5.
   	   SFM.data.set(p1.getName()+".deaths", SFM.data.getInt(p1.getName()+".deaths") + 1);
   	   SFM.saveData();
   	   // A null death message stops Bukkit from broadcasting the default text. The whitelist
   	   // branch below replaces it with configured broadcasts.
   	   pdea.setDeathMessage(null);
   		          
   	   // Broadcasts and kicks happen only while the whitelist is on. With it off, a death only
   	   // updates the counter.
   	   if(Bukkit.hasWhitelist()){
   	   	// getKiller gives the killing player or null, and instanceof is false for null. Deaths
   	   	// with no player killer therefore go to the natural-death branch.
   	   	if (p1.getKiller() instanceof Player){        		  
   	   		String playerkill = p1.getPlayer().getKiller().getDisplayName();
   	   		String playera = p1.getPlayer().getDisplayName();
   	   		// Fills both placeholders with display names. For example, "&c%player% fell to
   	   		// %killer%" with player P and killer K broadcasts "§cP fell to K".
   	   		Bukkit.broadcastMessage(SFM.instance.getConfig().getString("Messages.NormalMessages.WhenDieSomeoneBroadcast").replace("&", "§").replace("%killer%", playerkill).replace("%player%", playera));
			if(!(Shop.ExtraLive.contains(p1.getName()))){
		   		// Without an extra life, the victim is kicked with the configured message (its
		   		// %killer% filled in), and their inventory is not kept.
		   		p1.kickPlayer(SFM.instance.getConfig().getString("Messages.NormalMessages.WhenPlayerKilledByPlayerKick").replace("&", "§").replace("%killer%", playerkill));
		   		pdea.setKeepInventory(false);
		   	}
		   	else if(Shop.ExtraLive.contains(p1.getName())){
		   		// With an extra life, the victim keeps their inventory and stays online. The name
		   		// stays in ExtraLive here and is removed by the respawn handler.
		   		pdea.setKeepInventory(true);
		   	}
   	   	}
   	   	else if(!(p1.getKiller() instanceof Player)){
   	   		// Natural death: the broadcast has only the %player% placeholder filled.
   	   		String playera = p1.getPlayer().getDisplayName();
   	   		Bukkit.broadcastMessage(SFM.instance.getConfig().getString("Messages.NormalMessages.WhenSomeoneDiedNaturally").replace("&", "§").replace("%player%", playera));
			if(!(Shop.ExtraLive.contains(p1.getName()))){
		   		// Without an extra life, the kick message has its %player% placeholder filled.
		   		// This branch leaves keepInventory as onPlayerDeath set it.
		   		p1.kickPlayer(SFM.instance.getConfig().getString("Messages.NormalMessages.WhenPlayerDieKick").replace("&", "§").replace("%player%", playera));
		   	}
		   	else if(Shop.ExtraLive.contains(p1.getName())){
		   		// With an extra life, the name is removed at death in this branch, so the respawn
		   		// handler finds nothing to remove. Keep-inventory is not touched here.
		   		Shop.ExtraLive.remove(p1.getName());
		   	}
   	   	}
   	   }
   	}
   
   
   /**
    * Death handler at default NORMAL priority, so it runs before jugadordeath. It leaves a
    * hologram and a chest with the victim's head, then clears them later.
    */
   @EventHandler
   public void onPlayerDeath(final PlayerDeathEvent p1) {
      // Runs only while GameTime.timeUntilStart is at least 11. For example, 11 passes, while 10
      // skips everything here, including the keep-inventory setting at the end.
      if(GameTime.timeUntilStart >= 11){
    	  // Needs more than two players online, so at least three including the dying one. With
    	  // two, nothing here happens.
    	  if(Bukkit.getOnlinePlayers().size() >2){
		      // Checks that the HolographicDisplays plugin is loaded before calling its API.
		      // Without it, the hologram, chest and head are skipped, but keep-inventory is still
		      // set below.
		      if(SFM.instance.getServer().getPluginManager().getPlugin("HolographicDisplays") != null){ 
		    	  SFM.instance.getServer().getPluginManager().getPlugin("HolographicDisplays");
			      final Player p1a = p1.getEntity();
			      // Both hologram lines come from config with '&' codes converted and %player%
			      // replaced by the victim's display name. The second line also gets the current
			      // Date text appended when the hologram is built.
			      String line1 = SFM.instance.getConfig().getString("DeathHologram.line1").replace("&", "§").replace("%player%", p1a.getDisplayName());
			      String line2 = SFM.instance.getConfig().getString("DeathHologram.line2").replace("&", "§").replace("%player%", p1a.getDisplayName());
			      // The hologram is placed two blocks above the death location.
			      final Hologram h = HolographicDisplaysAPI.createHologram(SFM.instance, p1a.getLocation().add(0, 2, 0), line1, line2 + new Date());
				  // Two blocks below the hologram is the death location, so the chest block goes
				  // where the player died.
				  p1a.getWorld().getBlockAt(h.getLocation().add(0, -2, 0)).setType(Material.CHEST);
		  
			      Location block = new Location(p1a.getWorld(), h.getX(), h.getY()-2, h.getZ());
			      // The block is read back and its state cast to Chest. The cast works only
			      // because the line above has already turned the block into a chest, so this
			      // order must stay.
			      Chest c = (Chest) block.getBlock().getState();
			      ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			      SkullMeta sm = (SkullMeta) skull.getItemMeta();
			      // The owner is the account name, which the head skin is looked up by.
			      sm.setOwner(p1a.getName());
			      ArrayList<String> skull2 = new ArrayList<String>();
				  // The head's lore holds the current Date text, plus a "Killed by" line only when
				  // getKiller returned a player.
				  skull2.add("§7" + new Date());
			      if (p1a.getKiller() instanceof Player){        
			    	  skull2.add("§7Killed by " + p1a.getKiller().getDisplayName());
			      }
			      sm.setLore(skull2);
			      // The display name is the victim's display name followed by red "Head!" text.
			      sm.setDisplayName(p1a.getDisplayName() + " §4Head! §7");
			      skull.setItemMeta(sm);	      
				  // The prepared head goes into the new chest's inventory through the chest's
				  // state.
				  c.getInventory().addItem(skull);
			      // Clears the victim's inventory after the chest is filled, then pushes the
			      // emptied inventory to the client.
			      p1a.getInventory().clear();
			      p1a.updateInventory();
			      // Cleanup task. It captures the final hologram and player references, so it can
			      // still reach them when it runs later.
			      BukkitRunnable r = new BukkitRunnable()
			      {
			       public void run()
			       {
			        // Deletes the hologram, then sets the block two below its location, the
			        // chest's spot, back to air. The hologram's location is read again here to
			        // find that block.
			        h.delete();
			        p1a.getWorld().getBlockAt(h.getLocation().add(0, -2, 0)).setType(Material.AIR);
			        // Loops over every online player and removes each Item entity in that player's
			        // world. This covers all dropped items there, not just this death's. A world
			        // holding several players is scanned once per player.
			        for(Player onlinep1 : Bukkit.getOnlinePlayers()){
				        	    //Remove all items on the 'ground'
				        	  List<Entity> ent = onlinep1.getWorld().getEntities();
				        	  for(Entity x : ent){
				        	    if(x instanceof Item){
				        	      x.remove();
				        	    }
				        	  }      
				        	}
			       }
			      };
			      // The task fires once, after 200 ticks.
			      r.runTaskLater(SFM.instance, 200);
	          }   
	          // Set whenever the time and player-count checks pass, even without
	          // HolographicDisplays. The later HIGH-priority jugadordeath can still set it to
	          // false for a player killed by another player who has no extra life.
	          p1.setKeepInventory(true);
	      }      
      }  
   }
}
