package com.gmail.theposhogamer.Scoreboards;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A sidebar built line by line: lines are collected with add, then shown with send and refreshed
 * with update.
 */
public class SimpleScoreboard {

	/**
	 * Blank line texts handed out by getRandom; Boards clears it after each build.
	 */
	public static List<String> separator = new ArrayList<String>();

	private final Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
	/**
	 * Insertion order is kept. Adding the same text twice leaves one line holding the last score.
	 */
	private final Map<String, Integer> lines = new LinkedHashMap<String, Integer>();
	private final Random random = new Random();
	private String title;

	public SimpleScoreboard(String title) {
		this.title = title;
	}

	public void add(String text, int score) {
		lines.put(text, score);
	}

	/**
	 * A blank line made of colour codes that no other line of this board uses.
	 */
	public String getRandom() {
		String blank;
		do {
			// Two hex digits give 16 × 16 = 256 possible blanks. The loop keeps drawing until one
			// is in neither separator nor this board's lines.
			blank = "§" + Integer.toHexString(random.nextInt(16)) + "§" + Integer.toHexString(random.nextInt(16)) + "§r";
		} while (separator.contains(blank) || lines.containsKey(blank));
		// Recording it in the shared list stops other boards from drawing the same text until the
		// list is cleared.
		separator.add(blank);
		return blank;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void send(Player p) {
		update();
		p.setScoreboard(scoreboard);
	}

	/**
	 * Shows the lines added since the last send or update in place of the old ones.
	 */
	public void update() {
		Objective o = scoreboard.getObjective(DisplaySlot.SIDEBAR);
		if (o == null) {
			o = scoreboard.registerNewObjective("sidebar", "dummy");
			o.setDisplaySlot(DisplaySlot.SIDEBAR);
		}
		o.setDisplayName(title);
		// The entries are copied first because resetScores removes from the set being walked.
		for (String entry : new ArrayList<String>(scoreboard.getEntries())) {
			if (!lines.containsKey(entry)) {
				scoreboard.resetScores(entry);
			}
		}
		for (Map.Entry<String, Integer> line : lines.entrySet()) {
			o.getScore(line.getKey()).setScore(line.getValue());
		}
		// Lines are cleared after every update, so a second update with no add calls in between
		// removes every line.
		lines.clear();
	}
}
