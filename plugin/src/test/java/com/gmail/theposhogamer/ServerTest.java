package com.gmail.theposhogamer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

/**
 * Starts the stand-in server and enables SFM from the class path (plugin.yml and config.yml from the
 * plugin's own resources), as the host enables it. Each test class runs in its own JVM.
 */
public abstract class ServerTest {

	/**
	 * JUnit makes a new folder for each test, so no server files carry over.
	 */
	@TempDir
	protected File serverDir;
	protected Host host;
	protected Plugin sfm;

	@BeforeEach
	void startServer() {
		// Every test starts a new server and loads SFM again, so the plugin state starts fresh.
		host = Host.start(serverDir);
		sfm = host.loadFromClasspath();
	}

	protected FileConfiguration config() {
		// This is the plugin's live config. Changes made with set() here never reach the file on
		// disk.
		return SFM.instance.getConfig();
	}

	protected File dataFolder() {
		return sfm.getDataFolder();
	}

	/** A config text as the plugin shows it ('&' colour codes turned into '§'). */
	protected String text(String key) {
		// Fails with NullPointerException if the key is missing from the config.
		return config().getString(key).replace("&", "§");
	}

	/** data.yml as it stands on disk. */
	protected YamlConfiguration data() {
		return YamlConfiguration.loadConfiguration(new File(dataFolder(), "data.yml"));
	}

	/** Runs the scheduler for that many seconds. */
	protected void seconds(int n) {
		// 20 ticks a second. For example, seconds(15) runs 300 ticks.
		host.tick(20 * n);
	}

	/** Joins the players; with MinPlayers online the start countdown begins. */
	protected Player[] join(String... names) {
		Player[] players = new Player[names.length];
		for (int i = 0; i < names.length; i++) {
			// Players join one at a time. The countdown can start halfway through the list, as
			// soon as MinPlayers is reached.
			players[i] = host.join(names[i]);
		}
		return players;
	}

	/** Joins the players and runs the start countdown until the round starts. */
	protected Player[] startRound(String... names) {
		Player[] players = join(names);
		seconds(config().getInt("StartCountdownTime"));
		return players;
	}

	/** Starts the round and runs the invincibility countdown until the match begins. */
	protected Player[] startMatch(String... names) {
		Player[] players = startRound(names);
		seconds(config().getInt("InvencibilityTime"));
		return players;
	}

	/** Right-clicks the kit paper and clicks that slot of the kit window; returns the last message the player got. */
	protected String pickKit(Player p, int slot) {
		// The player needs the paper in the inventory. After the round has started it must be
		// given back first.
		host.hold(p, p.getInventory().first(Material.PAPER));
		host.rightClickAir(p);
		host.click(p, slot);
		return p.getMessages().get(p.getMessages().size() - 1);
	}

	/** Buys an extra life with its permission and price: the shop emerald in slot 0, then the shop's slot 28. */
	protected void buyExtraLife(Player p) {
		host.grant(p, "ThugsWars.shop.extralive");
		// The balance is exactly the price, so it is 0 after a purchase that goes through.
		host.setBalance(p.getName(), config().getInt("Messages.GUIShop.ExtraLife.price"));
		host.hold(p, 0);
		host.rightClickAir(p);
		host.click(p, 28);
	}

	/** Runs the action; returns what it printed as errors (a listener's exception is printed, as a server logs it). */
	protected String errorsOf(Runnable action) {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			// System.err is put back even when the action throws, so later tests still print
			// errors normally.
			System.setErr(err);
		}
		return out.toString();
	}

	/** How many items of that type the player has in the inventory, all stacks together. */
	protected int amount(Player p, Material m) {
		int n = 0;
		for (ItemStack s : p.getInventory().getContents()) {
			// Empty inventory slots are null and count as 0.
			n += s != null && s.getType() == m ? s.getAmount() : 0;
		}
		return n;
	}
}
