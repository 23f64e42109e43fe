package org.bukkit;

/** Stand-in for the Bukkit API: a world of the stand-in server, with its spawn point. */
public class World {

	private final String name;
	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }
	public void playEffect(Location location, Effect effect, int data) { System.out.println("Effect " + effect + " at " + location); }
}
