/*
 * Base class of the plugin tests. Each test class builds one server on a JUnit temporary folder,
 * then drives it with console lines and ticks. Tests check players' locations and messages, and
 * the plugin's YAML files read from disk.
 */
package main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** The stand-in server with the plugin on a temporary folder, once a test class (and JVM). */
abstract class ServerTest {

	static final String SPAWN = "world 10.5 70.0 -3.5 yaw 90.0 pitch 15.0";
	static final String NO_PERMISSION = "§cYou do not have permission to do that!";
	/**
	 * Shared by every test class in the JVM and never cleared, so a search in it also sees output
	 * from classes that ran earlier.
	 */
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@TempDir
	static File folder;
	static Server server;

	@BeforeAll
	static void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		server = new Server(folder);
	}

	/** Each console line, then a tick, as the server runs them. */
	static void run(String... lines) {
		for (String line : lines) {
			server.line(line);
			// A tick follows every line so that scheduled tasks can run, and any count of ticks in
			// a test must include these.
			server.tick();
		}
	}

	static void ticks(int count) {
		for (int i = 0; i < count; i++) {
			server.tick();
		}
	}

	static void setSpawn() {
		run("join Op", "op Op", "move Op 10.5 70 -3.5 world 90 15", "Op /setspawn");
	}

	static Player player(String name) {
		return Bukkit.getPlayer(name);
	}

	static String location(String name) {
		return player(name).getLocation().toString();
	}

	static String lastMessage(String name) {
		List<String> messages = player(name).messages;
		return messages.get(messages.size() - 1);
	}

	static File file(String name) {
		return new File(folder, "plugins/Ultimate_Spawn/" + name);
	}

	static FileConfiguration yaml(String name) {
		return YamlConfiguration.loadConfiguration(file(name));
	}

	/**
	 * Rewrites the whole file, and a null value removes the key. The plugin sees the change only
	 * after it rereads the file, hence the /spawn reload in tests.
	 */
	static void edit(String name, String path, Object value) throws IOException {
		FileConfiguration yaml = yaml(name);
		yaml.set(path, value);
		yaml.save(file(name));
	}

	static int joinValue(String name) {
		// A missing entry reads as 0.
		return yaml("players.yml").getInt("Players." + player(name).getUniqueId());
	}
}
