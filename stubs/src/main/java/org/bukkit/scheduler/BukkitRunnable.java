package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Bukkit API: a task run on the stand-in server's ticks. */
public abstract class BukkitRunnable implements Runnable {

	public long period;
	public boolean cancelled;
	public void runTaskLater(JavaPlugin plugin, long delay) { runTaskTimer(plugin, delay, 0); }
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.period = period;
		plugin.getServer().schedule(this, delay);
	}
	public void cancel() { cancelled = true; }
}
