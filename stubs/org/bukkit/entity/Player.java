// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public record Player(String name, World getWorld, Location getLocation, Set<String> permissions) implements CommandSender {
	public boolean hasPermission(String permission) {
		// Exact names only; Bukkit also applies permission defaults and children.
		return permissions.contains(permission);
	}

	public void addPotionEffect(PotionEffect effect) {
		System.out.println(name + " gets " + effect);
	}

	public void sendMessage(String message) {
		System.out.println(name + " sees: " + message);
	}
}
