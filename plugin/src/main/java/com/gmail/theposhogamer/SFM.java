/*
 * Main plugin class. On enable it loads config and data.yml, looks up the Vault economy and
 * constructs each game component with the plugin. It also handles double jump in the configured
 * worlds: a flight toggle is cancelled and turned into a launch, and the player goes on a cooldown
 * list that a background thread clears after the configured seconds. Landing on a solid block
 * gives flight back, so the next toggle can fire. It can also cancel fall damage and serves the
 * dj/doublejump and tw commands.
 */
package com.gmail.theposhogamer;

import com.gmail.theposhogamer.ExternalMotd.MotdState;
import com.gmail.theposhogamer.ExternalMotd.RefreshMotd;
import com.gmail.theposhogamer.Guns.OnPlayerUseGuns;
import com.gmail.theposhogamer.KitSelector.KitGUI;
import com.gmail.theposhogamer.Listeners.ABB.AntiBlockBreaker;
import com.gmail.theposhogamer.Listeners.OnActionTracker;
import com.gmail.theposhogamer.Listeners.OnPlayerDamageUtils;
import com.gmail.theposhogamer.Listeners.OnPlayerDie;
import com.gmail.theposhogamer.Listeners.OnPlayerExitItem;
import com.gmail.theposhogamer.Listeners.OnPlayerJoin;
import com.gmail.theposhogamer.Listeners.OnPlayerUseFreezeGun;
import com.gmail.theposhogamer.Listeners.RestartSystem;
import com.gmail.theposhogamer.Scoreboards.SB_Waiting;
import com.gmail.theposhogamer.Scoreboards.SB_Starting;
import com.gmail.theposhogamer.Setup.Setup;
import com.gmail.theposhogamer.Shop.Shop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class SFM extends JavaPlugin implements Listener {

	public static Plugin instance;
	//data.yml: wins, deaths, Stats and saved kits
	public static FileConfiguration data;
	//Vault's economy
	public static Economy money;
	@Override
	public void onEnable() {
		// Must be set first, because reload and saveData read the data folder through this static
		// field.
		instance = this;

		getServer().getPluginManager().registerEvents(this, this);
		getConfig().options().copyDefaults(true);
		saveConfig();
		// Loading before saving keeps data non-null when saveData runs, and saving straight away
		// writes data.yml to the plugin folder.
		reload();
		saveData();
		// A Vault economy provider has to be registered by the time this runs. The provider is
		// read once and kept in the static field.
		money = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
		new OnPlayerUseGuns(this);
		new RefreshMotd(this);
		new SB_Waiting(this);
		new SB_Starting(this);
		new OnActionTracker(this);
		new AntiBlockBreaker(this);
		new OnPlayerDamageUtils(this);
		new OnPlayerUseFreezeGun(this);
		new OnPlayerJoin(this);
		new OnPlayerExitItem(this);
		new OnPlayerDie(this);
		new KitGUI(this);
		new Setup(this);
		new Shop(this);
		new MotdState().setGameState(MotdState.ESPERANDO);
	}

	/**
	 * Writes the whole in-memory data config back to data.yml. An IOException is only printed, so
	 * callers carry on as if the save worked.
	 */
	public static void saveData() {
		try {
			data.save(new File(instance.getDataFolder(), "data.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	//Reads data.yml again from disk
	public static void reload() {
		data = YamlConfiguration.loadConfiguration(new File(instance.getDataFolder(), "data.yml"));
	}

	@Override
	public void onDisable() {
	}
	//Worlds in which double jump is active
	List<String> enabledworlds = getConfig().getStringList("EnabledInWorlds");
	public static Plugin getInstance() {
		return instance;
	}

	public static Player pla = null;
	//Changed by the countdown threads as well, so every access is synchronized
	public final List<Player> cooldown = Collections.synchronizedList(new ArrayList<Player>());
	//Waits for the configured cooldown time, then ends the cooldown of the player who jumped
	public class Countdown implements Runnable{
		/**
		 * Set by the flight handler before the thread starts, so run knows whom to take off the
		 * cooldown list.
		 */
		public Player pl = null;
		@Override
		public void run() {
			try {
				// The config value is in seconds and sleep takes milliseconds, so timeinsec 3
				// gives 3000. Any exception here is swallowed, and then the player stays on the
				// list.
				Thread.sleep(getConfig().getInt("Cooldown.timeinsec")*1000);
				//Delete the jumper from cooldown
				cooldown.remove(pl);
				new Thread(this).stop();
			} catch (Exception e) {
			}
		
		}
	}
	@EventHandler
	public void onPlayerToggleFlight(PlayerToggleFlightEvent event) throws InterruptedException {
		if(enabledworlds.contains(event.getPlayer().getWorld().getName())){
			
		// Color codes written with & in the config become section signs, so "&cWait" is sent as
		// "§cWait".
		if(cooldown.contains(event.getPlayer())){
			event.getPlayer().sendMessage(getConfig().getString("Cooldown.msg").replace("&", "§"));
		}else
			if(!cooldown.contains(event.getPlayer())){
			Player player = event.getPlayer();
			if(player.hasPermission("doublejump.use")){
				//Creative players keep normal flight
				if(player.getGameMode() == GameMode.CREATIVE){
					return;
					}
				//Turn the flight toggle into a jump
				event.setCancelled(true);
				// Turning flight off means a second toggle in mid-air cannot fire again.
				// onPlayerMove turns it back on once the player stands on a block.
				player.setAllowFlight(false);
				player.setFlying(false);
				// The look direction is scaled by 1.5 and Y is then forced to 1. Looking flat
				// along +x gives a velocity of (1.5, 1, 0).
				player.setVelocity(player.getLocation().getDirection().multiply(1.5).setY(1));
				Countdown d = new Countdown();
				d.pl = player;
				// Each jump starts its own thread, which holds only this player.
				new Thread(d).start();
				cooldown.add(event.getPlayer());
				//if enable particles was true in the config. then do the "if"
				if(getConfig().getBoolean("EnableParticles")){
					for(int i=0; i < 10; i++){
						// Plays the flame effect ten times at a point 0.9 along x and 1.5 above
						// the player's feet.
						player.playEffect(player.getLocation().add(0.9, 1.5, 0), Effect.MOBSPAWNER_FLAMES, 10);}
				}
				//if enable sounds was true in the check config. then do the following.
				if(getConfig().getBoolean("EnableSounds")){
					player.playSound(player.getLocation(), Sound.BLAZE_HIT, 1, 0);
				}}
				else if(!player.hasPermission("doublejump.use")){
					// Players without the permission only get their fall distance reset.
					player.setFallDistance(0);
		}}}}
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) throws InterruptedException {
		if(enabledworlds.contains(event.getPlayer().getWorld().getName())){
		Player player = event.getPlayer();
		if(player.hasPermission("doublejump.use")){
			// While on cooldown nothing is re-enabled, so flight stays off until the countdown
			// removes the player.
			if(cooldown.contains(event.getPlayer())){
			}else if(!cooldown.contains(event.getPlayer())){
			getConfig().getDouble("JumpDistance");
			if(player.getGameMode() != GameMode.CREATIVE){
			//Re-enable the jump once the player stands on a block
			if(player.getLocation().subtract(0, 1, 0).getBlock().getType() != Material.AIR)
				if(!player.isFlying()){
					player.setAllowFlight(true);
		}}}
		}else if(!player.hasPermission("doublejump.use")){
				player.setFallDistance(0);
		}}}
	@EventHandler
	public void onEntityDamage(EntityDamageEvent event) {
	// The whole handler does nothing unless RemoveFallDamage is true in the config.
	if(getConfig().getBoolean("RemoveFallDamage")){
		if (!(event.getEntity() instanceof Player)){
			return;
		}if ((event.getCause().equals(EntityDamageEvent.DamageCause.FALL)) && (((Player) event.getEntity()).hasPermission("doublejump.use"))){
			event.setCancelled(true);
	
	}
			
	
		}
	}
		
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Both command names lead to the same help and reload handling.
		if(cmd.getName().equalsIgnoreCase("doublejump")|| cmd.getName().equalsIgnoreCase("dj"))
		{
	if(args.length == 0) {    
	sender.sendMessage("§b§l>>§e DoubleJump by ExampleDev:");
	sender.sendMessage("§b§l>>§7 Type §f/dj reload §7"+"to reload config!");
	return true;
	   }
	if (args[0].equalsIgnoreCase("reload"))
         {	reloadConfig();
           // The world list is cached in a field, so it has to be read again here or the reload
           // would not change which worlds allow double jump.
           enabledworlds = getConfig().getStringList("EnabledInWorlds");
           sender.sendMessage("§aDoubleJump config reloaded!");    
           return true;
       }
	}
	// Needs the admin permission and exactly one argument. setup also needs the sender to be a
	// player, because it opens a screen for them.
	if(cmd.getName().equalsIgnoreCase("tw") && sender.hasPermission("ThugsWars.admin") && args.length == 1)
		{
	if(args[0].equalsIgnoreCase("setup") && sender instanceof Player) {
	Setup.open((Player) sender);
	return true;
	   }
	if(args[0].equalsIgnoreCase("adminmodeoff")) {
	RestartSystem.restart();
	return true;
	   }
	}
	// Returning false makes Bukkit show the command's usage message.
	return false;  
	} 
}
