/*
 * Checks the state the test base leaves before this test acts: every default config key is written
 * out, data.yml is present, SFM.money is set and a ping shows the waiting MOTD.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartUpTest extends ServerTest {

	@Test
	void enableWritesConfigAndDataFindsEconomyAndPingShowsWaiting() throws Exception {
		YamlConfiguration written = YamlConfiguration.loadConfiguration(new File(dataFolder(), "config.yml"));
		YamlConfiguration defaults = YamlConfiguration.loadConfiguration(new InputStreamReader(
				getClass().getClassLoader().getResourceAsStream("config.yml"), StandardCharsets.UTF_8));
		// getKeys(true) also yields nested paths, so each section and each leaf of the bundled
		// file must exist, while extra keys in the written file still pass.
		for (String key : defaults.getKeys(true)) {
			assertTrue(written.contains(key), key);
		}
		assertTrue(new File(dataFolder(), "data.yml").isFile());
		assertNotNull(SFM.money);
		assertEquals("§aWaiting for players", host.ping());
	}
}
