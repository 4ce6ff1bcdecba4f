/*
 * Exercises the DataAction write helpers against a freshly emptied CRMJIPIN_KHFZ table. Each test
 * starts from four rows with FZID 1 to 4, changes them through add, update or delete, and then
 * reads them back through a direct query or isExist. Values are passed as SQL text, so string
 * values carry their own single quotes.
 */
package com.norbefen.database;

import static org.junit.Assert.*;

import com.norbefen.TestDb;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Before;
import org.junit.Test;

public class DataActionTest {
	private DataConn dataConn;
	private DataAction dataAction;
	private final String[] fields = { "FZID", "FZMC" };

	@Before
	public void setUp() throws Exception {
		dataConn = TestDb.open("delete from CRMJIPIN_KHFZ");
		dataAction = new DataAction(dataConn);
		for (int i = 1; i <= 4; i++) {
			// The fixture is only usable if every add reports true; the name is wrapped in quotes
			// because it goes in as SQL text.
			assertTrue(dataAction.add("CRMJIPIN_KHFZ", fields, new String[] { "" + i, "'组" + i + "'" }));
		}
	}

	private String name(int id) throws Exception {
		ResultSet rs = dataConn.getConnection().createStatement().executeQuery("select FZMC from CRMJIPIN_KHFZ where FZID=" + id);
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	public void updatesInEachForm() throws Exception {
		// These are three update forms: parallel field and value arrays, a ready SET clause, and a
		// single field with its value. Row 4 keeping its seeded name shows that each condition
		// limited its change to one row.
		assertTrue(dataAction.update("CRMJIPIN_KHFZ", fields, new String[] { "1", "'甲'" }, "FZID=1"));
		assertTrue(dataAction.update("CRMJIPIN_KHFZ", "FZMC='乙'", "FZID=2"));
		assertTrue(dataAction.update("CRMJIPIN_KHFZ", "FZMC", "'丙'", "FZID=3"));
		assertEquals("甲", name(1));
		assertEquals("乙", name(2));
		assertEquals("丙", name(3));
		assertEquals("组4", name(4));
	}

	@Test
	public void deletesByConditionAndByKeys() throws Exception {
		assertTrue(dataAction.delete("CRMJIPIN_KHFZ", "FZID=1"));
		// The key-list form removes rows 2 and 3 in one call, so isExist then finds none of 1 to 3
		// but still finds 4.
		assertTrue(dataAction.delete("CRMJIPIN_KHFZ", "FZID", new String[] { "2", "3" }));
		assertFalse(dataAction.isExist("CRMJIPIN_KHFZ", "FZID in (1,2,3)"));
		assertTrue(dataAction.isExist("CRMJIPIN_KHFZ", "FZID=4"));
	}

	@Test
	public void duplicateKeyThrows() throws Exception {
		try {
			dataAction.add("CRMJIPIN_KHFZ", fields, new String[] { "1", "'重复'" });
			fail();
		} catch (SQLException e) {
			// A duplicate key comes out as an SQLException, not a false return, and the existing
			// row keeps its seeded name.
			assertEquals("组1", name(1));
		}
	}
}
