/*
 * Keeps spawn.yml in the plugin data folder, with its File and loaded YAML held in static fields.
 * setup must run first, because getSpawn, saveSpawn and reloadSpawn all use the fields it sets.
 * reloadSpawn replaces the in-memory YAML, so edits not yet saved are discarded.
 */
package main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SpawnFile {

	private static Ultimate_Spawn_Main plugin = Ultimate_Spawn_Main.getPluginInstance();
	public static FileConfiguration configManager;
	public static File spawnFile;
	
	public static void setup() {
		
		spawnFile = new File(plugin.getDataFolder(), "spawn.yml");
		
		// Creates an empty file when none exists. A failure is only printed, and loading then
		// proceeds.
		if(!spawnFile.exists()) {
			
			try {
				
				spawnFile.createNewFile();
				
			}catch(Exception e) {
				
				e.printStackTrace();
				
			}
			
		}
		
		configManager = YamlConfiguration.loadConfiguration(spawnFile);
		
	}
	
	public static FileConfiguration getSpawn() {
		
		return configManager;
		
	}
	
	public static void saveSpawn() {
		
		try {
			
			configManager.save(spawnFile);
			
		}catch(Exception e) {
			
			e.printStackTrace();
			
		}
		
	}
	
	public static void reloadSpawn() {
		
		configManager = YamlConfiguration.loadConfiguration(spawnFile);
		
	}
	
}
