// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public File configFile;
	private FileConfiguration config;

	public void onEnable() {
	}

	public Server getServer() {
		return Bukkit.server;
	}

	public Command getCommand(String name) {
		return getServer().commands.get(name);
	}

	public void saveDefaultConfig() {
		try {
			if (!configFile.exists()) {
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try {
			// No jar defaults, and a missing file throws; Bukkit adds those defaults and only logs
			// read errors.
			config = new FileConfiguration(new Yaml().load(Files.readString(configFile.toPath())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
