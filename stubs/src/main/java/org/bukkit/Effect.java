package org.bukkit;

/** Stand-in for the Bukkit API: the effect that the default config.yml names. */
public enum Effect {
	ENDER_SIGNAL
}
