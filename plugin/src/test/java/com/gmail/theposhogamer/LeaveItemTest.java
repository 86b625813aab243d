/*
 * Checks the leave door in hotbar slot 8. Right-clicking it sends exactly one BungeeCord plugin
 * message asking to connect to the configured server. After that,
 * JoinItems.LeaveItem.kickonleave.enabled decides whether the player is kicked with the configured
 * text or stays online. The shared helper leave() does the click and checks the message, and the
 * two tests differ only in that setting.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class LeaveItemTest extends ServerTest {

	private Player leave() throws IOException {
		Player steve = host.join("Steve");
		host.hold(steve, 8);
		host.rightClickAir(steve);
		assertEquals(1, steve.getPluginMessages().size());
		Player.PluginMessage message = steve.getPluginMessages().get(0);
		assertEquals("BungeeCord", message.channel());
		// The payload is read in the order it was written: first the "Connect" subchannel, then
		// the target server name, each as a length-prefixed UTF string.
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message.data()));
		assertEquals("Connect", in.readUTF());
		assertEquals(config().getString("JoinItems.LeaveItem.BungeeServer.bungeeserver"), in.readUTF());
		return steve;
	}

	@Test
	void doorSendsConnectThenKicks() throws IOException {
		Player steve = leave();
		assertEquals(text("JoinItems.LeaveItem.kickonleave.kickmsg"), steve.getKickMessage());
		assertFalse(steve.isOnline());
	}

	@Test
	void noKickWhenKickOnLeaveIsOff() throws IOException {
		// Set before the player joins and clicks, so the plugin already reads false when the door
		// is used.
		config().set("JoinItems.LeaveItem.kickonleave.enabled", false);
		Player steve = leave();
		assertNull(steve.getKickMessage());
		assertTrue(steve.isOnline());
	}
}
