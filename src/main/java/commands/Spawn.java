/*
 * Handles /spawn. With no arguments it teleports the player, either at once or through a
 * countdown. The countdown is used when the player's world is listed in "SpawnCooldownWorlds" and
 * the player lacks spawn.bypass. The "reload" argument re-reads the config, the players file and
 * the spawn file for holders of spawn.reload. Countdown state lives in Helpers.spawnCooldown, and
 * the move listener removes entries from it to cancel.
 */
package commands;

import main.Helpers;
import main.PlayerFile;
import main.SpawnFile;
import main.Ultimate_Spawn_Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor {

	private Ultimate_Spawn_Main plugin = Ultimate_Spawn_Main.getPluginInstance();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player player = (Player)sender;
		
			if(args.length == 0) {
				
				if(!player.hasPermission("spawn.bypass")) {
					
					if(!plugin.getConfig().getStringList("SpawnCooldownWorlds").isEmpty()) {
						
						// A matching world starts the countdown and stops the loop. An immediate
						// teleport happens only after the last entry has been checked without a
						// match. Example: list [world_a, world_b], player in world_c. At i=0 there
						// is no match. At i=1, i+1 == 2 is the last entry, so the player is
						// teleported now.
						for(int i = 0; i < plugin.getConfig().getStringList("SpawnCooldownWorlds").size(); i++) {
							
							if(player.getWorld().getName().equalsIgnoreCase(plugin.getConfig().getStringList("SpawnCooldownWorlds").get(i))) {
								
								// This guard keeps a repeated /spawn during a countdown from
								// starting a second timer for the same player.
								if(!Helpers.spawnCooldown.contains(player.getUniqueId())) {
									
									Helpers.spawnCooldown.add(player.getUniqueId());
									
									Helpers.spawnTeleportCooldown(player);
									
								}
								
								break;
								
							}else {
								
								if(i+1 == plugin.getConfig().getStringList("SpawnCooldownWorlds").size()) {
								
									Helpers.sendPlayerToSpawn(player);
									
									break;
									
								}
								
							}
							
						}
						
					}else {
						
						Helpers.sendPlayerToSpawn(player);
						
					}
					
				}else {
					
					Helpers.sendPlayerToSpawn(player);
					
				}
				
			}else if(args[0].equalsIgnoreCase("reload")) {
				
				if(player.hasPermission("spawn.reload")) {
					
					// All three stores are reloaded from disk, so unsaved in-memory changes to the
					// players or spawn data are dropped.
					plugin.reloadConfig();
					PlayerFile.reloadPlayers();
					SpawnFile.reloadSpawn();
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ConfigReload")));
					
				}else {
					
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermission")));
					
				}
				
			}
			
		}
		
		// Any other first argument returns false, which makes Bukkit show the command's usage
		// message.
		return args.length == 0 || args[0].equalsIgnoreCase("reload");
		
	}

}
