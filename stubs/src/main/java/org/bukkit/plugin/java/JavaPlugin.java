package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/** Stand-in for the Bukkit API: a plugin that the stand-in server created from plugin.yml. */
public class JavaPlugin {

	private Server server;
	private File dataFolder;
	private FileConfiguration config;
	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}
	public void onEnable() {
	}
	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }
	public Command getCommand(String name) { return server.getCommand(name); }
	public FileConfiguration getConfig() {
		if (config == null) { reloadConfig(); }
		return config;
	}
	/**
	 * No defaults from the jar's config.yml are attached here, unlike Bukkit, so keys missing from
	 * the data folder's file read as absent.
	 */
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException e) { throw new UncheckedIOException(e); }
		}
	}
}
