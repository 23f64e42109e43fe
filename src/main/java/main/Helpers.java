/*
 * Shared spawn logic used by the commands and listeners. It stores a location under a key in the
 * spawn file and teleports a player to the location under "Spawn" with the configured message,
 * effect and sound. It also runs the once-per-second countdown for delayed /spawn and finds the
 * highest stored join number. spawnCooldown is shared state: Spawn adds to it, the move listener
 * removes from it, and the countdown task stops once its player is no longer in it.
 */
package main;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Helpers {
	
	/**
	 * Holds the UUIDs of players whose countdown is running. Spawn checks contains before adding,
	 * so a player is listed at most once.
	 */
	public static ArrayList<UUID> spawnCooldown = new ArrayList<UUID>();
	
	/**
	 * Writes the world name, coordinates and angles as separate keys under the given key, then
	 * saves so the location survives a restart.
	 */
	public static void setSpawn(String key, Player player) {
		
		SpawnFile.getSpawn().set(key + ".World", player.getWorld().getName());
		SpawnFile.getSpawn().set(key + ".X", player.getLocation().getX());
		SpawnFile.getSpawn().set(key + ".Y", player.getLocation().getY());
		SpawnFile.getSpawn().set(key + ".Z", player.getLocation().getZ());
		SpawnFile.getSpawn().set(key + ".Yaw", player.getLocation().getYaw());
		SpawnFile.getSpawn().set(key + ".Pitch", player.getLocation().getPitch());
		
		player.sendMessage(ChatColor.GREEN + "You have set the spawn location!");
		
		SpawnFile.saveSpawn();
		
	}
	
	public static void sendPlayerToSpawn(Player player) {
		
		// Only the "Spawn" key is read here, so a location stored by setSpawn under another key is
		// never used for teleporting.
		if(SpawnFile.getSpawn().isSet("Spawn")) {
			
			World world = Bukkit.getWorld(SpawnFile.getSpawn().getString("Spawn.World"));
			double x = SpawnFile.getSpawn().getDouble("Spawn.X");
			double y = SpawnFile.getSpawn().getDouble("Spawn.Y");
			double z = SpawnFile.getSpawn().getDouble("Spawn.Z");
			
			Location location = new Location(world, x, y, z);
			location.setYaw((float) SpawnFile.getSpawn().getDouble("Spawn.Yaw"));
			location.setPitch((float) SpawnFile.getSpawn().getDouble("Spawn.Pitch"));
			
			if(world != null) {
				
				player.teleport(location);
				
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', Ultimate_Spawn_Main.getPluginInstance().getConfig().getString("SpawnMessage")));
				
				// Effect.valueOf and Sound.valueOf throw on names missing from the enum. The catch
				// logs a warning, and the teleport has already happened by then.
				try {
					
					if(!Ultimate_Spawn_Main.getPluginInstance().getConfig().getString("SpawnTeleportParticle").equalsIgnoreCase("none")) {
					
						player.getWorld().playEffect(location, Effect.valueOf(Ultimate_Spawn_Main.getPluginInstance().getConfig().getString("SpawnTeleportParticle")), 200);
					
					}
					
					if(!Ultimate_Spawn_Main.getPluginInstance().getConfig().getString("SpawnTeleportSound").equalsIgnoreCase("none")) {
					
						player.playSound(location, Sound.valueOf(Ultimate_Spawn_Main.getPluginInstance().getConfig().getString("SpawnTeleportSound")), 1, 1);
					
					}
					
				}catch(Exception e) {
					
					System.out.println("WARNING: It appears that your Spawn Particle or Sound is incorrect! Please check the Ultimate_Spawn config.yml!");
					
				}
				
			}else {
				
				player.sendMessage(ChatColor.RED + "Sorry, but that world doesn't exist!");
				
			}
			
		}else {
			
			player.sendMessage(ChatColor.RED + "Sorry but the spawn point was not set!");
			
		}
		
	}
	
	public static void spawnTeleportCooldown(Player player) {
		
		new BukkitRunnable() {
			
			// secondsLeft starts one above SpawnCooldown because the first run, at delay 0,
			// decrements at once. Example: SpawnCooldown 3 gives 4. Runs at 0, 1 and 2 s show 3, 2
			// and 1. At 3 s the value reaches 0 and the player is teleported. A cooldown of 0
			// teleports on the first run.
			int secondsLeft = Ultimate_Spawn_Main.getPluginInstance().getConfig().getInt("SpawnCooldown") + 1;
			
			@Override
			public void run() {
				
				// If the move listener has removed the player, the task cancels without
				// teleporting.
				if(spawnCooldown.contains(player.getUniqueId())) {
				
					secondsLeft = secondsLeft - 1;
					
					if(secondsLeft == 0) {
						
						sendPlayerToSpawn(player);
						
						spawnCooldown.remove(player.getUniqueId());
						
						cancel();
						
					}else {
						
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', Ultimate_Spawn_Main.getPluginInstance().getConfig().getString("CooldownMessage").replace("%time%", "" + secondsLeft)));
						
					}
					
				}else {
					
					cancel();
					
				}
				
			}
			
		}.runTaskTimer(Ultimate_Spawn_Main.getPluginInstance(), 0L, 20L);
		
	}
	
	/**
	 * Scans the values directly under the Players section and returns the largest, or 0 if the
	 * section has no keys. It is only called from the join listener after the Players key has been
	 * found.
	 */
	public static int highestValue() {
		
		int max = 0;
		
		for(String key : PlayerFile.getPlayers().getConfigurationSection("Players").getKeys(false)) {
			
			int joinValue = PlayerFile.getPlayers().getConfigurationSection("Players").getInt(key);
			
			if(joinValue > max) {
				
				max = joinValue;
				
			}
			
		}
		
		return max;
		
	}
	
}
