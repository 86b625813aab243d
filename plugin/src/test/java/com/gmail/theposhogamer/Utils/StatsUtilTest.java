/*
 * Checks the kill and death counts kept in data.yml, the kill/death ratio, reset, and rounding to
 * two places, including infinity and NaN.
 */
package com.gmail.theposhogamer.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import com.gmail.theposhogamer.ServerTest;

class StatsUtilTest extends ServerTest {

	@Test
	void killsAndDeathsStoredKdrRoundedAndReset() {
		Player p = host.join("Steve");
		for (int i = 0; i < 5; i++) {
			StatsUtil.addKills(p);
		}
		for (int i = 0; i < 3; i++) {
			StatsUtil.addDeaths(p);
		}
		YamlConfiguration d = data();
		assertEquals(5, d.get("Stats.Steve.kills"));
		assertEquals(3, d.get("Stats.Steve.deaths"));
		// 5 / 3 = 1.666..., which rounds to 1.67.
		assertEquals(1.67, StatsUtil.getKDR(p));
		StatsUtil.resetStats(p);
		d = data();
		assertEquals(0, d.get("Stats.Steve.kills"));
		assertEquals(0, d.get("Stats.Steve.deaths"));
		assertEquals(0, StatsUtil.getKills(p));
		for (int i = 0; i < 3; i++) {
			StatsUtil.addKills(p);
		}
		// With zero deaths the ratio is the kill count, 3.0.
		assertEquals(3.0, StatsUtil.getKDR(p));
		// In doubles 2.675 * 100 falls just below 267.5, so plain Math.round would give 2.67.
		assertEquals(2.68, StatsUtil.round(2.675, 2));
	}

	@Test
	void roundKeepsInfinityAndGivesNaNForNaN() {
		assertEquals(Double.POSITIVE_INFINITY, StatsUtil.round(Double.POSITIVE_INFINITY, 2));
		assertEquals(Double.NaN, StatsUtil.round(Double.NaN, 2));
	}

}
