/*
 * Keeps per-player kill and death counts in SFM.data under Stats.<name>, saving after each change.
 * It also derives a kill/death ratio rounded to two decimals and holds decimal-rounding helpers.
 */
package com.gmail.theposhogamer.Utils;

import com.gmail.theposhogamer.SFM;

import java.math.BigDecimal;

import org.bukkit.entity.Player;

public class StatsUtil {
	
	public static void addKills(Player p) {
		try {
			// getInt yields 0 for a missing entry, so a first kill stores 1.
			SFM.data.set("Stats."+p.getName()+".kills", SFM.data.getInt("Stats."+p.getName()+".kills") + 1);
		}
		catch (Exception noexiste) {
			SFM.data.set("Stats."+p.getName()+".kills", 1);
		}
		SFM.saveData();
	}
	
	public static void addDeaths(Player p) {
		try {
			SFM.data.set("Stats."+p.getName()+".deaths", SFM.data.getInt("Stats."+p.getName()+".deaths") + 1);
		}
		catch (Exception noexiste) {
			SFM.data.set("Stats."+p.getName()+".deaths", 1);
		}
		SFM.saveData();
	}
		
	public static Integer getKills(Player p) {
		return SFM.data.getInt("Stats."+p.getName()+".kills");
	}

	public static Integer getDeaths(Player p) {
		return SFM.data.getInt("Stats."+p.getName()+".deaths");
	}
	
	public static void resetStats(Player p) {
		SFM.data.set("Stats."+p.getName()+".deaths", 0);
		SFM.data.set("Stats."+p.getName()+".kills", 0);
		SFM.saveData();
	}
	
	public static double round(double x, final int scale) {
			return round(x, scale, BigDecimal.ROUND_HALF_UP);
	}
	
	public static double round(double x, final int scale, final int roundingMethod) {
		try {
			// Going through Double.toString rounds the printed decimal, so 2.675 at two places
			// gives 2.68 with half-up.
			return (new BigDecimal(Double.toString(x)))
			.setScale(scale, roundingMethod)
			.doubleValue();
		}
		catch (NumberFormatException ex) {
			// BigDecimal rejects NaN and infinities with NumberFormatException; infinities come
			// back unchanged and NaN stays NaN.
			if (Double.isInfinite(x)) {
				return x;
			}
			else {
				return Double.NaN;
			}
		}
	}
	
	static double truncateDecimal(double unroundedNumber, int decimalPlaces)
	{
	    // The int cast drops digits toward zero: 3.14159 at two places becomes 314, then 3.14.
	    int truncatedNumberInt = (int)(unroundedNumber * Math.pow(10, decimalPlaces) );
	    double truncatedNumber =  truncatedNumberInt / Math.pow(10, decimalPlaces);
	    return truncatedNumber;
	}
	
	public static Double getKDR(Player p) {
		// With zero deaths the kills are the ratio, so nothing is divided by zero.
		double n = (Double.valueOf(getKills(p)) / Double.valueOf(Math.max(getDeaths(p), 1)));
		// With 7 kills and 3 deaths, n is 2.3333; times 100 gives 233.33, which rounds to 233,
		// giving 2.33.
		long roundedInt = Math.round(n * 100);
		return (double)roundedInt / 100;
	}
}
