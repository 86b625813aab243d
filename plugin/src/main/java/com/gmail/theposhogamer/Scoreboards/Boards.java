/*
 * Builds a per-player sidebar from the configured title and lines, fills in the kill, death, KDR
 * and online-count placeholders, and sends it once. It then rebuilds and updates the board every
 * 40 ticks until the player goes offline. Each pass adds every line to the same SimpleScoreboard,
 * then clears the static separator.
 */
package com.gmail.theposhogamer.Scoreboards;

import com.gmail.theposhogamer.SFM;
import com.gmail.theposhogamer.Utils.StatsUtil;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Boards {
	
	public static void sendScoreboard(Player p) {	
	 	SimpleScoreboard scoreboard = new SimpleScoreboard(SFM.instance.getConfig().getString("Scoreboards.Title").replace("&", "§"));
	 	  ArrayList<String> sl = (ArrayList<String>) SFM.instance.getConfig().getStringList("Scoreboards.Lines");
	 	  for(int i = 0; i < sl.size(); i++)
	 	  {
	 	    if(sl.get(i).contains("blankline"))
	 	    {
	 	      // Scores count down from the list size, so the first configured line sits at the
	 	      // top: three lines get scores 3, 2 and 1.
	 	      scoreboard.add(scoreboard.getRandom(), sl.size() - i);
	 	    } else
	 	    {
	 	      scoreboard.add(sl.get(i).replace("&", "§")
	 	      	.replace("%deaths%", StatsUtil.getDeaths(p) + "")
	 	        .replace("%kills%", StatsUtil.getKills(p) + "")
	 	        .replace("%kdr%", StatsUtil.getKDR(p) + "")
	 	        .replace("%online%", Bukkit.getOnlinePlayers().size() +""), sl.size() - i);
	 	    }
	 	  }
	 	  scoreboard.setTitle((SFM.instance.getConfig().getString("Scoreboards.Title")).replace("&", "§"));
	 	  scoreboard.send(p);
	 	  // Cleared after each build because separator is static and shared by every scoreboard
	 	  // instance.
	 	  SimpleScoreboard.separator.clear();
	 	  new BukkitRunnable()
	 	  {
	 	    public void run()
	 	    {
	 	      for(int i = 0; i < sl.size(); i++)
	 	      {
	 	        if(sl.get(i).contains("blankline"))
	 	        {
	 	          scoreboard.add(scoreboard.getRandom(), sl.size() - i);
	 	        } else
	 	        {
	 	          scoreboard.add(sl.get(i).replace("&", "§")
	 	        		.replace("%deaths%", StatsUtil.getDeaths(p) + "")
	 	          		.replace("%kills%", StatsUtil.getKills(p) + "")
	 	            	.replace("%kdr%", StatsUtil.getKDR(p) + "")
	 	              .replace("%online%", Bukkit.getOnlinePlayers().size() +""), sl.size() - i);
	 	        }
	 	      }
	 	      scoreboard.setTitle((SFM.instance.getConfig().getString("Scoreboards.Title")).replace("&", "§"));
	 	      scoreboard.update();
	 	      // The update above still runs in the tick where the player is found offline; cancel
	 	      // only stops the later runs.
	 	      if(!p.isOnline()) {
	 	    	  this.cancel();
	 	      }
	 	      SimpleScoreboard.separator.clear();
	 	    }

			
	 	  }.runTaskTimer(SFM.instance, 40L, 40L);
	 	}
	
}
