package com.gmail.theposhogamer.Listeners;

import org.bukkit.entity.Player;

/**
 * Shows a text on one player's action bar, above the hotbar.
 */
public class ActionAPI {

	public static void sendActionBar(Player player, String message) {
		player.sendActionBar(message);
	}
}
