/*
 * Runs the main round timer: each scheduled run shows the remaining count in players' level bars,
 * announces it at multiples of ten and below ten, and then decides how the round ends. A lone
 * survivor is paid and the WinGame task is started. At time-up the round has no winner, one
 * winner, or no players left, and an empty server resets the lobby state. Every ending cancels all
 * of the plugin's scheduled tasks before WinGame is scheduled, because cancelling afterwards would
 * stop the new task too.
 */
package com.gmail.theposhogamer.CountDown;

import com.gmail.theposhogamer.ExternalMotd.MotdState;
import com.gmail.theposhogamer.Listeners.OnPlayerJoin;
import com.gmail.theposhogamer.PlayerUtilities.P_Util;
import com.gmail.theposhogamer.SFM;
import com.gmail.theposhogamer.Shop.Shop;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class GameTime
extends BukkitRunnable
{
  SFM plugin;
  /**
   * Seconds left in the round, shared statically; InvincibilityCountdown seeds it from the
   * GameTime config value before scheduling this task, and each run lowers it by one.
   */
  public static int timeUntilStart;
  public static int startCountdownId;
  /**
   * Holds the id returned when this class schedules WinGame.
   */
  public static int startCountdownId1;
  public static int timeUntilStart1;
  private static MotdState motdState;
  
  public GameTime(SFM plugin)
  {
    // The shown callers pass null here; run reads SFM.instance rather than this field.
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
        SFM.instance.getConfig().getInt("GameTime");
        player.sendMessage(SFM.instance.getConfig().getString("Messages.GameState.GameTime").replace("&", "§") + timeUntilStart);
      }
      // An empty server resets the combat flags, the whitelist and the MOTD to the waiting state.
      // This check is only reached on announcement ticks, and run still goes on to the decrement
      // afterwards.
      if (Bukkit.getOnlinePlayers().size() == 0)
      {
        SFM.instance.getServer().getScheduler().cancelTasks(SFM.instance);
        OnPlayerJoin.HasStartedCD = false;
        P_Util.PvP = false;
        P_Util.invencibility = true;
        Bukkit.setWhitelist(false);
        Bukkit.reloadWhitelist();
        motdState = new MotdState();
        motdState.setGameState(MotdState.ESPERANDO);
        Bukkit.getServer().getConsoleSender().sendMessage("§bRestarting Minigame Round §a... Complete!");
      }
      // At 1 or below the time-up block further down pays the winner, so this one leaves it.
      if (Bukkit.getOnlinePlayers().size() == 1 && timeUntilStart > 1)
      {
        SFM.instance.getServer().getScheduler().cancelTasks(SFM.instance);
        for (Player winner : Bukkit.getOnlinePlayers())
        {
          winner.playSound(winner.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
          String name = winner.getName();
          double money = SFM.instance.getConfig().getInt("MoneyOnWinGame");
          
          List<String> s = SFM.instance.getConfig().getStringList("Messages.WinMessages");
          for (String message : s) {
            for (Player con : Bukkit.getOnlinePlayers())
            {
              con.sendMessage(message.replace("&", "§").replace("%winner%", winner.getDisplayName()));
            }
          }
          // A winner found in the multiplier list gets twice the configured amount: with
          // MoneyOnWinGame at 50 the deposit is 100.0 and the message shows 100. The cast to int
          // happens before doubling, which is exact because the amount came from getInt.
          if (Shop.CoinMultipllifier.contains(winner))
          {
            SFM.money.depositPlayer(name, money * 2.0D);
            int prize = (int)money * 2;
            winner.sendMessage(" ");
            winner.sendMessage(SFM.instance.getConfig().getString("Messages.NormalMessages.PrizeMessage").replace("&", "§") + " " + prize + " §2§l$");
          }
          else if (!Shop.CoinMultipllifier.contains(winner))
          {
            SFM.money.depositPlayer(name, money);
            int prize = (int)money;
            winner.sendMessage(" ");
            winner.sendMessage(SFM.instance.getConfig().getString("Messages.NormalMessages.PrizeMessage").replace("&", "§") + " " + prize + " §2§l$");
          }
          P_Util.PvP = false;
          P_Util.invencibility = true;
        }
        // The counter is set before scheduling, so WinGame's first run, 20 ticks later, sees 15.
        WinGame.timeUntilStart1 = 15;
        startCountdownId1 = SFM.instance.getServer().getScheduler().scheduleSyncRepeatingTask(SFM.instance, new WinGame(null), 20L, 20L);
      }
    }
    if ((timeUntilStart % 10 == 0) || (timeUntilStart < 11)) {
      for (Player player : Bukkit.getOnlinePlayers()) {
        player.playSound(player.getLocation(), Sound.ENDERDRAGON_GROWL, 1.0F, 1.0F);
      }
    }
    // At time-up, two or more players means no winner is announced, and a single player is paid
    // the same way as the early win above.
    if (timeUntilStart <= 1)
    {
      SFM.instance.getServer().getScheduler().cancelTasks(SFM.instance);
      if (Bukkit.getOnlinePlayers().size() >= 2)
      {
        Bukkit.broadcastMessage(SFM.instance.getConfig().getString("Messages.NormalMessages.NoWinnersAtThisRound").replace("&", "§"));
        P_Util.PvP = false;
        P_Util.invencibility = true;
      }
      if (Bukkit.getOnlinePlayers().size() == 1) {
        for (Player winner : Bukkit.getOnlinePlayers())
        {
          winner.playSound(winner.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
          String name = winner.getName();
          double money = SFM.instance.getConfig().getInt("MoneyOnWinGame");
          
          List<String> s = SFM.instance.getConfig().getStringList("Messages.WinMessages");
          for (String message : s) {
            for (Player con : Bukkit.getOnlinePlayers())
            {
              con.sendMessage(message.replace("&", "§").replace("%winner%", winner.getDisplayName()));
            }
          }
          if (Shop.CoinMultipllifier.contains(winner))
          {
            SFM.money.depositPlayer(name, money * 2.0D);
            int prize = (int)money * 2;
            winner.sendMessage(" ");
            winner.sendMessage(SFM.instance.getConfig().getString("Messages.NormalMessages.PrizeMessage").replace("&", "§") + " " + prize + " §2§l$");
          }
          else if (!Shop.CoinMultipllifier.contains(winner))
          {
            SFM.money.depositPlayer(name, money);
            int prize = (int)money;
            winner.sendMessage(" ");
            winner.sendMessage(SFM.instance.getConfig().getString("Messages.NormalMessages.PrizeMessage").replace("&", "§") + " " + prize + " §2§l$");
          }
          P_Util.PvP = false;
          P_Util.invencibility = true;
        }
      }
      // This reset only runs when the whitelist is on, unlike the empty-server check above.
      if ((Bukkit.getOnlinePlayers().size() == 0) && (Bukkit.hasWhitelist()))
      {
        SFM.instance.getServer().getScheduler().cancelTasks(SFM.instance);
        OnPlayerJoin.HasStartedCD = false;
        Bukkit.setWhitelist(false);
        Bukkit.reloadWhitelist();
        motdState = new MotdState();
        motdState.setGameState(MotdState.ESPERANDO);
        Bukkit.getServer().getConsoleSender().sendMessage("§bRestarting Minigame Round §a... Complete!");
      }
      // Every time-up case reaches this point, including an empty server, so WinGame always
      // follows.
      WinGame.timeUntilStart1 = 15;
      startCountdownId1 = SFM.instance.getServer().getScheduler().scheduleSyncRepeatingTask(SFM.instance, new WinGame(null), 20L, 20L);
    }
    // This decrement still runs after cancelTasks in the same call; the cancel only blocks
    // future runs.
    timeUntilStart -= 1;
  }
}
