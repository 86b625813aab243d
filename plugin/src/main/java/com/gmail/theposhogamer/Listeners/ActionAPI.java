package com.gmail.theposhogamer.Listeners;

import org.bukkit.entity.Player;

/**
 * Shows a text on one player's action bar, above the hotbar: a chat packet at position 2, sent through the
 * player's server internals (see TitleAPI).
 */
public class ActionAPI {

	/**
	 * Reflection failures are printed and swallowed, so the caller carries on and the player sees
	 * no bar.
	 */
	public static void sendActionBar(Player player, String message) {
		try {
			Object handle = TitleAPI.getHandle(player);
			Class<?> component = TitleAPI.getServerClass(handle, "IChatBaseComponent");
			TitleAPI.sendPacket(handle, TitleAPI.getServerClass(handle, "PacketPlayOutChat").getConstructor(component, byte.class)
					.newInstance(TitleAPI.toChat(handle, message), (byte) 2));
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}
}
