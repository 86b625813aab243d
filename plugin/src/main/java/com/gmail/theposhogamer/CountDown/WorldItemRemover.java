/*
 * Clears dropped items in each online player's world on some ticks of its own countdown, which
 * InvincibilityCountdown starts at 70.
 */
package com.gmail.theposhogamer.CountDown;

import com.gmail.theposhogamer.SFM;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Repeating task that removes dropped items from players' worlds; it runs until some
 * cancelTasks call stops it.
 */
public class WorldItemRemover
  extends BukkitRunnable
{
  SFM plugin;
  public static int timeUntilStart2;
  public static int startCountdownId2;
  
  public WorldItemRemover(SFM plugin)
  {
    this.plugin = plugin;
  }
  
  public void run()
  {
    // In Java x % -10 is zero exactly when x % 10 is, so sweeps happen at 70, 60, … 0, -10 and so
    // on, plus once at 1.
    if ((timeUntilStart2 % 10 == 0) || (timeUntilStart2 == 1) || (timeUntilStart2 % -10 == 0))
    {
      for (Player player : Bukkit.getOnlinePlayers())
      {
        for (Entity entity : player.getWorld().getEntities())
        {
          if ((entity instanceof Item)) {
            entity.remove();
          }
        }
      }
    }
    WorldItemRemover.timeUntilStart2 -= 1;
  }
}
