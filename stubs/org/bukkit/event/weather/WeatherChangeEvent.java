// Stand-in for the Bukkit API.
package org.bukkit.event.weather;

import org.bukkit.World;

public record WeatherChangeEvent(World getWorld, boolean toWeatherState) {
}
