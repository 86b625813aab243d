package com.gmail.theposhogamer.Listeners;

import org.bukkit.entity.Player;

/**
 * Shows a title and subtitle on one player, with fade-in, stay and fade-out times in ticks.
 */
public class TitleAPI {

	public static void sendTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle) {
		player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}
}
