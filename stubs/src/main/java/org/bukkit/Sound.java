package org.bukkit;

/** Stand-in for the Bukkit API: the sound that the default config.yml names. */
public enum Sound {
	ENTITY_ENDERMAN_TELEPORT
}
