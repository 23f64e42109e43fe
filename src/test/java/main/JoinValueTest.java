/*
 * Checks /joinvalue. With no name it reports the sender's own number, and a name finds an online
 * player whatever its case. Unknown names are refused. A player missing from players.yml gets one
 * refusal when others ask about them and another when they ask themselves.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class JoinValueTest extends ServerTest {

	@Test
	void answersForYourselfAndOthersOnline() throws Exception {
		run("join Op", "op Op", "join Ann", "Ann /joinvalue");
		assertEquals("§aYou were player #2 to join.", lastMessage("Ann"));
		run("Ann /joinvalue op");
		assertEquals("§aOp was player #1 to join.", lastMessage("Ann"));
		run("Ann /joinvalue Nobody");
		assertEquals("§cThat player is not online!", lastMessage("Ann"));

		edit("players.yml", "Players." + player("Ann").getUniqueId(), null);
		run("Op /spawn reload", "Op /joinvalue Ann", "Ann /joinvalue");
		assertEquals("§cThat player has not joined the server!", lastMessage("Op"));
		assertEquals("§cRe-log to obtain your join value number!", lastMessage("Ann"));
	}
}
