/*
 * Gives each joining player a waiting-phase sidebar with the online and maximum player counts. The
 * board is built fresh for the given player only, so players already online keep the count they
 * saw when they last received one.
 */
package com.gmail.theposhogamer.Scoreboards;

import com.gmail.theposhogamer.SFM;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class SB_Waiting implements Listener {
	
	int sched;
	
	public SB_Waiting(SFM instance){
		instance.getServer().getPluginManager().registerEvents(this, instance);
	}
	
	public static boolean waiting=true;
	
	public static BukkitTask SB_WaitingRunnable;
	
	public static void updateScoreboard(Player p){
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();      
	    Objective o = board.registerNewObjective("aaa", "bbb");
	    o.setDisplayName("§6§lThugsWars");
	    o.setDisplaySlot(DisplaySlot.SIDEBAR);
	    Score score = o.getScore(Bukkit.getOfflinePlayer("§7State:"));
	    Score score1 = o.getScore(Bukkit.getOfflinePlayer("§aWaiting"));
	    Score score2 = o.getScore(Bukkit.getOfflinePlayer("§7Players:"));
	    // With 3 players online and a maximum of 20, this line reads 3, an aqua slash, then 20 in
	    // white.
	    Score score3 = o.getScore(Bukkit.getOfflinePlayer(""+Bukkit.getOnlinePlayers().size() + "§b/§f" +Bukkit.getMaxPlayers()));
	    score.setScore(4);
	    score1.setScore(3);
	    score2.setScore(2);
	    score3.setScore(1);
	    p.setScoreboard(board);
	}
	
	
	@EventHandler (priority=EventPriority.HIGHEST)
	public void Join(PlayerJoinEvent e){
		updateScoreboard(e.getPlayer());
	}
	
}
