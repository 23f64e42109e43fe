package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API: a YAML document, or a section of one, read under dotted paths. */
@SuppressWarnings("unchecked")
public class FileConfiguration {

	private final Map<String, Object> map;
	FileConfiguration(Map<String, Object> map) { this.map = map; }
	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) { value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null; }
		return value;
	}
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) { section = (Map<String, Object>) section.compute(keys[i], (k, old) -> old instanceof Map ? old : new LinkedHashMap<>()); }
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}
	public boolean isSet(String path) { return get(path) != null; }
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }
	public double getDouble(String path) { return get(path) instanceof Number number ? number.doubleValue() : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> values) { values.forEach(value -> list.add(String.valueOf(value))); }
		return list;
	}
	public FileConfiguration getConfigurationSection(String path) { return get(path) instanceof Map ? new FileConfiguration((Map<String, Object>) get(path)) : null; }
	/**
	 * Returns only the top-level keys even when deep is true, unlike Bukkit, which then includes
	 * nested paths.
	 */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(map));
	}
}
