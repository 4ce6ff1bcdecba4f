/*
 * Checks KeyGenerator, a singleton that hands out numeric keys per name from rows in XT_ZDZZ.
 */
package com.norbefen.database;

import static org.junit.Assert.*;

import com.norbefen.TestDb;

import org.junit.Test;

public class KeyGeneratorTest {
	@Test
	public void keysAdvancePastThePool() throws Exception {
		TestDb.open("delete from XT_ZDZZ where seq_name='TEST_POOL'", "insert into XT_ZDZZ values ('TEST_POOL', 0)");
		KeyGenerator keyGenerator = KeyGenerator.getInstance();
		// Starting from a stored 0, twenty-five calls must yield exactly 1 to 25, so every call
		// advances by one with no gaps.
		for (int i = 1; i <= 25; i++) {
			assertEquals(i, keyGenerator.getNextKey("TEST_POOL"));
		}
	}

	@Test(expected = KeyGenException.class)
	public void unknownNameThrows() throws Exception {
		TestDb.open();
		// A name with no XT_ZDZZ row raises KeyGenException.
		KeyGenerator.getInstance().getNextKey("TEST_NO_SUCH_KEY");
	}

	@Test
	public void createdNameStartsAfterItsValue() throws Exception {
		TestDb.open("delete from XT_ZDZZ where seq_name='TEST_NEW'");
		// createKeyName stores the given value, and the next key is one past it: 100 gives 101.
		KeyGenerator.getInstance().createKeyName("TEST_NEW", 100);
		assertEquals(101, KeyGenerator.getInstance().getNextKey("TEST_NEW"));
	}
}
