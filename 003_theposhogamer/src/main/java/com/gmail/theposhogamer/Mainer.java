package com.gmail.theposhogamer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Mainer extends JavaPlugin implements Listener {

	public static Plugin instance;
	@Override
	public void onEnable() {

		getServer().getPluginManager().registerEvents(this, this);
		// Defaults are copied in and saved so the config file has every key on first start.
		getConfig().options().copyDefaults(true);
		saveConfig();
		instance = this;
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
	public final ArrayList<Player> cooldown = new ArrayList<>();
	//Waits for the configured cooldown time, then clears the cooldown list
	public class Countdown implements Runnable{
		public Player pl = null;
		@Override
		public void run() {
			try {
				// The config value is in seconds; sleep takes milliseconds, so 3 becomes 3000.
				Thread.sleep(getConfig().getInt("Cooldown.timeinsec")*1000);
				//Delete everything inside cooldown
				cooldown.removeAll(cooldown);
				new Thread(this).stop();
			} catch (Exception e) {
			}
		
		}
	}
	Countdown d = new Countdown();
	@EventHandler
	public void onPlayerToggleFlight(PlayerToggleFlightEvent event) throws InterruptedException {
		if(enabledworlds.contains(event.getPlayer().getWorld().getName())){
			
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
				player.setAllowFlight(false);
				player.setFlying(false);
				// The look direction is scaled by 1.5 for forward push, and the vertical speed is
				// always set to 1 whatever the pitch.
				player.setVelocity(player.getLocation().getDirection().multiply(1.5).setY(1));
				// The countdown runs on its own thread, so the player joins the cooldown list only
				// after the timer has already started.
				new Thread(d).start();
				cooldown.add(event.getPlayer());
				//if enable particles was true in the config. then do the "if"
				if(getConfig().getBoolean("EnableParticles")){
					for(int i=0; i < 10; i++){
						player.playEffect(player.getLocation().add(0.9, 1.5, 0), Effect.MOBSPAWNER_FLAMES, 10);}
				}
				//if enable sounds was true in the check config. then do the following.
				if(getConfig().getBoolean("EnableSounds")){
					player.playSound(player.getLocation(), Sound.BLAZE_HIT, 1, 0);
				}}
				else if(!player.hasPermission("doublejump.use")){
					// Players without the permission have their fall distance reset when they
					// toggle flight.
					player.setFallDistance(0);
		}}}}
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) throws InterruptedException {
		if(enabledworlds.contains(event.getPlayer().getWorld().getName())){
		Player player = event.getPlayer();
		if(player.hasPermission("doublejump.use")){
			if(cooldown.contains(event.getPlayer())){
			}else if(!cooldown.contains(event.getPlayer())){
			getConfig().getDouble("JumpDistance");
			if(player.getGameMode() != GameMode.CREATIVE){
			//Re-enable the jump once the player stands on a block
			if(player.getLocation().subtract(0, 1, 0).getBlock().getType() != Material.AIR)
				if(!player.isFlying()){
					// Allowing flight lets the next double-tap of jump raise a flight toggle
					// event.
					player.setAllowFlight(true);
		}}}
		}else if(!player.hasPermission("doublejump.use")){
				player.setFallDistance(0);
		}}}
	@EventHandler
	public void onEntityDamage(EntityDamageEvent event) {
	if(getConfig().getBoolean("RemoveFallDamage")){
		if (!(event.getEntity() instanceof Player)){
			return;
		}if ((event.getCause().equals(EntityDamageEvent.DamageCause.FALL)) && (((Player) event.getEntity()).hasPermission("doublejump.use"))){
			event.setCancelled(true);
	
	}
			
	
		}
	}
		
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("doublejump")|| cmd.getName().equalsIgnoreCase("dj"))
		{
	if(args.length == 0) {    
	sender.sendMessage("§b§l>>§e DoubleJump by ExampleDev:");
	sender.sendMessage("§b§l>>§7 Type §f/dj reload §7"+"to reload config!");
	return true;
	   }
	// Any other subcommand falls through and returns false.
	if (args[0].equalsIgnoreCase("reload"))
         {	reloadConfig();
           // The world list is read once when the plugin object is built, so a reload must refresh
           // it here or the old worlds stay active.
           enabledworlds = getConfig().getStringList("EnabledInWorlds");
           sender.sendMessage("§aDoubleJump config reloaded!");    
           return true;
       }
	}
	return false;  
	} 
}
