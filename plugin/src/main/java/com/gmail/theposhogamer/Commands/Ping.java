package com.gmail.theposhogamer.Commands;

import org.bukkit.entity.Player;

import com.gmail.theposhogamer.Listeners.TitleAPI;

public class Ping {

	/**
	 * The player's connection latency in milliseconds, as the server knows it: the ping field of the player's
	 * server-side handle (Bukkit 1.8 has no call for it). -1 when the server has no such field.
	 */
	public static int getPing(Player p) {
		try {
			Object handle = TitleAPI.getHandle(p);
			// getField sees only public fields, inherited ones included; a ping field that is not
			// public also ends in the catch and gives -1.
			return handle.getClass().getField("ping").getInt(handle);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
			return -1;
		}
	}
}
