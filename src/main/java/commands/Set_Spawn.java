/*
 * Lets a player who holds spawn.setspawn record the spawn by passing themselves to
 * Helpers.setSpawn under the name Spawn. A player without that permission is sent the NoPermission
 * text from config.yml, with its & colour codes turned into chat colours.
 */
package commands;

import main.Helpers;
import main.Ultimate_Spawn_Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Stores the sender's position and facing as the spawn. Senders that are not players get no reply.
 */
public class Set_Spawn implements CommandExecutor {

	private Ultimate_Spawn_Main plugin = Ultimate_Spawn_Main.getPluginInstance();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player player = (Player)sender;
			
			if(player.hasPermission("spawn.setspawn")) {
				
				Helpers.setSpawn("Spawn", player);
				
			}else {
				
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermission")));
				
			}
			
		}
		
		// Returning true, even for refusals, keeps Bukkit from printing the command's usage text.
		return true;
		
	}

}
