package com.gmail.theposhogamer.Commands;

import org.bukkit.entity.Player;

public class Ping {

	/**
	 * The player's connection latency in milliseconds, as the server knows it.
	 */
	public static int getPing(Player p) {
		return p.getPing();
	}
}
