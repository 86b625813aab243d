package com.gmail.theposhogamer.Listeners;

import java.lang.reflect.Constructor;

import org.bukkit.entity.Player;

/**
 * Shows a title and subtitle on one player, with fade-in, stay and fade-out times in ticks. Bukkit 1.8 has no
 * call for it: the title packets go through the player's server internals, reached by reflection.
 */
public class TitleAPI {

	public static void sendTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle) {
		try {
			Object handle = getHandle(player);
			// These class names belong to the server internals. If one is missing, the exception
			// is printed and no title is shown.
			Class<?> packet = getServerClass(handle, "PacketPlayOutTitle");
			Class<?> action = getServerClass(handle, "PacketPlayOutTitle$EnumTitleAction");
			Class<?> component = getServerClass(handle, "IChatBaseComponent");
			// The TIMES packet goes first so the text packets that follow use these fade and stay
			// times; its text part is null.
			sendPacket(handle, packet.getConstructor(action, component, int.class, int.class, int.class)
					.newInstance(action.getField("TIMES").get(null), null, fadeIn, stay, fadeOut));
			Constructor<?> text = packet.getConstructor(action, component);
			// Subtitle goes before title, because the title packet is what makes the client show
			// both.
			sendPacket(handle, text.newInstance(action.getField("SUBTITLE").get(null), toChat(handle, subtitle)));
			sendPacket(handle, text.newInstance(action.getField("TITLE").get(null), toChat(handle, title)));
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}

	/** The server's own player object behind the Bukkit player. */
	public static Object getHandle(Player player) throws ReflectiveOperationException {
		return player.getClass().getMethod("getHandle").invoke(player);
	}

	/** A server class, found in the handle's own package (its name holds the server build). */
	static Class<?> getServerClass(Object handle, String name) throws ClassNotFoundException {
		return Class.forName(handle.getClass().getPackage().getName() + "." + name);
	}

	/** A chat component of the plain text, from its {"text":"..."} JSON. */
	static Object toChat(Object handle, String text) throws ReflectiveOperationException {
		// Backslashes are escaped before quotes, so the backslashes added for quotes are not
		// doubled: a"b becomes a\"b.
		String json = "{\"text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
		return getServerClass(handle, "IChatBaseComponent$ChatSerializer").getMethod("a", String.class).invoke(null, json);
	}

	static void sendPacket(Object handle, Object packet) throws ReflectiveOperationException {
		// The connection is read from the handle's public playerConnection field on every packet.
		Object connection = handle.getClass().getField("playerConnection").get(handle);
		connection.getClass().getMethod("sendPacket", getServerClass(handle, "Packet")).invoke(connection, packet);
	}
}
