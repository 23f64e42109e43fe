/*
 * Plugin entry point. onEnable stores the instance in a static field, registers the listener and
 * the three command executors, and then loads the config, the spawn file and the players file. The
 * other classes read that static field when their fields are initialised.
 */
package main;

import commands.Join_Value;
import commands.Set_Spawn;
import commands.Spawn;

import listeners.Spawn_Listeners;

import org.bukkit.plugin.java.JavaPlugin;

public class Ultimate_Spawn_Main extends JavaPlugin {
	
	private static Ultimate_Spawn_Main pluginInstance;
	
	public static Ultimate_Spawn_Main getPluginInstance() {
		
		return pluginInstance;
		
	}
	
	public void onEnable() {
		
		// This must come before the listener and executors are constructed, because their field
		// initialisers call getPluginInstance and would otherwise keep null.
		pluginInstance = this;
		
		getServer().getPluginManager().registerEvents(new Spawn_Listeners(), this);
		getCommand("joinvalue").setExecutor(new Join_Value());
		getCommand("setspawn").setExecutor(new Set_Spawn());
		getCommand("spawn").setExecutor(new Spawn());
		
		loadConfig();
		loadSpawnFile();
		loadPlayersFile();
		
	}
	
	private void loadPlayersFile() {
		
		PlayerFile.setup();
		PlayerFile.savePlayers();
		PlayerFile.reloadPlayers();
		
	}
	
	private void loadSpawnFile() {
		
		SpawnFile.setup();
		SpawnFile.saveSpawn();
		SpawnFile.reloadSpawn();
		
	}
	
	private void loadConfig() {
		
		// Writes the bundled config.yml only when the data folder has none, so existing settings
		// are kept.
		saveDefaultConfig();
		
	}

}
