/*
 * Checks the SETUP window that /tw setup opens for holders of ThugsWars.admin, where every click
 * is cancelled. Slots 1 and 2 save the player's block position to config.yml as the lobby or game
 * map point. Slot 3 reports ping and free memory, slot 0 cancels this plugin's scheduled tasks,
 * and slot 4 kicks everyone and reloads the plugin. Players without the permission cannot open the
 * window, and their clicks in a window opened while they were op change nothing. The click helper
 * runs the command again before each click.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;
import org.junit.jupiter.api.Test;

import standin.Host;

class SetupTest extends ServerTest {

	private Player admin(String name) {
		Player p = host.join(name);
		host.grant(p, "ThugsWars.admin");
		return p;
	}

	/** Opens SETUP, clicks the slot; the click is cancelled and the item stays in the window. */
	private void click(Player p, int slot) {
		// Reopening before every click keeps each click independent of what the previous one left
		// open.
		assertTrue(host.command(p, "tw setup"));
		assertEquals("§c>>§7 SETUP", p.getOpenWindow().getTitle());
		assertFalse(host.click(p, slot));
		assertNull(p.getItemOnCursor());
	}

	private void clickAt(Player p, int slot, double x, double y, double z, String saved) {
		host.move(p, new Location(host.world(), x, y, z));
		click(p, slot);
		// Read from disk rather than from memory, so the position must have been saved, not only
		// set.
		YamlConfiguration disk = YamlConfiguration.loadConfiguration(new File(dataFolder(), "config.yml"));
		String key = "Locations." + saved + ".";
		String xyz = disk.getInt(key + "x") + "," + disk.getInt(key + "y") + "," + disk.getInt(key + "z") + "," + disk.getString(key + "world");
		// Coordinates are floored to block positions, so 10.7, 65.2, -3.4 become 10, 65, -4 and
		// -20.5, 70, 5.9 become -21, 70, 5.
		assertEquals((int) Math.floor(x) + "," + (int) Math.floor(y) + "," + (int) Math.floor(z) + ",world", xyz);
	}

	@Test
	void setLobbyAndGameMapStoreBlockPositionAndLagManagerReports() {
		Player admin = admin("Admin");
		assertTrue(host.command(admin, "tw setup"));
		// A click outside the window must print no error.
		assertEquals("", errorsOf(() -> host.click(admin, Host.OUTSIDE)));
		clickAt(admin, 1, 10.7, 65.2, -3.4, "Lobby");
		assertTrue(admin.getMessages().contains("§8[§c§lSetup§8] §7LobbyPoint set to: §c§l10§7§l, §c§l65§7§l, §c§l-4"));
		clickAt(admin, 2, -20.5, 70, 5.9, "GameLevel");
		assertTrue(admin.getMessages().contains("§8[§c§lSetup§8] §7MapPoint set to: §c§l-21§7§l, §c§l70§7§l, §c§l5"));
		((CraftPlayer) admin).getHandle().ping = 87;
		click(admin, 3);
		assertTrue(admin.getMessages().contains("§1>> §fYour ping status: §b87 %"));
		// Free memory varies from run to run, so only the shape of the line is checked.
		assertTrue(admin.getMessages().stream().anyMatch(m -> m.matches("§1>> §fFree ram Memory: §b\\d+ MB")));
	}

	@Test
	void setupModeOnCancelsThePluginsTasksSoTheCountdownStops() {
		Player admin = admin("Admin");
		host.join("Alex");
		// A timer owned by another plugin, used to prove that only this plugin's tasks are
		// cancelled.
		BukkitTask other = host.server().getScheduler().runTaskTimer(host.server().getPluginManager().getPlugin("HolographicDisplays"), () -> {}, 20, 20);
		// More than one task is pending: the other plugin's timer plus the countdown that Alex's
		// join started.
		assertTrue(host.server().getScheduler().getPendingTasks().size() > 1);
		click(admin, 0);
		assertEquals(List.of(other), host.server().getScheduler().getPendingTasks());
		// Waiting past the countdown time: a countdown still running would have started the round
		// and turned the whitelist on.
		seconds(config().getInt("StartCountdownTime") + 1);
		assertFalse(host.server().hasWhitelist());
	}

	@Test
	void setupModeOffKicksEveryoneAndReloads() {
		// Raised to 3 so Admin and Alex alone don't start a countdown. Reading 2 after the reload
		// shows the config was loaded again from disk.
		config().set("MinPlayers", 3);
		Player admin = admin("Admin");
		Player alex = host.join("Alex");
		click(admin, 4);
		assertEquals("§c§lSetup finished, restarting server!", alex.getKickMessage());
		assertEquals("§c§lSetup finished, restarting server!", admin.getKickMessage());
		assertTrue(host.server().getOnlinePlayers().isEmpty());
		assertTrue(sfm.isEnabled());
		assertEquals(2, config().getInt("MinPlayers"));
	}

	@Test
	void withoutAdminNothingOpensOrIsSaved() throws Exception {
		Player alex = host.join("Alex");
		assertFalse(host.command(alex, "tw setup"));
		assertNull(alex.getOpenWindow());
		File file = new File(dataFolder(), "config.yml");
		String before = Files.readString(file.toPath());
		for (int slot = 0; slot < 5; slot++) {
			// Op only while the command runs, so the window opens but the click comes from a
			// player who is neither op nor admin.
			alex.setOp(true);
			host.command(alex, "tw setup");
			alex.setOp(false);
			assertFalse(host.click(alex, slot));
			assertNull(alex.getItemOnCursor());
		}
		// The file text must be the same as before all five clicks.
		assertEquals(before, Files.readString(file.toPath()));
		assertTrue(alex.isOnline());
		assertFalse(alex.getMessages().contains("§aServer Status"));
	}
}
