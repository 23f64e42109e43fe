/*
 * Checks a first join: Ann lands at spawn, the console runs a give for her, online players see her
 * announced as player 2, and players.yml stores 1 for Op and 2 for Ann.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FirstJoinTest extends ServerTest {

	@Test
	void aNewcomerIsSentToSpawnWelcomedAndNumbered() throws Exception {
		setSpawn();
		run("join Ann");
		assertEquals(SPAWN, location("Ann"));
		assertTrue(out.toString().contains("Console ran /give Ann bread 16"));
		assertEquals("§dAnn joined for the first time: player #2!", lastMessage("Op"));
		assertEquals(1, joinValue("Op"));
		assertEquals(2, joinValue("Ann"));

		// After a reload, with Ann stored as 7 and NumberJoins removed, the next newcomer is
		// numbered 8.
		edit("players.yml", "Players." + player("Ann").getUniqueId(), 7);
		edit("players.yml", "NumberJoins", null);
		run("Op /spawn reload", "join Bea");
		assertEquals(8, joinValue("Bea"));
	}
}
