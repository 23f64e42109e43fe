/*
 * A concrete class driven by console lines, whereas Bukkit's Server is an interface that the
 * server software implements.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server: three worlds, players driven by console lines, 20 ticks a
 * second, and the one plugin on the classpath loaded from its plugin.yml and enabled.
 */
public class Server {

	final Map<String, World> worlds = new HashMap<>();
	final Map<String, Player> players = new LinkedHashMap<>();
	final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { System.out.println("[Console] " + message); }
		public boolean hasPermission(String permission) { return true; }
	};
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<BukkitRunnable, Long> tasks = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private long tick;
	@SuppressWarnings("unchecked")
	public Server(File folder) throws ReflectiveOperationException {
		Bukkit.server = this;
		for (String name : List.of("world", "world_nether", "world_the_end")) { worlds.put(name, new World(name)); }
		Map<String, Object> yml = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		((Map<String, Object>) yml.get("commands")).keySet().forEach(name -> commands.put(name, new Command()));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + yml.get("name")));
		plugin.onEnable();
		System.out.println("Enabled " + yml.get("name") + " " + yml.get("version"));
	}
	/** Runs in the working folder: ticks 20 times a second and takes one console line between ticks. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add);
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		for (String line = ""; !line.equals("stop"); line = lines.isEmpty() ? "" : lines.take().trim()) {
			Thread.sleep(50);
			try {
				server.tick();
				if (!line.isEmpty()) { server.line(line); }
			} catch (RuntimeException e) { e.printStackTrace(); }
		}
	}
	public PluginManager getPluginManager() { return pluginManager; }
	public Command getCommand(String name) { return commands.get(name); }
	public void schedule(BukkitRunnable task, long delay) { tasks.put(task, tick + Math.max(delay, 1)); }
	public void tick() {
		tick++;
		for (BukkitRunnable task : new ArrayList<>(tasks.keySet())) {
			if (!task.cancelled && tasks.get(task) <= tick) {
				task.run();
				tasks.put(task, tick + task.period);
				if (task.period == 0) { task.cancel(); }
			}
		}
		tasks.keySet().removeIf(task -> task.cancelled);
	}
	/** Runs one console line: join, quit, op, NAME /COMMAND, move, bed, respawn, or a console command. */
	public void line(String line) {
		String[] words = line.trim().split(" +");
		Player player = words.length > 1 ? players.get(words[1].toLowerCase()) : null;
		switch (words[0]) {
			case "join" -> {
				if (player == null) { players.put(words[1].toLowerCase(), player = new Player(words[1], worlds.get("world").getSpawnLocation())); }
				player.online = true;
				System.out.println(player.getName() + " joined at " + player.location);
				pluginManager.callEvent(new PlayerJoinEvent(player));
				player.played = true;
			}
			case "quit" -> player.online = false;
			case "op" -> player.op = true;
			case "move" -> {
				Location from = player.getLocation();
				player.location = new Location(words.length > 5 ? worlds.get(words[5]) : from.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
				player.location.setYaw(words.length > 7 ? Float.parseFloat(words[6]) : from.getYaw());
				player.location.setPitch(words.length > 7 ? Float.parseFloat(words[7]) : from.getPitch());
				System.out.println(player.getName() + " moved to " + player.location);
				// Fired after the move has been applied and with no way to cancel it, unlike
				// Bukkit, where a cancelled PlayerMoveEvent keeps the player at the from place.
				pluginManager.callEvent(new PlayerMoveEvent(player, from, player.getLocation()));
			}
			case "bed" -> player.bed = player.getLocation();
			case "respawn" -> {
				// The player is placed before the event and handlers can only teleport. Bukkit
				// instead fires PlayerRespawnEvent first, with a respawn location that handlers
				// can set.
				player.teleport(player.bed != null ? player.bed : player.getWorld().getSpawnLocation());
				pluginManager.callEvent(new PlayerRespawnEvent(player));
			}
			default -> {
				if (words.length > 1 && words[1].startsWith("/")) {
					dispatchCommand(Bukkit.getPlayer(words[0]), line.substring(line.indexOf('/') + 1));
				} else {
					dispatchCommand(console, line);
				}
			}
		}
	}
	boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		// A command not declared in plugin.yml is only printed, unlike a real server, which runs
		// its built-in commands such as give.
		if (command == null) {
			System.out.println((sender == console ? "Console" : ((Player) sender).getName()) + " ran /" + line);
			return false;
		}
		return command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	void broadcastMessage(String message) {
		for (Player player : players.values()) {
			if (player.online) { player.sendMessage(message); }
		}
		console.sendMessage(message);
	}
}
