/*
 * Checks that /spawn reload rereads config.yml, so an op sees the newly edited ConfigReload text
 * with its colours translated. A non-op gets the no-permission text instead.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ReloadTest extends ServerTest {

	@Test
	void anOpRereadsTheConfigOthersAreRefused() throws Exception {
		run("join Op", "op Op", "join Guest");
		edit("config.yml", "ConfigReload", "&aReloaded anew");
		run("Op /spawn reload", "Guest /spawn reload");
		assertEquals("§aReloaded anew", lastMessage("Op"));
		assertEquals(NO_PERMISSION, lastMessage("Guest"));
	}
}
