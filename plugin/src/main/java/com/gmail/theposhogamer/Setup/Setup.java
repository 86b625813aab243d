/*
 * Builds the admin setup menu and handles clicks in it. open shows a nine-slot chest holding five
 * named items. OnClick recognises the menu by its title and each button by item type plus display
 * name, so the titles and names in both methods must match exactly. Admin clicks save the lobby or
 * game location to the config, stop the plugin's scheduled tasks, kick everyone and reload, or
 * report memory figures.
 */
package com.gmail.theposhogamer.Setup;

import com.gmail.theposhogamer.Commands.Ping;
import com.gmail.theposhogamer.SFM;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Setup implements Listener {
	
	public static void open(Player p){
		ItemStack item = new ItemStack(Material.PAPER, 2);
		ItemStack item2 = new ItemStack(Material.PAPER, 3);
		ItemStack item3 = new ItemStack(Material.EMERALD, 1);
		ItemStack item4 = new ItemStack(Material.REDSTONE, 5);
		ItemStack item5 = new ItemStack(Material.NETHER_STAR, 4);
		
		ItemMeta meta1 = item.getItemMeta();
		ItemMeta meta2 = item2.getItemMeta();
		ItemMeta meta3 = item3.getItemMeta();
		ItemMeta meta4 = item4.getItemMeta();
		ItemMeta meta5 = item5.getItemMeta();
		
		ArrayList<String> lore1 = new ArrayList<String>();
		ArrayList<String> lore2 = new ArrayList<String>();
		ArrayList<String> lore3 = new ArrayList<String>();
		ArrayList<String> lore4 = new ArrayList<String>();
		ArrayList<String> lore5 = new ArrayList<String>();
		
		lore1.add("§7To set join point!");
		lore2.add("§7To set game point!");
		lore3.add("§7At first enable this!");
		lore4.add("§7At end of setup");
		lore4.add("§7click here !");
		lore5.add("§7To see free ram...");
		
		meta1.setLore(lore1);
		meta2.setLore(lore2);
		meta3.setLore(lore3);
		meta4.setLore(lore4);
		meta5.setLore(lore5);
		
		meta1.setDisplayName("§bSet lobby");
		meta2.setDisplayName("§bSet gamemap");
		meta3.setDisplayName("§bSetupmode §aON");
		meta4.setDisplayName("§bSetupmode §cOFF");
		meta5.setDisplayName("§bLag Manager");
		
		item.setItemMeta(meta1);
		item2.setItemMeta(meta2);
		item3.setItemMeta(meta3);
		item4.setItemMeta(meta4);
		item5.setItemMeta(meta5);
		
		// The menu has no holder, so this title is the only thing that identifies it, and OnClick
		// compares against it.
		Inventory inv = Bukkit.createInventory(null, 9, "§c>>§7 SETUP");
		inv.setItem(1, item);
		inv.setItem(2, item2);
		// Slots are filled out of creation order: setup on is slot 0, lobby 1, game map 2, lag
		// manager 3 and setup off 4.
		inv.setItem(0, item3);
		inv.setItem(4, item4);
		inv.setItem(3, item5);
		
		p.openInventory(inv);
	}
	
	
	public Setup(SFM instance){
		instance.getServer().getPluginManager().registerEvents(this, instance);
	}
	
	/**
	 * Loaded with the class, with & colour codes turned into § ones. The config path must exist,
	 * because a missing one gives null and replace then fails while the class initializes.
	 */
	private static String CannotSelectKit = SFM.instance.getConfig().getString("Messages.NormalMessages.CannotSelectKitGameJustStarted").replace("&", "§");
	
	@EventHandler
	public void OnClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		ItemStack c = e.getCurrentItem();
		// Clicks outside the window carry no item.
		if(c != null && e.getInventory().getName().equals("§c>>§7 SETUP")){
			// A button counts only when both its type and its display name match, so an item with
			// the same name but another type is ignored.
			if(c.getType() == Material.PAPER && "§bSet lobby".equals(c.getItemMeta().getDisplayName())){
				if(p.hasPermission("ThugsWars.admin")){
					Player player = (Player) e.getWhoClicked();
					// Block coordinates are floored integers; for example, standing at x -3.4
					// stores -4.
					int x = player.getLocation().getBlockX();
					int y = player.getLocation().getBlockY();
					int z = player.getLocation().getBlockZ();
					SFM.instance.getConfig().set("Locations.Lobby.x", x);
					SFM.instance.getConfig().set("Locations.Lobby.y", y);
					SFM.instance.getConfig().set("Locations.Lobby.z", z);
					SFM.instance.getConfig().set("Locations.Lobby.world", player.getWorld().getName());
					// Saving straight after setting writes the point to disk, and the message
					// below reads the values back from the in-memory config.
					SFM.instance.saveConfig();
					player.sendMessage("§8[§c§lSetup§8] §7LobbyPoint set to: §c§l"+SFM.instance.getConfig().getInt("Locations.Lobby.x")+"§7§l, §c§l"+SFM.instance.getConfig().getInt("Locations.Lobby.y")+"§7§l, §c§l"+SFM.instance.getConfig().getInt("Locations.Lobby.z")+"");
					player.sendMessage("§8[§c§lSetup§8] §7LobbyPoint §aSaved!");
				}
				// The click is cancelled and the menu closed whether or not the player has
				// permission, so the menu item can never be taken out.
				e.setCancelled(true);
				p.closeInventory();
			}
			else if(c.getType() == Material.PAPER && "§bSet gamemap".equals(c.getItemMeta().getDisplayName())){
				if(p.hasPermission("ThugsWars.admin")){
					Player player = (Player) e.getWhoClicked();
					int x = player.getLocation().getBlockX();
					int y = player.getLocation().getBlockY();
					int z = player.getLocation().getBlockZ();
					SFM.instance.getConfig().set("Locations.GameLevel.x", x);
					SFM.instance.getConfig().set("Locations.GameLevel.y", y);
					SFM.instance.getConfig().set("Locations.GameLevel.z", z);
					SFM.instance.getConfig().set("Locations.GameLevel.world", player.getWorld().getName());
					SFM.instance.saveConfig();
					player.sendMessage("§8[§c§lSetup§8] §7MapPoint set to: §c§l"+SFM.instance.getConfig().getInt("Locations.GameLevel.x")+"§7§l, §c§l"+SFM.instance.getConfig().getInt("Locations.GameLevel.y")+"§7§l, §c§l"+SFM.instance.getConfig().getInt("Locations.GameLevel.z")+"");
					player.sendMessage("§8[§c§lSetup§8] §7MapPoint §aSaved!");
				}
				e.setCancelled(true);
				p.closeInventory();
			}
			else if(c.getType() == Material.EMERALD && "§bSetupmode §aON".equals(c.getItemMeta().getDisplayName())){
				if(p.hasPermission("ThugsWars.admin")){
					Player player = (Player) e.getWhoClicked();
					// Cancels every task this plugin has scheduled, which also ends any scoreboard
					// refresh chain.
					SFM.instance.getServer().getScheduler().cancelTasks(SFM.instance);
					player.sendMessage("§f§l>> §7§lSetup minigame mode: §aactive");
					player.sendMessage("§c§lTW §f§l- §7To disable adminmode type §4/tw adminmodeoff§7 ! (Wearing the server will be reloaded after typing this command)");
				}
				e.setCancelled(true);
				p.closeInventory();
			}
			else if(c.getType() == Material.REDSTONE && "§bSetupmode §cOFF".equals(c.getItemMeta().getDisplayName())){
				if(p.hasPermission("ThugsWars.admin")){
					Player player = (Player) e.getWhoClicked();
					player.sendMessage("§c§lSetup finished, restarting server!");
					// Kicking removes players from the online collection, so the loop runs over a
					// copy to avoid changing that collection while iterating it.
					for (Player all : new ArrayList<Player>(Bukkit.getOnlinePlayers())){
						all.kickPlayer("§c§lSetup finished, restarting server!");
					}
					// The reload runs only after everyone has been kicked.
					Bukkit.reload();
				}
				e.setCancelled(true);
				p.closeInventory();
			}
			else if(c.getType() == Material.NETHER_STAR && "§bLag Manager".equals(c.getItemMeta().getDisplayName())){
				if(p.hasPermission("ThugsWars.admin")){
					Player player = (Player) e.getWhoClicked();
					player.sendMessage("§aServer Status");
					player.sendMessage("§1>> §fYour ping status: §b" + Ping.getPing(player) + " %");
					// Byte counts are divided by 1024 twice with integer division to give
					// megabytes; for example, 2147483648 bytes shows as 2048 MB.
					player.sendMessage("§1>> §fMax ram Memory: §b" + Runtime.getRuntime().maxMemory() / 1024L / 1024L + " MB");
					player.sendMessage("§1>> §fAssigned ram Memory: §b" + Runtime.getRuntime().totalMemory() / 1024L / 1024L + " MB");
					// Free memory is measured within the assigned total, not within the maximum.
					player.sendMessage("§1>> §fFree ram Memory: §b" + Runtime.getRuntime().freeMemory() / 1024L / 1024L + " MB");
				}
				e.setCancelled(true);
				p.closeInventory();
			}
		}
	}
}
