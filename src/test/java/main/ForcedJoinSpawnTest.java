/*
 * Checks that a returning player keeps their position on rejoin. Once ForcedJoinSpawn is set true
 * in config.yml and reloaded, rejoining sends them to spawn.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ForcedJoinSpawnTest extends ServerTest {

	@Test
	void aReturningPlayerIsSentToSpawnOnlyWhenForced() throws Exception {
		setSpawn();
		run("join Ret", "move Ret 100 64 100", "quit Ret", "join Ret");
		assertEquals(100, player("Ret").getLocation().getX());
		edit("config.yml", "ForcedJoinSpawn", true);
		run("Op /spawn reload", "quit Ret", "join Ret");
		assertEquals(SPAWN, location("Ret"));
	}
}
