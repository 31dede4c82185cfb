// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private boolean cancelled;

	public void cancel() {
		// Never throws here; Bukkit throws if the task was not scheduled.
		cancelled = true;
	}

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		plugin.getServer().schedule(() -> {
			if (!cancelled) {
				run();
			}
		}, delay, period);
	}
}
