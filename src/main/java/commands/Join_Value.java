/*
 * Answers a player's join-value query by reading the number stored under "Players.<uuid>" in the
 * players file. With no argument it reads the sender's own number. With an argument it reads the
 * number of the named online player. The number is put into a configured message template, with &
 * colour codes translated. Senders that are not players get no reply.
 */
package commands;

import main.PlayerFile;
import main.Ultimate_Spawn_Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Join_Value implements CommandExecutor {

	private Ultimate_Spawn_Main plugin = Ultimate_Spawn_Main.getPluginInstance();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player player = (Player)sender;
			
			if(args.length > 0) {
				
				Player target = Bukkit.getPlayer(args[0]);
				
				if(target != null) {
					
					// Bukkit.getPlayer only finds online players, so an offline name gets the "not
					// online" message. An online player with no entry here never had a number
					// assigned.
					if(PlayerFile.getPlayers().isSet("Players." + target.getUniqueId())) {
						
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("JoinValueOther").replace("%target%", target.getName()).replace("%joinValue%", "" + PlayerFile.getPlayers().getInt("Players." + target.getUniqueId()))));
					
					}else {
						
						player.sendMessage(ChatColor.RED + "That player has not joined the server!");
						
					}
					
				}else {
					
					player.sendMessage(ChatColor.RED + "That player is not online!");
					
				}
				
			}else {
				
				// The entry is only written by the first-join task in the join listener, so a
				// player without one is told to rejoin.
				if(PlayerFile.getPlayers().isSet("Players." + player.getUniqueId())) {
					
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("JoinValuePlayer").replace("%joinValue%", "" + PlayerFile.getPlayers().getInt("Players." + player.getUniqueId()))));
				
				}else {
					
					player.sendMessage(ChatColor.RED + "Re-log to obtain your join value number!");
					
				}
				
			}
			
		}
		
		// This always returns true, so Bukkit never prints the usage text, not even for console
		// senders who got no reply.
		return true;
	}

}
