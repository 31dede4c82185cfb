// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.event.weather.WeatherChangeEvent;

public class World {
	private boolean storm;

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		if (this.storm != storm) {
			// Unlike Bukkit, the event cannot be cancelled to keep the old weather.
			Bukkit.server.getPluginManager().callEvent(new WeatherChangeEvent(this, storm));
			this.storm = storm;
		}
	}
}
