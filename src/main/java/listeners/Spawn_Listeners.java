/*
 * Sends players to the stored spawn in four cases: on first join, on a forced join, on falling
 * into the void in listed worlds, and on respawning without a bed. It also gives each new player a
 * sequential join number in the players file. Any block change in movement removes the player from
 * Helpers.spawnCooldown, and the countdown task stops once it sees the player gone. The first-join
 * and respawn work is scheduled with runTaskLater through the plugin instance.
 */
package listeners;

import main.Helpers;
import main.PlayerFile;
import main.Ultimate_Spawn_Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Spawn_Listeners implements Listener {

	private Ultimate_Spawn_Main plugin = Ultimate_Spawn_Main.getPluginInstance();
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onJoin(PlayerJoinEvent event) {
		
		Player player = event.getPlayer();
	
		
		// A player counts as new when there is no "Players.<uuid>" entry. That entry is only
		// written inside the scheduled task below.
		if(!PlayerFile.getPlayers().isSet("Players." + player.getUniqueId())) {
		
			// A delay of 0 runs this on the next server tick, after the join event has finished.
			new BukkitRunnable() {
				
				@Override
				public void run() {
					
					Helpers.sendPlayerToSpawn(player);
					
					for(int i = 0; i < plugin.getConfig().getStringList("FirstJoinCommands").size(); i++) {
						
						// Each configured command runs as the console, with %player% replaced by
						// the joining player's name.
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), plugin.getConfig().getStringList("FirstJoinCommands").get(i).replace("%player%", player.getName()));
						
					}
					
					// Numbering has three cases. If there is no Players section, the number is 1.
					// If the section exists but there is no NumberJoins counter, the number is the
					// highest stored value plus one, and that seeds the counter. Otherwise the
					// counter is incremented. Example: stored values 3 and 7 with no counter give
					// 8 for both NumberJoins and the player.
					if(PlayerFile.getPlayers().getString("Players") != null) {
					
						if(!PlayerFile.getPlayers().isSet("NumberJoins")) {
							
							int joinValue = Helpers.highestValue();
							joinValue = joinValue + 1;
							
							PlayerFile.getPlayers().set("NumberJoins", joinValue);
							PlayerFile.savePlayers();
							
							PlayerFile.getPlayers().set("Players." + player.getUniqueId(), joinValue);
							PlayerFile.savePlayers();
							
							if(!plugin.getConfig().getString("FirstJoinBroadcast").equalsIgnoreCase("none")) {
							
								Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FirstJoinBroadcast").replace("%player%", player.getName()).replace("%joinValue%", "" + joinValue)));
								
							}
							
						}else {
							
							// The counter is saved before the player's own entry, so the next new
							// player continues from it.
							int joinValue = PlayerFile.getPlayers().getInt("NumberJoins");
							joinValue++;
							
							PlayerFile.getPlayers().set("NumberJoins", joinValue);
							PlayerFile.savePlayers();
							
							PlayerFile.getPlayers().set("Players." + player.getUniqueId(), PlayerFile.getPlayers().getInt("NumberJoins"));
							PlayerFile.savePlayers();
							
							if(!plugin.getConfig().getString("FirstJoinBroadcast").equalsIgnoreCase("none")) {
								
								Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FirstJoinBroadcast").replace("%player%", player.getName()).replace("%joinValue%", "" + joinValue)));
								
							}
							
						}
						
					}else {
						
						PlayerFile.getPlayers().set("NumberJoins",  1);
						PlayerFile.savePlayers();
						
						PlayerFile.getPlayers().set("Players." + player.getUniqueId(), PlayerFile.getPlayers().getInt("NumberJoins"));
						PlayerFile.savePlayers();
						
						if(!plugin.getConfig().getString("FirstJoinBroadcast").equalsIgnoreCase("none")) {
						
							Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FirstJoinBroadcast").replace("%player%", player.getName()).replace("%joinValue%", "" + PlayerFile.getPlayers().getInt("NumberJoins"))));
					
						}
						
					}
					
					cancel();
					
				}
				
			}.runTaskLater(plugin, 0L);
			
		}
		
		// Only players who have joined before are sent here, because first-joiners are already
		// teleported by the scheduled task.
		if(plugin.getConfig().getBoolean("ForcedJoinSpawn")) {
			
			if(player.hasPlayedBefore()) {
				
				Helpers.sendPlayerToSpawn(player);
				
			}
			
		}
		
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerMove(PlayerMoveEvent event) {
		
		Player player = event.getPlayer();
		Location location = player.getLocation();
		
		Location prevLoc = event.getFrom();
		Location currLoc = event.getTo();
		
		// Falling to Y of -10 or lower teleports the player only if their world name matches an
		// entry in VoidSpawnWorlds, ignoring case.
		if(location.getY() <= -10) {
		
			for(int i = 0; i < plugin.getConfig().getStringList("VoidSpawnWorlds").size(); i++) {
				
				if(player.getWorld().getName().equalsIgnoreCase(plugin.getConfig().getStringList("VoidSpawnWorlds").get(i))) {
					
					Helpers.sendPlayerToSpawn(player);
					
					break;
					
				}
				
			}

		}
		
		if(Helpers.spawnCooldown.contains(player.getUniqueId())) {
			
			// Block coordinates are compared, so turning the head or small moves inside one block
			// do not cancel the countdown.
			if(currLoc.getBlockX() != prevLoc.getBlockX() || currLoc.getBlockY() != prevLoc.getBlockY() || currLoc.getBlockZ() != prevLoc.getBlockZ()) {
				
				Helpers.spawnCooldown.remove(player.getUniqueId());
				
				player.sendMessage(ChatColor.RED + "You moved! Teleportation cancelled!");
				
			}
			
		}
		
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onRespawn(PlayerRespawnEvent event) {
		
		Player player = event.getPlayer();
		
		// This only applies when the player has no bed spawn. The teleport is deferred a tick, so
		// it acts after the respawn has placed the player.
		if(player.getBedSpawnLocation() == null) {
		
			new BukkitRunnable() {
				
				@Override
				public void run() {
					
					Helpers.sendPlayerToSpawn(player);
					
					cancel();
					
				}
				
			}.runTaskLater(plugin, 0L);
			
		}
		
	}
	
}
