/*
 * Checks that a respawn with no bed sends the player to the stored spawn, while a bed set at x 50
 * takes precedence over it.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RespawnTest extends ServerTest {

	@Test
	void aPlayerWithoutABedRespawnsAtSpawn() {
		setSpawn();
		run("join Dan", "move Dan 100 64 100", "respawn Dan");
		assertEquals(SPAWN, location("Dan"));
		run("move Dan 50 64 50", "bed Dan", "move Dan 100 64 100", "respawn Dan");
		assertEquals(50, player("Dan").getLocation().getX());
	}
}
