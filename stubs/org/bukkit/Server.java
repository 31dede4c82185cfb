// Stand-in for the Bukkit API.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Command> commands = new HashMap<>();
	final Map<String, Player> players = new LinkedHashMap<>();
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final List<Runnable> tasks = new ArrayList<>();
	private long tick;

	public List<World> getWorlds() {
		return List.of(world);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Prints once to standard output, unlike Bukkit, which also sends the message to permitted
	 * online players and returns how many received it.
	 */
	public void broadcastMessage(String message) {
		System.out.println(message);
	}

	public void schedule(Runnable runnable, long delay, long period) {
		long first = tick + delay;
		tasks.add(() -> {
			if (tick >= first && (tick - first) % period == 0) {
				runnable.run();
			}
		});
	}

	public static Server start() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Server server = Bukkit.server = new Server();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			server.commands.put((String) name, new Command());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.configFile = new File("plugins/" + description.get("name"), "config.yml");
		plugin.onEnable();
		return server;
	}

	public void console(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
			case "join" -> players.put(words[1], new Player(words[1], world,
					new Location(new Block(Integer.parseInt(words[2]))), Set.of(Arrays.copyOfRange(words, 3, words.length))));
			case "storm" -> world.setStorm(Boolean.parseBoolean(words[1]));
			case "tick" -> {
				for (long end = tick + Long.parseLong(words[1]); tick < end;) {
					tick++;
					tasks.forEach(Runnable::run);
				}
			}
			default -> {
				CommandSender player = players.get(words[0]);
				int at = player == null ? 0 : 1;
				Command command = commands.get(words[at]);
				if (command != null) {
					command.executor.onCommand(player == null ? System.out::println : player, command, words[at], Arrays.copyOfRange(words, at + 1, words.length));
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(start()::console);
	}
}
