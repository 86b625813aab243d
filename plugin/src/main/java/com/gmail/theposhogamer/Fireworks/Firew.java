/*
 * Spawns one firework with a single red large-ball burst at each online player's location; nothing
 * is kept between calls, so each call launches a fresh set.
 */
package com.gmail.theposhogamer.Fireworks;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firew {

	/**
	 * Launches a firework with one coloured burst at every online player's location.
	 */
	public static void firework1() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			Firework fw = p.getWorld().spawn(p.getLocation(), Firework.class);
			FireworkMeta fwm = fw.getFireworkMeta();
			fwm.addEffect(FireworkEffect.builder().withColor(Color.RED).with(FireworkEffect.Type.BALL_LARGE).build());
			// Power 1 gives the firework a short flight before it bursts.
			fwm.setPower(1);
			fw.setFireworkMeta(fwm);
		}
	}
}
