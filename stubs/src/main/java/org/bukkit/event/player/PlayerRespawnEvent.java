package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API: fired by the stand-in server's console line 'respawn NAME'. */
public class PlayerRespawnEvent extends PlayerEvent {

	public PlayerRespawnEvent(Player player) { super(player); }
}
