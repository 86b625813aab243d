/*
 * Checks /tw adminmodeoff. With ThugsWars.admin it restarts the plugins, so changes written to
 * disk beforehand are read again, both in data.yml and in HolographicDisplays' config.yml. Without
 * that permission the command returns false, prints its usage line and nothing is reloaded.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

class RestartTest extends ServerTest {

	/** An admin edits data.yml and HolographicDisplays' config.yml on disk, then types the command. */
	private boolean editThenRun(Player p) throws Exception {
		Plugin hd = host.server().getPluginManager().getPlugin("HolographicDisplays");
		// Loading the config first means a later getConfig returns the copy held in memory. So
		// "edited" can only show up if the plugin reloads from disk.
		hd.getConfig();
		hd.getDataFolder().mkdirs();
		Files.writeString(new File(hd.getDataFolder(), "config.yml").toPath(), "edited: true\n");
		Files.writeString(new File(dataFolder(), "data.yml").toPath(), "Steve:\n  wins: 7\n");
		return host.command(p, "tw adminmodeoff");
	}

	@Test
	void adminModeOffRestartsEveryPluginAndReloadsConfigs() throws Exception {
		Player admin = host.join("Admin");
		host.grant(admin, "ThugsWars.admin");
		assertTrue(editThenRun(admin));
		assertTrue(sfm.isEnabled());
		// The 7 written into the file proves that SFM.data was loaded again.
		assertEquals(7, SFM.data.getInt("Steve.wins"));
		assertTrue(host.server().getPluginManager().getPlugin("HolographicDisplays").getConfig().getBoolean("edited"));
	}

	@Test
	void refusedWithoutAdmin() throws Exception {
		Player alex = host.join("Alex");
		assertFalse(editThenRun(alex));
		assertEquals("/tw <setup|adminmodeoff>", alex.getMessages().get(alex.getMessages().size() - 1));
		// Steve never joined, so 0 here means the edited data.yml was not read back.
		assertEquals(0, SFM.data.getInt("Steve.wins"));
		assertFalse(host.server().getPluginManager().getPlugin("HolographicDisplays").getConfig().getBoolean("edited"));
	}
}
