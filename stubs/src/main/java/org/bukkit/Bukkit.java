package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API: static access to the running stand-in server. */
public class Bukkit {

	static Server server;
	public static World getWorld(String name) { return server.worlds.get(name); }
	/**
	 * Matches only an exact name, ignoring case, unlike Bukkit, which also matches a name prefix.
	 */
	public static Player getPlayer(String name) {
		Player player = server.players.get(name.toLowerCase());
		return player != null && player.online ? player : null;
	}
	public static CommandSender getConsoleSender() { return server.console; }
	public static boolean dispatchCommand(CommandSender sender, String line) { return server.dispatchCommand(sender, line); }
	public static void broadcastMessage(String message) { server.broadcastMessage(message); }
}
