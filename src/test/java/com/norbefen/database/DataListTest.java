/*
 * Checks DataList paging over 25 seeded rows. getResultSet takes a table, columns, a condition, an
 * order field, a sort flag and a page number, and getPageInfor then describes the last query run.
 */
package com.norbefen.database;

import static org.junit.Assert.*;

import com.norbefen.TestDb;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class DataListTest {
	private DataList dataList;

	@Before
	public void setUp() throws Exception {
		DataConn dataConn = TestDb.open("delete from CRMJIPIN_KHFZ");
		DataAction dataAction = new DataAction(dataConn);
		for (int i = 1; i <= 25; i++) {
			dataAction.add("CRMJIPIN_KHFZ", new String[] { "FZID", "FZMC" }, new String[] { "" + i, "'组" + i + "'" });
		}
		dataList = new DataList(dataConn.getConnection().createStatement());
	}

	private List<Integer> ids(ResultSet rs) throws Exception {
		List<Integer> list = new ArrayList<Integer>();
		while (rs.next()) {
			list.add(rs.getInt(1));
		}
		return list;
	}

	@Test
	public void secondPageHoldsTheNextRowsInOrder() throws Exception {
		// Ten rows fit on a page, so page 2 of the ascending order is ids 11 to 20, and 25 rows
		// round up to 3 pages.
		assertEquals(Arrays.asList(11, 12, 13, 14, 15, 16, 17, 18, 19, 20), ids(dataList.getResultSet("CRMJIPIN_KHFZ", "FZID,FZMC", "FZID>0", "", 0, 2)));
		PageInfor pageInfor = dataList.getPageInfor();
		assertEquals(25, pageInfor.getRecordCount());
		assertEquals(3, pageInfor.getPageCount());
		assertEquals(2, pageInfor.getCurrentPage());
		// Flag 1 sorts FZID descending: page 1 is 25 to 16 and page 2 is 15 to 6, so page 3 holds
		// only the last five ids.
		assertEquals(Arrays.asList(5, 4, 3, 2, 1), ids(dataList.getResultSet("CRMJIPIN_KHFZ", "FZID,FZMC", "FZID>0", "FZID", 1, 3)));
	}

	@Test
	public void pageZeroGivesAllRows() throws Exception {
		// Page 0 turns paging off and returns every row; getRecordCount counts only ids 1, 2 and 3
		// under its condition.
		assertEquals(25, ids(dataList.getResultSet("CRMJIPIN_KHFZ", "FZID,FZMC", "", "", 0, 0)).size());
		assertEquals(3, dataList.getRecordCount("CRMJIPIN_KHFZ", "FZID<4"));
	}
}
