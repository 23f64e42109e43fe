package org.bukkit.command;

/** Stand-in for the Bukkit API: a command that plugin.yml declares. */
public class Command {

	public CommandExecutor executor;
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
