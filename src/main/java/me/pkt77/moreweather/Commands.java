/*
 * Handles the /mw command. With no arguments it lists the subcommands; otherwise the first
 * argument selects either a config reload or a weather change. Weather changes act on the first
 * world in the server's world list: they set its storm flag and the static Listeners.isAcidRain
 * flag, which the poisoning task reads. Player senders need a permission node. Any other sender,
 * such as the console, skips the check and gets its confirmation in the plugin log instead of
 * chat.
 */
package me.pkt77.moreweather;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;

public class Commands implements CommandExecutor {
	
	/**
	 * Plugin instance that supplies the config, logger and server used by every subcommand.
	 */
	private MoreWeather _mw;
	
	public Commands(MoreWeather mw)
	{
		_mw = mw;
	}
	
	@EventHandler
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		// Only the label "mw" is acted on, and every path returns true, so the server never shows
		// its own usage text.
		if(commandLabel.equalsIgnoreCase("mw"))
		{
			if(args.length == 0)
			{
				sender.sendMessage(ChatColor.YELLOW
						+ "===== MoreWeather Commands ===== \n"
						+ "/mw reload   Reloads the config file. \n"
						+ "/mw sun   Change the weather to Sun. \n"
						+ "/mw rain   Change the weather to Rain. \n"
						+ "/mw acidrain   Change the weather to Acid Rain.");
				return true;
			}
			// The subcommand checks are separate if statements. Each compares a different word, so
			// at most one matches; an unknown word matches none and falls through to the final
			// return true.
			if(args[0].equalsIgnoreCase("reload"))
			{
				Player player = null;
				if(sender instanceof Player) {
					player = (Player)sender;
					if(player.hasPermission("mw.reload")) {
						_mw.reloadConfig();
						sender.sendMessage(org.bukkit.ChatColor.YELLOW + "MoreWeather config file reloaded.");
					} else {
						sender.sendMessage(org.bukkit.ChatColor.RED + "You do not have permission to use this command");
					}
				} else {
					_mw.reloadConfig();
					_mw.log.info("MoreWeather config file reloaded.");
				}
			}
			if(args[0].equalsIgnoreCase("sun"))
			{
				Player player = null;
				if(sender instanceof Player) {
					player = (Player)sender;
					if(player.hasPermission("mw.changeweather")) {
						// Only the first world in the server's list is changed; other worlds keep
						// their weather.
						_mw.getServer().getWorlds().get(0).setStorm(false);
						// Clearing the shared flag makes any running poison task skip its ticks.
						Listeners.isAcidRain = false;
						sender.sendMessage(org.bukkit.ChatColor.YELLOW + "Weather changed to Sun.");
					} else {
						sender.sendMessage(org.bukkit.ChatColor.RED + "You do not have permission to use this command");
					}
				} else {
					_mw.getServer().getWorlds().get(0).setStorm(false);
					Listeners.isAcidRain = false;
					_mw.log.info("Weather changed to sun.");
				}
			}
			if(args[0].equalsIgnoreCase("acidrain"))
			{
				Player player = null;
				if(sender instanceof Player) {
					player = (Player)sender;
					if(player.hasPermission("mw.changeweather")) {
						// Acid rain is a storm with the shared flag set; the rain branch below
						// differs only in leaving the flag false.
						_mw.getServer().getWorlds().get(0).setStorm(true);
						Listeners.isAcidRain = true;
						sender.sendMessage(org.bukkit.ChatColor.YELLOW + "Weather changed to Acid Rain.");
					} else {
						sender.sendMessage(org.bukkit.ChatColor.RED + "You do not have permission to use this command");
					}
				} else {
					_mw.getServer().getWorlds().get(0).setStorm(true);
					Listeners.isAcidRain = true;
					_mw.log.info("Weather changed to Acid Rain.");
				}
			}
			if(args[0].equalsIgnoreCase("rain"))
			{
				Player player = null;
				if(sender instanceof Player) {
					player = (Player)sender;
					if(player.hasPermission("mw.changeweather")) {
						_mw.getServer().getWorlds().get(0).setStorm(true);
						Listeners.isAcidRain = false;
						sender.sendMessage(org.bukkit.ChatColor.YELLOW + "Weather changed to Rain.");
					} else {
						sender.sendMessage(org.bukkit.ChatColor.RED + "You do not have permission to use this command");
					}
				} else {
					_mw.getServer().getWorlds().get(0).setStorm(true);
					Listeners.isAcidRain = false;
					_mw.log.info("Weather changed to Rain.");
				}
			}
		}
		return true;
	}
}
