package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API: a player of the stand-in server, who keeps what they were told. */
public class Player implements CommandSender {

	public final List<String> messages = new ArrayList<>();
	public Location location, bed;
	public boolean online, op, played;
	private final String name;
	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)); }
	public String getName() { return name; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location.clone(); }
	public boolean teleport(Location to) {
		if (to.getWorld() == null) { throw new IllegalArgumentException("Location has no world"); }
		location = to.clone();
		System.out.println(name + " is at " + location);
		return true;
	}
	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
	@Override
	public boolean hasPermission(String permission) { return op; }
	public boolean hasPlayedBefore() { return played; }
	public Location getBedSpawnLocation() { return bed; }
	/**
	 * Only prints the sound and ignores location, volume and pitch, unlike Bukkit, which plays it
	 * to the player.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(name + " hears " + sound); }
}
