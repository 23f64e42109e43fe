/*
 * Checks /spawn. With nothing stored it says so, and once a spawn is set it teleports and welcomes
 * the player. An unknown sound name in config.yml still lets the teleport happen. A stored world
 * that doesn't exist gives an error and leaves the player where they were.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SpawnTest extends ServerTest {

	@Test
	void teleportsToTheStoredSpawnOrSaysWhyNot() throws Exception {
		run("join Op", "op Op", "Op /spawn");
		assertEquals("§cSorry but the spawn point was not set!", lastMessage("Op"));
		setSpawn();
		run("move Op 100 64 100", "Op /spawn");
		assertEquals(SPAWN, location("Op"));
		assertEquals("§aWelcome to spawn!", lastMessage("Op"));
		edit("config.yml", "SpawnTeleportSound", "NO_SUCH_SOUND");
		run("Op /spawn reload", "move Op 100 64 100", "Op /spawn");
		assertEquals(SPAWN, location("Op"));
		edit("spawn.yml", "Spawn.World", "nowhere");
		run("Op /spawn reload", "move Op 100 64 100", "Op /spawn");
		assertEquals("§cSorry, but that world doesn't exist!", lastMessage("Op"));
		assertEquals(100, player("Op").getLocation().getX());
	}
}
