/*
 * Checks /setspawn. An op's world, coordinates, yaw and pitch are stored under Spawn in spawn.yml
 * and the op is told so. A guest who runs it afterwards is refused, and the stored spawn stays the
 * op's.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class SetSpawnTest extends ServerTest {

	@Test
	void anOpStoresPositionAndFacingOthersAreRefused() {
		run("join Guest", "join Op", "op Op", "move Op 10.5 70 -3.5 world_nether 90 15", "Op /setspawn", "Guest /setspawn");
		FileConfiguration spawn = yaml("spawn.yml");
		assertEquals("world_nether", spawn.getString("Spawn.World"));
		assertEquals(List.of(10.5, 70.0, -3.5, 90.0, 15.0), List.of("X", "Y", "Z", "Yaw", "Pitch").stream().map(key -> spawn.getDouble("Spawn." + key)).toList());
		assertEquals("§aYou have set the spawn location!", lastMessage("Op"));
		assertEquals(NO_PERMISSION, lastMessage("Guest"));
	}
}
