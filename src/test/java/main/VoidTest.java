/*
 * Checks that a player moved to y -10 in world is sent to spawn, while one at y -40 in
 * world_nether stays there.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class VoidTest extends ServerTest {

	@Test
	void fallingIntoTheVoidOfAListedWorldSendsToSpawn() {
		setSpawn();
		run("join Faller", "move Faller 3 -10 3");
		assertEquals(SPAWN, location("Faller"));
		run("move Faller 3 -40 3 world_nether");
		assertEquals(-40, player("Faller").getLocation().getY());
	}
}
