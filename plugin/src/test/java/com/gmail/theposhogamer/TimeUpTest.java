package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TimeUpTest extends ServerTest {

	@Test
	void timeUpWithTwoPlayersHasNoWinner() {
		Player[] p = startMatch("A", "B");
		seconds(config().getInt("GameTime"));
		String none = config().getString("Messages.NormalMessages.NoWinnersAtThisRound").replace("&", "§");
		assertTrue(p[0].getMessages().contains(none));
		seconds(15);
		for (Player player : p) {
			assertEquals(none, player.getKickMessage());
			assertEquals(0, host.economy().getBalance(player.getName()));
		}
		assertEquals(0, YamlConfiguration.loadConfiguration(new File(dataFolder(), "data.yml")).get("A.wins"));
		assertFalse(host.server().hasWhitelist());
		assertEquals(config().getString("ExternalMotdStates.Waiting").replace("&", "§"), host.ping());
	}
}
