/*
 * Keeps player data in players.yml in the plugin data folder: setup creates the file if it is
 * absent and loads it, getPlayers hands out the one shared config, savePlayers writes it back and
 * reloadPlayers reads it again.
 */
package main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds players.yml in the plugin data folder. setup must run before getPlayers or savePlayers.
 */
public class PlayerFile {

	private static Ultimate_Spawn_Main plugin = Ultimate_Spawn_Main.getPluginInstance();
	public static FileConfiguration configManager;
	public static File playersFile;
	
	public static void setup() {
		
		playersFile = new File(plugin.getDataFolder(), "players.yml");
		
		if(!playersFile.exists()) {
			
			try {
				
				playersFile.createNewFile();
				
			}catch(Exception e) {
				
				e.printStackTrace();
				
			}
			
		}
		
		configManager = YamlConfiguration.loadConfiguration(playersFile);
		
	}
	
	public static FileConfiguration getPlayers() {
		
		return configManager;
		
	}
	
	public static void savePlayers() {
		
		try {
			
			configManager.save(playersFile);
			
		}catch(Exception e) {
			
			e.printStackTrace();
			
		}
		
	}
	
	public static void reloadPlayers() {
		
		// Replaces the shared config with a fresh read from disk, so any edits not yet written by
		// savePlayers are lost.
		configManager = YamlConfiguration.loadConfiguration(playersFile);
		
	}
	
}
