/*
 * On enable, copies the default config if none exists, builds Listeners with this plugin and sets
 * Commands as the executor of the mw command.
 */
package me.pkt77.moreweather;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class MoreWeather extends JavaPlugin {

	public Logger log = Logger.getLogger("MoreWeather");

	@Override
	public void onEnable()
	{
		saveDefaultConfig();
		new Listeners(this);
		getCommand("mw").setExecutor(new Commands(this));
	}
}
