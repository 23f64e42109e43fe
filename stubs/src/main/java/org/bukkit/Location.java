package org.bukkit;

/** Stand-in for the Bukkit API: a place in a world, with the facing. */
public class Location {

	private final World world;
	private final double x, y, z;
	private float yaw, pitch;
	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }
	public void setYaw(float yaw) { this.yaw = yaw; }
	public void setPitch(float pitch) { this.pitch = pitch; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	@Override
	public Location clone() {
		Location copy = new Location(world, x, y, z);
		copy.setYaw(yaw);
		copy.setPitch(pitch);
		return copy;
	}
	/**
	 * Prints a format of its own, which tests compare as text, not the form that Bukkit's Location
	 * prints.
	 */
	@Override
	public String toString() { return (world == null ? "no world" : world.getName()) + " " + x + " " + y + " " + z + " yaw " + yaw + " pitch " + pitch; }
}
