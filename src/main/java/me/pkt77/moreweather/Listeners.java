/*
 * Turns storms into acid rain by chance and poisons exposed players while it lasts. Each weather
 * change is stored as its world's latest event. A storm start rolls against the configured
 * percentage, sets the shared isAcidRain flag and starts a repeating task bound to that event. The
 * task stops once a newer change is stored for its world; otherwise it poisons players under open
 * sky whenever the flag is set, so /mw commands can toggle it.
 */
package me.pkt77.moreweather;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class Listeners implements Listener { 

	private MoreWeather _mw;

	public Listeners(MoreWeather mw) 
	{
		_mw = mw;
		// Registering here means constructing one instance is enough to start receiving weather
		// events.
		_mw.getServer().getPluginManager().registerEvents(this, mw);
	}
	/**
	 * A single flag for all worlds, shared with Commands, so a roll in one world changes what
	 * every world's task sees.
	 */
	public static boolean isAcidRain = false;
	private Map<World, WeatherChangeEvent> lastChange = new HashMap<>();
	@EventHandler
	public void onWeatherChange(WeatherChangeEvent event) {
		lastChange.put(event.getWorld(), event);
		if(event.toWeatherState()) 
		{		
			Random pick = new Random();	
			// roll is 1 to 100, so the config value works as a percentage. For example, 30 means
			// acid rain on rolls 1 to 30, 0 never, 100 always.
			int roll = 1 + pick.nextInt(100);
			int acidRainChance = _mw.getConfig().getInt("Acid Rain Chance");
			if(roll <= acidRainChance) {
				isAcidRain = true;
				String msg = ChatColor.translateAlternateColorCodes('&', _mw.getConfig().getString("Acid Rain Message"));
				_mw.getServer().broadcastMessage(msg);
			}
			if(roll > acidRainChance) {
				isAcidRain = false;
			}
			// Periodically poison non-immune players in this world while acid rain is active
			new BukkitRunnable() 
			{
				
				@Override
				public void run() 
				{
					// Compares by reference: a newer change in the same world replaces the map
					// entry, so the older task cancels itself here.
					if(lastChange.get(event.getWorld()) != event) {
						cancel();
						return;
					}
					if(isAcidRain == false) {
						return;
					}
					for(Player player : Bukkit.getOnlinePlayers()) {
						if(player.getWorld() == event.getWorld())
						{
							if(!player.hasPermission("moreweather.immune.*")) 
							{	
								int light = player.getLocation().getBlock().getLightFromSky();
								// Only players under open sky are poisoned.
								if(light == 15)
								{
									// Poison lasts 50 ticks at amplifier 1 (level II). The timer
									// first runs after 20 ticks and then every 100, so each dose
									// wears off before the next.
									player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 50, 1));
								}
							}
						}
					}
				}

			}.runTaskTimer(_mw, 20L, 100L);
		} else {
			isAcidRain = false;
		}
	}
}
