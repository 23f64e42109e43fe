/*
 * Checks the delayed /spawn teleport. A second request while one is pending still gives one
 * countdown of three messages. Turning or shifting inside the same block keeps it running, and
 * entering another block cancels it. From world_nether the teleport happens at once.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class CountdownTest extends ServerTest {

	@Test
	void countsDownASecondApartAndMovingToAnotherBlockCancels() {
		setSpawn();
		run("join Walker", "move Walker 100 64 100");
		List<String> messages = player("Walker").messages;
		messages.clear();
		run("Walker /spawn", "Walker /spawn");
		// Each run line already added one tick, so 58 more makes 59 ticks after the second /spawn.
		// All three messages have arrived, but Walker has not moved yet.
		ticks(58);
		assertEquals(List.of("§eTeleporting to spawn in 3...", "§eTeleporting to spawn in 2...", "§eTeleporting to spawn in 1..."), messages);
		assertEquals(100, player("Walker").getLocation().getX());
		ticks(1);
		assertEquals(SPAWN, location("Walker"));

		// 100.7 and 100.2 still floor to block 100, 100, so only the fine position and the facing
		// change and the countdown goes on.
		run("move Walker 100 64 100", "Walker /spawn", "move Walker 100.7 64 100.2 world 45 30");
		ticks(20);
		assertEquals("§eTeleporting to spawn in 2...", lastMessage("Walker"));
		run("move Walker 101 64 100");
		ticks(60);
		assertEquals("§cYou moved! Teleportation cancelled!", lastMessage("Walker"));
		assertEquals(101, player("Walker").getLocation().getX());

		run("move Walker 100 64 100 world_nether", "Walker /spawn");
		assertEquals(SPAWN, location("Walker"));
	}
}
