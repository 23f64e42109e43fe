package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API: fired by the stand-in server's console line 'join NAME'. */
public class PlayerJoinEvent extends PlayerEvent {

	public PlayerJoinEvent(Player player) { super(player); }
}
