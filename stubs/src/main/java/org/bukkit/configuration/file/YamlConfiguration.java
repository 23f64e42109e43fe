package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API: loads a YAML file through SnakeYAML; a missing or empty file is empty. */
public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<String, Object> map) { super(map == null ? new LinkedHashMap<>() : map); }
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			return new YamlConfiguration(new Yaml().load(reader));
		} catch (IOException e) {
			return new YamlConfiguration(null);
		}
	}
}
