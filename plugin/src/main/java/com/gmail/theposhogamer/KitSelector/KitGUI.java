/*
 * Shows players a menu of six kits and records the kit each player picks. open builds the menu
 * from config text, and the OnClick listener, registered by the constructor, recognizes the menu
 * by its exact title and recognizes each kit by the clicked item's material alone. A pick removes
 * the player from all six StartCountdown kit collections and then adds them to the chosen one.
 * Picks are refused while the player is in StartCountdown.noSelectKitWhenGameStarts, and four of
 * the kits also need a permission node.
 */
package com.gmail.theposhogamer.KitSelector;

import com.gmail.theposhogamer.CountDown.StartCountdown;
import com.gmail.theposhogamer.SFM;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitGUI implements Listener{

	/**
	 * Builds a fresh inventory each call, so config edits show up the next time the menu opens.
	 * Nothing is stored between calls.
	 */
	public static void open(Player p) {
		// Each kit's material must differ from every other kit's, because OnClick tells kits apart
		// only by material; the stack amounts are only what the icon shows.
		ItemStack DefaultKit = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
		ItemStack SoldierKit = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 2);
		ItemStack SargentKit = new ItemStack(Material.IRON_CHESTPLATE, 1);
		ItemStack WizardKit = new ItemStack(Material.DIAMOND_CHESTPLATE, 2);
		ItemStack MPK5Kit = new ItemStack(Material.BLAZE_POWDER, 3);
		ItemStack CrossBowKit = new ItemStack(Material.BOW, 4);
		
		ItemMeta DefaultMeta = DefaultKit.getItemMeta();
		ItemMeta SoldierMeta = SoldierKit.getItemMeta();
		ItemMeta SargentMeta = SargentKit.getItemMeta();
		ItemMeta WizardMeta = WizardKit.getItemMeta();
		ItemMeta MPK5Meta = MPK5Kit.getItemMeta();
		ItemMeta CrossBowMeta = CrossBowKit.getItemMeta();
		
		ArrayList<String> DefaultLore = new ArrayList<String>();
		ArrayList<String> SoldierLore = new ArrayList<String>();
		ArrayList<String> SargentLore = new ArrayList<String>();
		ArrayList<String> WizardLore = new ArrayList<String>();
		ArrayList<String> MPK5Lore = new ArrayList<String>();
		ArrayList<String> CrossBowLore = new ArrayList<String>();
		
		// Turns '&' colour codes from the config into the '§' prefix the client renders. For
		// example, "&aFast" becomes "§aFast". A missing lore key gives an empty list, so that icon
		// has no lore.
		for(String s : SFM.instance.getConfig().getStringList("KitGUISelector.DefaultKit.lore")) {
			DefaultLore.add(s.replace("&", "§"));
		}
		for(String s : SFM.instance.getConfig().getStringList("KitGUISelector.SoldierKit.lore")) {
			SoldierLore.add(s.replace("&", "§"));
		}
		for(String s : SFM.instance.getConfig().getStringList("KitGUISelector.SargentKit.lore")) {
			SargentLore.add(s.replace("&", "§"));
		}
		for(String s : SFM.instance.getConfig().getStringList("KitGUISelector.WizardKit.lore")) {
			WizardLore.add(s.replace("&", "§"));
		}
		for(String s : SFM.instance.getConfig().getStringList("KitGUISelector.MPK5Kit.lore")) {
			MPK5Lore.add(s.replace("&", "§"));
		}
		for(String s : SFM.instance.getConfig().getStringList("KitGUISelector.CrossBowKit.lore")) {
			CrossBowLore.add(s.replace("&", "§"));
		}
		
		DefaultMeta.setLore(DefaultLore);
		SoldierMeta.setLore(SoldierLore);
		SargentMeta.setLore(SargentLore);
		WizardMeta.setLore(WizardLore);
		MPK5Meta.setLore(MPK5Lore);
		CrossBowMeta.setLore(CrossBowLore);
		
		// The true flag ignores the enchantment's normal level cap. It is only set on the icon and
		// gives the player nothing.
		CrossBowMeta.addEnchant(Enchantment.ARROW_DAMAGE, 3, true);
		
		// The titles are read without a default, so each KitGUISelector.<kit>.title key has to
		// exist in the config for the menu to build.
		DefaultMeta.setDisplayName(SFM.instance.getConfig().getString("KitGUISelector.DefaultKit.title").replace("&", "§"));
		SoldierMeta.setDisplayName(SFM.instance.getConfig().getString("KitGUISelector.SoldierKit.title").replace("&", "§"));
		SargentMeta.setDisplayName(SFM.instance.getConfig().getString("KitGUISelector.SargentKit.title").replace("&", "§"));
		WizardMeta.setDisplayName(SFM.instance.getConfig().getString("KitGUISelector.WizardKit.title").replace("&", "§"));
		MPK5Meta.setDisplayName(SFM.instance.getConfig().getString("KitGUISelector.MPK5Kit.title").replace("&", "§"));
		CrossBowMeta.setDisplayName(SFM.instance.getConfig().getString("KitGUISelector.CrossBowKit.title").replace("&", "§"));
		
		DefaultKit.setItemMeta(DefaultMeta);
		SoldierKit.setItemMeta(SoldierMeta);
		SargentKit.setItemMeta(SargentMeta);
		WizardKit.setItemMeta(WizardMeta);
		MPK5Kit.setItemMeta(MPK5Meta);
		CrossBowKit.setItemMeta(CrossBowMeta);
		
		// Three rows of nine slots. This title string must stay exactly equal to the one OnClick
		// compares against, or clicks in the menu are ignored.
		Inventory inv = Bukkit.createInventory(null, 27, "§c>>§7 Classes");
		
		// Slots 0–1 are the left end of the top row and slots 18–21 are the left end of the bottom
		// row; the middle row stays empty.
		inv.setItem(0, DefaultKit);
		inv.setItem(1, SoldierKit);
		inv.setItem(18, SargentKit);
		inv.setItem(19, WizardKit);
		inv.setItem(20, MPK5Kit);
		inv.setItem(21, CrossBowKit);
		
		p.openInventory(inv);
	}
	
	/**
	 * Creating an instance is what makes OnClick receive events, so the plugin has to construct
	 * this once. Constructing it twice would handle each click twice.
	 */
	public KitGUI(SFM e) {
		e.getServer().getPluginManager().registerEvents(this, e);
	}
	
	/**
	 * Read once when the class is first initialized, which happens on the first open call or the
	 * first construction. SFM.instance must be set by then, and a later config reload does not
	 * change this text.
	 */
	private static String CannotSelectKit = SFM.instance.getConfig().getString("Messages.NormalMessages.CannotSelectKitGameJustStarted").replace("&", "§");
	
	@EventHandler
	public void OnClick(InventoryClickEvent e) {
		// The cast assumes only players click in inventories.
		Player p = (Player) e.getWhoClicked();
	ItemStack cItem = e.getCurrentItem();
		
		// clicks outside the window carry no item; raw slots from the window's size on are the
		// player's own inventory below it
		if(cItem != null && e.getInventory().getName().equals("§c>>§7 Classes") && e.getRawSlot() < e.getInventory().getSize()) {
		// An empty slot inside the menu gives an AIR item, which matches no branch, so that click
		// is neither cancelled nor acted on.
		if(cItem.getType() == Material.LEATHER_CHESTPLATE){
			// The blocked set is checked before anything changes. A blocked player keeps their
			// previous kit and only gets the message.
			if(StartCountdown.noSelectKitWhenGameStarts.contains(p)) {
				p.sendMessage(CannotSelectKit);
			}else if(!StartCountdown.noSelectKitWhenGameStarts.contains(p)) {
			// Clearing all six collections before the add means that repeated picks, such as
			// Soldier and then Default, leave this handler with the player in just one kit
			// collection.
			StartCountdown.kitCrossBow.remove(p);
			StartCountdown.kitDefault.remove(p);
			StartCountdown.kitSargent.remove(p);
			StartCountdown.kitWizard.remove(p);
			StartCountdown.kitSoldier.remove(p);
			StartCountdown.kitMPK5.remove(p);
			StartCountdown.kitDefault.add(p);
			p.sendMessage(SFM.instance.getConfig().getString("KitGUISelector.DefaultKit.msg").replace("&", "§"));
			}
			// Cancelling stops the icon from being taken out of the menu. Closing the menu follows
			// every recognized click, whether or not the pick was accepted.
			e.setCancelled(true);
			p.closeInventory();
		}else if(cItem.getType() == Material.CHAINMAIL_CHESTPLATE) {
			if(StartCountdown.noSelectKitWhenGameStarts.contains(p)) {
				p.sendMessage(CannotSelectKit);
			}else if(!StartCountdown.noSelectKitWhenGameStarts.contains(p)) {
			StartCountdown.kitCrossBow.remove(p);
			StartCountdown.kitDefault.remove(p);
			StartCountdown.kitSargent.remove(p);
			StartCountdown.kitWizard.remove(p);
			StartCountdown.kitSoldier.remove(p);
			StartCountdown.kitMPK5.remove(p);
			StartCountdown.kitSoldier.add(p);
			p.sendMessage(SFM.instance.getConfig().getString("KitGUISelector.SoldierKit.msg").replace("&", "§"));
			}
			e.setCancelled(true);
			p.closeInventory();
		}else if(cItem.getType() == Material.IRON_CHESTPLATE) {
			// Sargent, Wizard, MPK5 and CrossBow each check their own ThugsWars.kit.* permission
			// before the blocked check. Default and Soldier need no permission.
			if(p.hasPermission("ThugsWars.kit.sargent")) {
				if(StartCountdown.noSelectKitWhenGameStarts.contains(p)) {
					p.sendMessage(CannotSelectKit);
				}else if(!StartCountdown.noSelectKitWhenGameStarts.contains(p)) {
				StartCountdown.kitCrossBow.remove(p);
				StartCountdown.kitDefault.remove(p);
				StartCountdown.kitSargent.remove(p);
				StartCountdown.kitWizard.remove(p);
				StartCountdown.kitSoldier.remove(p);
				StartCountdown.kitMPK5.remove(p);
				StartCountdown.kitSargent.add(p);
				p.sendMessage(SFM.instance.getConfig().getString("KitGUISelector.SargentKit.msg").replace("&", "§"));
				}
			}else if(!p.hasPermission("ThugsWars.kit.sargent")) {
				// A player without the permission gets only this message. Their current kit
				// collections are left unchanged.
				p.sendMessage(SFM.instance.getConfig().getString("Messages.NormalMessages.DontHavePermission").replace("&", "§"));
			}
			e.setCancelled(true);
			p.closeInventory();
		}else if(cItem.getType() == Material.DIAMOND_CHESTPLATE) {
			if(p.hasPermission("ThugsWars.kit.wizard")) {
				if(StartCountdown.noSelectKitWhenGameStarts.contains(p)) {
					p.sendMessage(CannotSelectKit);
				}else if(!StartCountdown.noSelectKitWhenGameStarts.contains(p)) {
				StartCountdown.kitCrossBow.remove(p);
				// This branch clears the collections in a different order from the Default branch,
				// but the outcome is the same: the player ends up only in kitWizard.
				StartCountdown.kitWizard.remove(p);
				StartCountdown.kitDefault.remove(p);
				StartCountdown.kitSargent.remove(p);
				StartCountdown.kitSoldier.remove(p);
				StartCountdown.kitMPK5.remove(p);
				StartCountdown.kitWizard.add(p);
				p.sendMessage(SFM.instance.getConfig().getString("KitGUISelector.WizardKit.msg").replace("&", "§"));
				}
			}else if(!p.hasPermission("ThugsWars.kit.wizard")) {
				p.sendMessage(SFM.instance.getConfig().getString("Messages.NormalMessages.DontHavePermission").replace("&", "§"));
			}
			e.setCancelled(true);
			p.closeInventory();
		}else if(cItem.getType() == Material.BLAZE_POWDER) {
			if(p.hasPermission("ThugsWars.kit.mpk5")) {
				if(StartCountdown.noSelectKitWhenGameStarts.contains(p)) {
					p.sendMessage(CannotSelectKit);
				}else if(!StartCountdown.noSelectKitWhenGameStarts.contains(p)) {
				StartCountdown.kitCrossBow.remove(p);
				StartCountdown.kitWizard.remove(p);
				StartCountdown.kitDefault.remove(p);
				StartCountdown.kitSargent.remove(p);
				StartCountdown.kitSoldier.remove(p);
				StartCountdown.kitMPK5.remove(p);
				StartCountdown.kitMPK5.add(p);
				p.sendMessage(SFM.instance.getConfig().getString("KitGUISelector.MPK5Kit.msg").replace("&", "§"));
				}
			}else if(!p.hasPermission("ThugsWars.kit.mpk5")) {
				p.sendMessage(SFM.instance.getConfig().getString("Messages.NormalMessages.DontHavePermission").replace("&", "§"));
			}
			e.setCancelled(true);
			p.closeInventory();
		}else if(cItem.getType() == Material.BOW) {
			if(p.hasPermission("ThugsWars.kit.crossbow")) {
				if(StartCountdown.noSelectKitWhenGameStarts.contains(p)) {
					p.sendMessage(CannotSelectKit);
				}else if(!StartCountdown.noSelectKitWhenGameStarts.contains(p)) {
				StartCountdown.kitCrossBow.remove(p);
				StartCountdown.kitWizard.remove(p);
				StartCountdown.kitDefault.remove(p);
				StartCountdown.kitSargent.remove(p);
				StartCountdown.kitSoldier.remove(p);
				StartCountdown.kitMPK5.remove(p);
				StartCountdown.kitCrossBow.add(p);
				// Each kit's confirmation text comes from its own KitGUISelector.<kit>.msg key. It
				// is read on every click, so edits take effect without reopening the menu.
				p.sendMessage(SFM.instance.getConfig().getString("KitGUISelector.CrossBowKit.msg").replace("&", "§"));
				}
			}else if(!p.hasPermission("ThugsWars.kit.crossbow")) {
				p.sendMessage(SFM.instance.getConfig().getString("Messages.NormalMessages.DontHavePermission").replace("&", "§"));
			}
			e.setCancelled(true);
			p.closeInventory();
		}
 	}
  }
}
