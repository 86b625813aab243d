/*
 * Checks that setSpawnLocation stores a block position one block up in config.yml and that
 * getSpawnLocation reads it back.
 */
package com.gmail.theposhogamer.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import com.gmail.theposhogamer.ServerTest;

class SpawnUtilTest extends ServerTest {

	@Test
	void blockCoordinatesOneUpStoredAndReadBack() {
		assertFalse(SpawnUtil.isLocationSet());
		SpawnUtil.setSpawnLocation(new Location(host.world(), -3.7, 70.2, 12.5));
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(dataFolder(), "config.yml"));
		// -3.7, 70.2 and 12.5 floor to -4, 70 and 12, and y gains one, giving 71.
		assertEquals(-4, c.getInt("Locations.Spawn.x"));
		assertEquals(71, c.getInt("Locations.Spawn.y"));
		assertEquals(12, c.getInt("Locations.Spawn.z"));
		assertEquals("world", c.getString("Locations.Spawn.world"));
		assertTrue(SpawnUtil.isLocationSet());
		// Location.equals also compares yaw and pitch, so the loaded spawn must have both at zero.
		assertEquals(new Location(host.world(), -4, 71, 12), SpawnUtil.getSpawnLocation());
	}
}
