// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<String, Object> values) {
	public int getInt(String path) {
		// A missing or non-numeric value gives 0 here; Bukkit first falls back to the default
		// config.
		return values.get(path) instanceof Number number ? number.intValue() : 0;
	}

	public String getString(String path) {
		return (String) values.get(path);
	}
}
