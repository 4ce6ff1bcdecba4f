/*
 * Runs each CRM bean through the shared Crud cycle on freshly cleared tables, then checks
 * behaviour particular to a bean. These checks cover the stock update, generated numbers,
 * condition deletes, the transactional add, rejection of non-numeric keys and empty results for
 * failed queries.
 */
package com.norbefen.crm;

import static org.junit.Assert.*;

import com.norbefen.Crud;
import com.norbefen.TestDb;
import com.norbefen.database.DataBase;
import com.norbefen.database.DataConn;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

public class CrmTest {
	private DataConn open(String table) throws Exception {
		// Tables persist across tests in the shared in-memory database, so each test empties its
		// table first.
		return TestDb.open("delete from " + table);
	}

	@Test
	public void productCatalogueAndStockLevel() throws Exception {
		CPXX cpxx = new CPXX(open("CRMJIPIN_CPXX"));
		// The type string has one letter per column; CPMC sits at index 2 and CPID is the key.
		Crud.check(cpxx, "ississsisssssiiis", "CPID", "CPMC", 2);
		cpxx.add(Crud.row("ississsisssssiiis", 2, "'库存'"));
		int id = ((CPXXInfo) cpxx.getInfor("CPMC='库存'")).getCPID();
		assertTrue(cpxx.updateColumn_CPKC(id, 42));
		assertEquals(42, ((CPXXInfo) cpxx.getInfor(id)).getCPKC());
	}

	@Test
	public void serviceRecordsAreNumbered() throws Exception {
		FWXX fwxx = new FWXX(open("CRMJIPIN_FWXX"));
		Crud.check(fwxx, "isssssssssis", "XXID", "XXFWXM", 4);
		fwxx.add(Crud.row("isssssssssis", 4, "'编号'"));
		FWXXInfo info = (FWXXInfo) fwxx.getInfor("XXFWXM='编号'");
		// The number is the table name followed by the new key, so key 7 gives CRMJIPIN_FWXX7.
		assertEquals("CRMJIPIN_FWXX" + info.getXXID(), info.getXXBH());
	}

	@Test
	public void supplierAndCustomerGroups() throws Exception {
		Crud.check(new GYSFZ(open("CRMJIPIN_GYSFZ")), "is", "FZID", "FZMC", 1);
		Crud.check(new KHFZ(open("CRMJIPIN_KHFZ")), "is", "FZID", "FZMC", 1);
	}

	@Test
	public void supplierMasterNumbersAndTransactionalAdd() throws Exception {
		GYSZL gyszl = new GYSZL(open("CRMJIPIN_GYSZL"));
		String types = "isissssssssssisss";
		Crud.check(gyszl, types, "GYSID", "GYSMC", 3);
		gyszl.add(Crud.row(types, 3, "'编号'"));
		GYSZLInfo info = (GYSZLInfo) gyszl.getInfor("GYSMC='编号'");
		assertEquals("CRMJIPIN_GYSZL" + info.getGYSID(), info.getGYSBH());
		assertTrue(gyszl.transat_add(Crud.row(types, 3, "'事务'")));
		// getNewKey must return the key the transactional add just created.
		assertEquals("事务", ((GYSZLInfo) gyszl.getInfor(gyszl.getNewKey())).getGYSMC());
	}

	@Test
	public void supplierAndCustomerContacts() throws Exception {
		String types = "isssssssssssssisiss";
		GYSLX gyslx = new GYSLX(open("CRMJIPIN_GYSLX"));
		Crud.check(gyslx, types, "GLXID", "GLXMC", 5);
		gyslx.add(Crud.row(types, 5, "'去'"));
		gyslx.add(Crud.row(types, 5, "'留'"));
		// Only the matching row goes, leaving one.
		assertTrue(gyslx.deleteByCondition("GLXMC='去'"));
		assertEquals(1, gyslx.getList("1=1").size());

		KHLX khlx = new KHLX(open("CRMJIPIN_KHLX"));
		Crud.check(khlx, types, "LXID", "LXMC", 5);
		khlx.add(Crud.row(types, 5, "'去'"));
		khlx.add(Crud.row(types, 5, "'留'"));
		assertTrue(khlx.deleteByCondition("LXMC='去'"));
		KHLXInfo info = (KHLXInfo) khlx.getInfor("1=1");
		assertEquals("留", info.getLXMC());
		assertEquals("CRMJIPIN_KHLX" + info.getLXID(), info.getLXBH());
	}

	@Test
	public void customerFollowUps() throws Exception {
		Crud.check(new KHFK(open("CRMJIPIN_KHFK")), "iisiiisis", "FKID", "FKBZ", 6);
	}

	@Test
	public void nonNumericKeyThrowsAndDeletesNothing() throws Exception {
		CPXX cpxx = new CPXX(open("CRMJIPIN_CPXX"));
		cpxx.add(Crud.row("ississsisssssiiis", 2, "'留'"));
		try {
			// Must throw NumberFormatException; fail() raises an AssertionError that this catch
			// does not take, so returning without an exception fails the test.
			cpxx.delete("x");
			fail();
		} catch (NumberFormatException e) {
			assertEquals(1, cpxx.getList("1=1").size());
		}
		KHLX khlx = new KHLX(open("CRMJIPIN_KHLX"));
		String[] row = Crud.row("isssssssssssssisiss", 5, "'留'");
		// A copy is added because row is then changed to carry the bad key "x" for the update
		// call.
		khlx.add(row.clone());
		row[0] = "x";
		// Single delete, multiple delete and update must each throw before changing anything,
		// leaving the row named 留.
		for (Callable<Boolean> call : Arrays.<Callable<Boolean>>asList(() -> khlx.delete("x"),
				() -> khlx.delete(new String[] { "x" }), () -> khlx.update(row))) {
			try {
				call.call();
				fail();
			} catch (NumberFormatException e) {
				assertEquals("留", ((KHLXInfo) khlx.getInfor("1=1")).getLXMC());
			}
		}
	}

	@Test
	public void failedListQueriesReturnNoStaleRows() throws Exception {
		Object[][] beans = { { new CPXX(open("CRMJIPIN_CPXX")), "ississsisssssiiis", 2 },
				{ new FWXX(open("CRMJIPIN_FWXX")), "isssssssssis", 4 }, { new GYSFZ(open("CRMJIPIN_GYSFZ")), "is", 1 },
				{ new KHFZ(open("CRMJIPIN_KHFZ")), "is", 1 }, { new GYSZL(open("CRMJIPIN_GYSZL")), "isissssssssssisss", 3 },
				{ new GYSLX(open("CRMJIPIN_GYSLX")), "isssssssssssssisiss", 5 },
				{ new KHLX(open("CRMJIPIN_KHLX")), "isssssssssssssisiss", 5 }, { new KHFK(open("CRMJIPIN_KHFK")), "iisiiisis", 6 } };
		for (Object[] bean : beans) {
			((DataBase) bean[0]).add(Crud.row((String) bean[1], (Integer) bean[2], "'留'"));
			Crud.failedListIsEmpty((DataBase) bean[0]);
		}
	}
}
