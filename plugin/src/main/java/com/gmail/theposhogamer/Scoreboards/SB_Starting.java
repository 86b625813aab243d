/*
 * Shows a starting-phase sidebar to a player and redraws it about once a second. Each call builds
 * a new scoreboard, so nothing carries over between refreshes except the task handle.
 */
package com.gmail.theposhogamer.Scoreboards;

import com.gmail.theposhogamer.SFM;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class SB_Starting implements Listener{

	public SB_Starting(SFM instance){
		instance.getServer().getPluginManager().registerEvents(this, instance);
	}

	/**
	 * Holds only the most recently scheduled refresh. If several players have chains, each
	 * overwrites it, so cancelling it stops only one chain.
	 */
	public static BukkitTask SB_StartingRunnable;

	public static void updateScoreboard(Player p){
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();      
		Objective o = board.registerNewObjective("aaa", "bbb");
		o.setDisplayName("§6§lThugsWars");
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		Score score = o.getScore(Bukkit.getOfflinePlayer("§7State:"));
		Score score1 = o.getScore(Bukkit.getOfflinePlayer("§6Starting"));
		Score score2 = o.getScore(Bukkit.getOfflinePlayer("§7Time:"));
		// The player's experience level fills the time line; for example, level 15 shows as 15.
		Score score3 = o.getScore(Bukkit.getOfflinePlayer(""+p.getLevel()));
		// The sidebar orders lines by score, highest first, so State: sits on top and the value
		// line sits at the bottom.
		score.setScore(4);
		score1.setScore(3);
		score2.setScore(2);
		score3.setScore(1);
		p.setScoreboard(board);

		// Each refresh schedules the next one, so a single chain keeps running
		SB_StartingRunnable = new BukkitRunnable(){
			public void run(){
				updateScoreboard(p);
			}
		}.runTaskLater(SFM.instance, 21);
	}

}
