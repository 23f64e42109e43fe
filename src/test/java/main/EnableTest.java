/*
 * Checks that enabling the plugin alone leaves config.yml, spawn.yml and players.yml as files in
 * its data folder.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EnableTest extends ServerTest {

	@Test
	void enablingWritesTheConfigAndTheDataFiles() {
		for (String name : new String[] {"config.yml", "spawn.yml", "players.yml"}) {
			assertTrue(file(name).isFile(), name);
		}
	}
}
