/*
 * Runs the plugin end to end on the stub server: each test writes config.yml with a chosen acid
 * rain chance, sends standard output to one buffer, starts a fresh server and types console lines
 * into it. Assertions read that buffer and the static Listeners.isAcidRain flag. The config must
 * exist before start, since saveDefaultConfig keeps an existing file.
 */
package me.pkt77.moreweather;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.Test;

public class MoreWeatherTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	private void chance(int chance) throws IOException {
		new File("plugins/MoreWeather").mkdirs();
		Files.writeString(Path.of("plugins/MoreWeather/config.yml"), "Acid Rain Chance: " + chance + "\nAcid Rain Message: '&4Acid!'");
	}

	private String start(int chance, String... lines) throws Exception {
		chance(chance);
		System.setOut(new PrintStream(out, true));
		server = Server.start();
		return type(lines);
	}

	/**
	 * Returns all output since start, not only this call's, so callers match with contains or
	 * endsWith.
	 */
	private String type(String... lines) {
		for (String line : lines) {
			server.console(line);
		}
		return out.toString();
	}

	private boolean storm() {
		return server.getWorlds().get(0).hasStorm();
	}

	@Test
	public void usage() throws Exception {
		assertTrue(start(0, "mw").contains("/mw acidrain"));
	}

	@Test
	public void weatherCommands() throws Exception {
		assertTrue(start(0, "join Alex 7", "mw acidrain", "Alex mw sun").contains("Alex sees: \u00a7cYou"));
		assertTrue(storm() && Listeners.isAcidRain);
		type("join Bea 7 mw.changeweather", "Bea mw rain");
		assertTrue(storm() && !Listeners.isAcidRain);
		assertTrue(type("Bea mw sun").endsWith("Bea sees: \u00a7eWeather changed to Sun.\n") && !storm());
	}

	@Test
	public void reload() throws Exception {
		start(0, "join Alex 7", "storm true");
		chance(100);
		// Chance 100 is on disk, but Alex's reload is answered in red, so the next storm still
		// uses chance 0.
		assertTrue(type("Alex mw reload", "storm false", "storm true").contains("Alex sees: \u00a7cYou"));
		assertFalse(Listeners.isAcidRain);
		type("storm false", "mw reload", "storm true");
		assertTrue(Listeners.isAcidRain);
	}

	@Test
	public void stormRollsAcidRain() throws Exception {
		assertEquals("\u00a74Acid!\n", start(100, "storm true"));
		assertTrue(Listeners.isAcidRain);
		start(0, "storm true");
		assertFalse(Listeners.isAcidRain);
	}

	@Test
	public void acidRainPoisons() throws Exception {
		start(0, "join Alex 7", "join Bea 15", "join Cy 15 moreweather.immune.*", "storm true", "storm false", "mw acidrain", "tick 19");
		String poison = "Bea gets PotionEffect[type=POISON, duration=50, amplifier=1]\n";
		// The whole output since start must be exactly two Bea lines: Alex (sky light 7) and Cy
		// (immune permission) get none.
		assertEquals(poison + poison, type("tick 1", "tick 100", "mw sun", "tick 200"));
	}
}
