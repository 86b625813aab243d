/*
 * Checks the sidebar built from Scoreboards.Lines. Placeholders take the kills, deaths, kill/death
 * ratio and online count. Blank lines become colour-code strings that show nothing. The board
 * refreshes every 40 ticks and stops refreshing once the player quits.
 */
package com.gmail.theposhogamer.Scoreboards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

import com.gmail.theposhogamer.ServerTest;
import com.gmail.theposhogamer.Utils.StatsUtil;

class BoardsTest extends ServerTest {

	@Test
	void sidebarFromConfigRefreshedEvery40TicksUntilLeave() {
		Player p = host.join("Steve");
		for (int i = 0; i < 3; i++) {
			StatsUtil.addKills(p);
		}
		StatsUtil.addDeaths(p);
		StatsUtil.addDeaths(p);
		Boards.sendScoreboard(p);
		Scoreboard sb = p.getScoreboard();
		assertEquals(text("Scoreboards.Title"), sb.getSidebarTitle());
		// Three kills and two deaths give a ratio of 3 / 2 = 1.5.
		assertLines(sb.getSidebarLines(), "3", "2", "1.5", "1");

		StatsUtil.addKills(p);
		// After 39 ticks the fourth kill is not shown yet. The 40th tick refreshes the board, and
		// 4 kills over 2 deaths gives 2.0.
		host.tick(39);
		assertLines(sb.getSidebarLines(), "3", "2", "1.5", "1");
		host.tick(1);
		assertLines(sb.getSidebarLines(), "4", "2", "2.0", "1");

		host.quit(p);
		// One more period passes after the quit, then the lines are captured. They must not change
		// after another kill and two more periods.
		host.tick(40);
		List<String> left = sb.getSidebarLines();
		StatsUtil.addKills(p);
		host.tick(80);
		assertEquals(left, sb.getSidebarLines());
	}

	private void assertLines(List<String> shown, String kills, String deaths, String kdr, String online) {
		List<String> lines = config().getStringList("Scoreboards.Lines");
		assertEquals(lines.size(), shown.size());
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			if (line.contains("blankline")) {
				// A blank line is two colour codes and a reset, so it shows nothing while its text
				// can still differ from other lines.
				assertTrue(shown.get(i).matches("(§[0-9a-f]){2}§r"), shown.get(i));
			} else {
				assertEquals(line.replace("&", "§").replace("%kills%", kills).replace("%deaths%", deaths)
						.replace("%kdr%", kdr).replace("%online%", online), shown.get(i));
			}
		}
		assertNotEquals(shown.get(0), shown.get(4));
	}
}
