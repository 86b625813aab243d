/*
 * Checks the dj command run from the console. Bare dj prints a two-line help, and dj reload
 * re-reads config.yml from the data folder so a changed world list takes effect. Any other
 * argument returns false with the usage line.
 */
package com.gmail.theposhogamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class DoubleJumpCommandTest extends ServerTest {

	/** What the command sent back. */
	private List<String> run(ConsoleCommandSender console, String line, boolean handled) {
		// Counting the console's messages first lets only the ones produced by this command be
		// returned, after checking whether it was handled.
		int before = console.getMessages().size();
		assertEquals(handled, host.command(console, line));
		return console.getMessages().subList(before, console.getMessages().size());
	}

	@Test
	void djShowsHelpAndReloadRefreshesConfigAndWorlds() throws Exception {
		ConsoleCommandSender console = host.server().getConsoleSender();
		assertEquals(List.of("§b§l>>§e DoubleJump by ExampleDev:", "§b§l>>§7 Type §f/dj reload §7to reload config!"),
				run(console, "dj", true));

		Player a = host.join("A");
		host.grant(a, "doublejump.use");
		File file = new File(dataFolder(), "config.yml");
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(file);
		yml.set("EnabledInWorlds", List.of("arena"));
		yml.save(file);
		assertEquals(List.of("§aDoubleJump config reloaded!"), run(console, "dj reload", true));
		assertEquals(List.of("arena"), config().getStringList("EnabledInWorlds"));
		// With only arena enabled, a move no longer grants flight to the player, whose world is
		// not in that list.
		host.move(a, a.getLocation());
		assertFalse(a.getAllowFlight());
	}

	@Test
	void otherSubcommandReturnsFalseWithUsage() {
		assertEquals(List.of("/dj [reload]"), run(host.server().getConsoleSender(), "dj jump", false));
	}
}
