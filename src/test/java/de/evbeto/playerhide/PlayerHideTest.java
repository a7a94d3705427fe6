/*
 * Runs the plugin inside the scripted Server and checks what it prints. start optionally writes a
 * config.yml into a fresh temporary plugins folder, points System.out at a buffer, builds the
 * Server and feeds it script lines, and printed returns the buffer. The redirect comes before the
 * Server is built, so the activation message printed by its constructor is captured. restore puts
 * the real System.out back after each test. Most tests check only the end of the output.
 */
package de.evbeto.playerhide;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import de.evbeto.playerhide.utils.PlayerHideManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlayerHideTest {
	/**
	 * End of the line the inventory prints for the item a player holds while others are visible; a
	 * joiner gets it, and so does a player who shows others again.
	 */
	private static final String SHOW_ITEM = " = INK_SACK:10 §7Players §a(visible)\n";
	/**
	 * Kept so restore can reinstate it; otherwise later tests would keep writing into this test's
	 * buffer.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private Server start(String config, String... lines) throws Exception {
		if (config != null) {
			// The folder has to match the plugin name JavaPlugin.load reads from plugin.yml. The
			// file is written before the Server exists because the constructor already enables the
			// plugin.
			Files.write(plugins.newFolder("PlayerHide").toPath().resolve("config.yml"), config.getBytes("UTF-8"));
		}
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server server = new Server(plugins.getRoot());
		for (String line : lines) {
			// Lines are "join NAME" or "click NAME SLOT [ACTION]"; Server.run uses RIGHT_CLICK_AIR
			// when no action is given.
			server.run(line);
		}
		return server;
	}

	private String printed() throws Exception {
		// Decoded as UTF-8 because the section signs in the messages are not ASCII.
		return out.toString("UTF-8");
	}

	@After
	public void restore() {
		System.setOut(console);
	}

	@Test
	public void startAndStop() throws Exception {
		start(null).stop();
		assertEquals("§9Lobby§8> §6PlayerHide v1.0 §ahas been activated\n§9Lobby§8> §6PlayerHide v1.0 §chas been deactivated\n", printed());
	}

	@Test
	public void editedConfigIsKeptAndDefaultsFillIt() throws Exception {
		// Only the slot and the hide message are set here, so the item lands in slot 2 and hiding
		// prints no chat line; the remaining keys must come from the bundled defaults.
		start("PlayerHide:\n  slot: 2\n  hide:\n    message:\n      enable: false\n", "join Alice", "join Bob", "click Alice 2");
		assertTrue(printed().endsWith("Alice: slot 2 = INK_SACK:8 §7Players §8(hidden)\nAlice no longer sees Bob\n"));
	}

	@Test
	public void joinerGetsShowItemAndIsHiddenFromHiders() throws Exception {
		start(null, "join Alice", "click Alice 8", "join Bob");
		assertTrue(printed().endsWith("Alice no longer sees Bob\nBob: slot 8" + SHOW_ITEM));
	}

	@Test
	public void showItemHidesOthers() throws Exception {
		start(null, "join Alice", "join Bob", "click Alice 8 RIGHT_CLICK_BLOCK");
		assertTrue(printed().endsWith("Alice: slot 8 = INK_SACK:8 §7Players §8(hidden)\nAlice no longer sees Bob\nAlice < §7All players are hidden now.\n"));
	}

	@Test
	public void hideItemShowsOthers() throws Exception {
		start(null, "join Alice", "join Bob", "click Alice 8", "click Alice 8");
		assertTrue(printed().endsWith("Alice: slot 8" + SHOW_ITEM + "Alice sees Bob\nAlice < §7All players are visible now.\n"));
	}

	@Test
	public void emptyHandLeftClickOrOtherItemChangeNothing() throws Exception {
		Server server = start(null, "join Alice", "click Alice 3", "click Alice 8 LEFT_CLICK_AIR");
		for (String name : new String[] {"§7Friends", null}) {
			Bukkit.getOnlinePlayers().iterator().next().getInventory().setItem(4, new PlayerHideManager(null).getItemStack(name, Material.INK_SACK, (byte) 10, 1));
			server.run("click Alice 4");
		}
		// Each slot 4 line is followed directly by the next one or by the end, so neither click on
		// it printed anything.
		assertTrue(printed().endsWith("§7Friends\nAlice: slot 4 = INK_SACK:10 null\n"));
	}
}
