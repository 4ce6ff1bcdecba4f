/*
 * Loads the run configuration from the web folder, checks the driver settings and a working
 * connection, and checks that encryption is repeatable and reversible.
 */
package com.norbefen.tool;

import static org.junit.Assert.*;

import com.norbefen.TestDb;
import com.norbefen.database.DataConn;

import org.junit.After;
import org.junit.Test;

public class ConfigTest {
	@After
	public void restore() {
		TestDb.setup();
	}

	@Test
	public void loadsRunConfigFromTheSiteFolder() throws Exception {
		new Config("src/main/webapp");
		Config.setConfigInfo();
		ConfigInfo configInfo = Config.getConfigInfo();
		assertEquals("org.h2.Driver", configInfo.getDriver());
		assertTrue(configInfo.getUrl().contains("MODE=MSSQLServer"));
		assertEquals("sa", configInfo.getUser());
		DataConn dataConn = new DataConn();
		assertNotNull(dataConn.getConnection());
		assertTrue(dataConn.getConnection().createStatement().executeQuery("select count(*) from XT_ZDZZ").next());
		dataConn.close();
	}

	@Test
	public void encryptionIsStableAndReversible() {
		String secret = Encryption.getEncrypt("密码'1");
		assertEquals(secret, Encryption.getEncrypt("密码'1"));
		// The ciphertext contains no quotes, so it can be put into SQL text as it stands.
		assertFalse(secret.contains("'"));
		assertEquals("密码'1", Encryption.getDecrypt(secret));
		// Decrypting null gives an empty string instead of throwing.
		assertEquals("", Encryption.getDecrypt(null));
	}
}
