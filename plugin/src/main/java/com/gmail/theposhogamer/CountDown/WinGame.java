/*
 * Plays the end-of-round sequence that GameTime starts with the counter at 15. Every run clears
 * dropped items, empties inventories and armor, launches fireworks and shows flames at each
 * player. At 14 a lone player gets the win title and a recorded win, and the MOTD switches to
 * resetting. At 1 all tasks are cancelled, everyone still online is kicked with a winner or
 * no-winner message, and the whitelist, join flag and MOTD are reset for the next round.
 */
package com.gmail.theposhogamer.CountDown;

import com.gmail.theposhogamer.ExternalMotd.MotdState;
import com.gmail.theposhogamer.Fireworks.Firew;
import com.gmail.theposhogamer.Listeners.OnPlayerJoin;
import com.gmail.theposhogamer.Listeners.TitleAPI;
import com.gmail.theposhogamer.SFM;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class WinGame
extends BukkitRunnable
{
  SFM plugin;
  private static MotdState motdState;
  /**
   * Counter for this sequence, set by GameTime before each scheduling.
   */
  public static int timeUntilStart1;
  public static int startCountdownId1;
  
  public WinGame(SFM plugin)
  {
    this.plugin = plugin;
  }
  
  public void run()
  {
    if (timeUntilStart1 < 10000) {
      for (Player player : Bukkit.getOnlinePlayers())
      {
        player.setLevel(timeUntilStart1);
        // Each world is scanned once per player in it, so three players in one world mean three
        // scans of that world.
        for (Entity entity : player.getWorld().getEntities())
        {
          if ((entity instanceof Item)) {
            entity.remove();
          }
        }
      }
    }
    if ((timeUntilStart1 % 10 == 0) || (timeUntilStart1 < 10)) {
      for (Player player : Bukkit.getOnlinePlayers()) {
        player.sendMessage(SFM.instance.getConfig().getString("Messages.GameState.WinMessage").replace("&", "§") + timeUntilStart1);
      }
    }
    if (timeUntilStart1 < 10000) {
      for (Player player : Bukkit.getOnlinePlayers())
      {
        Firew.firework1();
        World world = player.getWorld();
        // Flames appear half a block toward negative X and a tenth of a block toward positive Z
        // from the player's feet.
        world.playEffect(new Location(world, player.getLocation().getX() - 0.5D, player.getLocation().getY(), player.getLocation().getZ() + 0.1D), Effect.MOBSPAWNER_FLAMES, 0);
      }
      for (Player player : Bukkit.getOnlinePlayers())
      {
        // Inventories and armor are wiped on every run, so nothing a player holds survives to the
        // kick.
        player.getInventory().clear();
        player.getInventory().setArmorContents(null);
        player.updateInventory();
      }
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
    // The first run after the 20-tick delay sees 15, so this block fires on the second run.
    if (timeUntilStart1 == 14)
    {
      if (Bukkit.getOnlinePlayers().size() == 1) {
        for (Player player : Bukkit.getOnlinePlayers()) {
          TitleAPI.sendTitle(player, 20, 200, 20, SFM.instance.getConfig().getString("GameTitles.wintitle").replace("&", "§"), SFM.instance.getConfig().getString("GameTitles.winsubtitle").replace("&", "§"));
        }
      }
      for (Player player : Bukkit.getOnlinePlayers())
      {
        if (Bukkit.getOnlinePlayers().size() == 1)
        {
          motdState = new MotdState();
          motdState.setGameState(MotdState.RESETEANDO);
          // Wins are stored under the player's name plus ".wins". A missing entry reads as 0, so a
          // first win writes 1 and a third win writes 3 over 2; the data file is saved after each
          // increment.
          SFM.data.set(player.getName() + ".wins", SFM.data.getInt(player.getName() + ".wins") + 1);
          SFM.saveData();
        } else {
          motdState = new MotdState();
          motdState.setGameState(MotdState.RESETEANDO);
        }
      }
    }
    if (timeUntilStart1 <= 1)
    {
      // Players are kicked after the plugin's tasks are cancelled; kicking empties the online list,
      // so the size checks below are taken before each kick loop, and each loop walks a copy.
      SFM.instance.getServer().getScheduler().cancelTasks(SFM.instance);
      if (Bukkit.getOnlinePlayers().size() == 1) {
        for (Player player : new ArrayList<Player>(Bukkit.getOnlinePlayers()))
        {
          player.kickPlayer(SFM.instance.getConfig().getString("Messages.NormalMessages.WinnerMessage").replace("&", "§").replace("%winner%", player.getDisplayName()));
        }
      }
      // If the one-player kick above ran, the online list is now empty and this branch is skipped;
      // op and non-op players get the same message.
      if (Bukkit.getOnlinePlayers().size() >= 2) {
        for (Player player : new ArrayList<Player>(Bukkit.getOnlinePlayers()))
        {
          if (player.isOp()) {
            player.kickPlayer(SFM.instance.getConfig().getString("Messages.NormalMessages.NoWinnersAtThisRound").replace("&", "§"));
          } else if (!player.isOp()) {
            player.kickPlayer(SFM.instance.getConfig().getString("Messages.NormalMessages.NoWinnersAtThisRound").replace("&", "§"));
          }
        }
      }
      // The reset runs only when the whitelist is on, and it repeats the cancelTasks call.
      if (Bukkit.hasWhitelist())
      {
        SFM.instance.getServer().getScheduler().cancelTasks(SFM.instance);
        OnPlayerJoin.HasStartedCD = false;
        Bukkit.setWhitelist(false);
        Bukkit.reloadWhitelist();
        motdState = new MotdState();
        motdState.setGameState(MotdState.ESPERANDO);
        Bukkit.getServer().getConsoleSender().sendMessage("§bRestarting Minigame Round §a... Complete!");
      }
    }
    timeUntilStart1 -= 1;
  }
}
