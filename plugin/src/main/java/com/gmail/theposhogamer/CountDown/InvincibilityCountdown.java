/*
 * Counts down the invincibility phase that opens a round, showing the count in players' level bars
 * and announcing it with an anvil sound at multiples of ten and below ten. At the end it switches
 * the round into combat by starting GameTime and WorldItemRemover.
 */
package com.gmail.theposhogamer.CountDown;

import com.gmail.theposhogamer.PlayerUtilities.P_Util;
import com.gmail.theposhogamer.SFM;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class InvincibilityCountdown
extends BukkitRunnable
{
  SFM plugin;
  /**
   * Remaining invincibility seconds; lowered by one at the end of every run, including the final
   * one.
   */
  public static int timeUntilStart;
  public static int startCountdownId;
  public static int startCountdownId1;
  
  public InvincibilityCountdown(SFM plugin)
  {
    this.plugin = plugin;
  }
  
  public void run()
  {
    if (timeUntilStart < 10000) {
      for (Player player : Bukkit.getOnlinePlayers()) {
        player.setLevel(timeUntilStart);
      }
    }
    if ((timeUntilStart % 10 == 0) || (timeUntilStart < 10))
    {
      for (Player player : Bukkit.getOnlinePlayers()) {
        SFM.instance.getConfig().getInt("InvencibilityTime");
        player.sendMessage(SFM.instance.getConfig().getString("Messages.GameState.Invincibility").replace("&", "§") + timeUntilStart);
      }
    }
    if ((timeUntilStart % 10 == 0) || (timeUntilStart < 11))
    {
      for (Player player : Bukkit.getOnlinePlayers()) {
        player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1.0F, 1.0F);
      }
    }
    if (timeUntilStart % 10 != 0) {}
    // At 1 the phase ends: resistance effects are removed, the plugin's tasks are cancelled, and then
    // GameTime and WorldItemRemover are scheduled fresh, so their counters are set before
    // scheduling.
    if (timeUntilStart <= 1)
    {
      for (Player player : Bukkit.getOnlinePlayers())
      {
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      }
      SFM.instance.getServer().getScheduler().cancelTasks(SFM.instance);
      Bukkit.broadcastMessage(SFM.instance.getConfig().getString("Messages.NormalMessages.InvencibilityEnded").replace("&", "§"));
      // GameTime's length comes from the GameTime config entry, which is read at the moment of the
      // handoff.
      GameTime.timeUntilStart = SFM.instance.getConfig().getInt("GameTime");
      
      startCountdownId = SFM.instance.getServer().getScheduler().scheduleSyncRepeatingTask(SFM.instance, new GameTime(null), 20L, 20L);
      
      // Combat opens only after the new tasks are scheduled; both flags live in P_Util and are set
      // back by GameTime's endings.
      P_Util.PvP = true;
      P_Util.invencibility = false;
      // The item sweeper starts at 70 and clears items when its counter is a multiple of ten.
      WorldItemRemover.timeUntilStart2 = 70;
      startCountdownId1 = SFM.instance.getServer().getScheduler().scheduleSyncRepeatingTask(SFM.instance, new WorldItemRemover(null), 20L, 20L);
    }
    timeUntilStart -= 1;
  }
}
