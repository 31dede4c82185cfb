// Stand-in for the Bukkit API.
package org.bukkit;

public class ChatColor {
	public static final String RED = "\u00a7c", YELLOW = "\u00a7e";

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Keeps the code letter's case, unlike Bukkit, which lowercases it.
		return text.replaceAll("(?i)\\Q" + altColorChar + "\\E(?=[0-9a-fk-or])", "\u00a7");
	}
}
