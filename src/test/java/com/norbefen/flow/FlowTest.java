/*
 * Covers the workflow readers and writers against seeded rows. Name and Type list process kinds
 * and categories, Template filters templates by who may use them, and Node edits the ordered steps
 * of a template. SWLB maps business categories to counts and links, and the workflow Data,
 * DataValue and AlterField classes manage data tables and their columns. Each test clears its
 * tables first, so every row comes from the inserts shown.
 */
package com.norbefen.flow;

import static org.junit.Assert.*;

import com.norbefen.Crud;
import com.norbefen.TestDb;
import com.norbefen.database.DataConn;
import com.norbefen.system.UserInfor;
import com.norbefen.workflow.AlterField;
import com.norbefen.workflow.Data;
import com.norbefen.workflow.DataValue;

import org.junit.Test;

public class FlowTest {
	@Test
	public void flowTypesAndCategories() throws Exception {
		DataConn dataConn = TestDb.open("delete from LC_BLLX", "delete from LC_MBLB",
				"insert into LC_BLLX values (1, '审批', '', '74'), (2, '会签', '', '74')",
				"insert into LC_MBLB values (1, '人事', '', '74'), (2, '财务', '', '74')");
		Name name = new Name(dataConn);
		assertEquals("会签", ((NameInfor) name.getHashMap("1=1").get(2)).getBLLXMC());
		assertEquals(2, name.getList("SWLB='74'").size());
		// Flag 1 on BLLXID puts id 2 first on page 1.
		assertEquals("2", Crud.get(name.getList("1=1", "BLLXID", 1, 1).iterator().next(), "BLLXID"));
		Type type = new Type(dataConn);
		assertEquals("财务", ((TypeInfor) type.getHashMap("1=1").get(2)).getLBMC());
		assertEquals(1, type.getList("LBMC='人事'").size());
		// An empty order field still lists both rows.
		assertEquals(2, type.getList("1=1", "", 0, 1).size());
	}

	@Test
	public void templatesForAUser() throws Exception {
		// The five templates differ only in their access columns: one is marked open in its last
		// column, one names employee 5, one names department 2, one lists positions 7 and 8, and
		// one grants nobody.
		DataConn dataConn = TestDb.open("delete from LC_MB",
				"insert into LC_MB values (1, 1, '公开', '', '74', '', '', '', 1), (2, 1, '个人', '', '74', '', '', '5', 0),"
						+ " (3, 1, '部门', '', '74', '2', '', '', 0), (4, 1, '职位', '', '74', '', '7,8', '', 0), (5, 1, '无人', '', '74', '', '', '', 0)");
		Template template = new Template(dataConn);
		assertEquals("部门", ((TemplateInfor) template.getInfor(3)).getMBMC());
		assertEquals(5, template.getHashMap("1=1").size());
		assertEquals(5, template.getList("MBLB=1", "MBID", 0, 1).size());
		UserInfor may = new UserInfor();
		may.setYGID(6);
		may.setYGBM(2);
		may.setYGZW("8");
		// A user in department 2 holding position 8 gets the open template plus the department and
		// position ones, in MBID order.
		assertEquals("[1, 3, 4]", Crud.keys(template.getListByUser("MBLB=1", may), "MBID").toString());
		UserInfor five = new UserInfor();
		five.setYGID(5);
		five.setYGBM(1);
		five.setYGZW("3");
		// Employee 5 in another department and position matches only the open template and the
		// personal one.
		assertEquals("[1, 2]", Crud.keys(template.getListByUser("1=1", five), "MBID").toString());
		// A UserInfor with nothing set gets null, not an empty list.
		assertNull(template.getListByUser("1=1", new UserInfor()));
	}

	@Test
	public void templateNodesStopAtTheLicenceCheck() throws Exception {
		DataConn dataConn = TestDb.open("delete from LC_MBJD");
		Node node = new Node(dataConn);
		// The row is sixteen SQL fragments with id 0 first. Index 3 holds the node name, and index
		// 8 is changed before the update.
		String[] row = { "0", "1", "'审批'", "'部门审批'", "''", "0", "'0'", "''", "0", "0", "'74'", "0", "0", "0", "0", "0" };
		assertTrue(node.add(row.clone()));
		row[3] = "'经理审批'";
		assertTrue(node.add(row.clone()));
		// After the second add, the first node has JDSX 2. Adding a node therefore shifts the
		// existing ones back, and the new one sorts first, as the ordered list below confirms.
		assertEquals("2", TestDb.query(dataConn, "select JDSX from LC_MBJD where JDMC='部门审批'"));
		int id = Integer.parseInt(TestDb.query(dataConn, "select JDID from LC_MBJD where JDMC='经理审批'"));
		row[0] = "" + id;
		row[3] = "'总经理审批'";
		row[8] = "1";
		assertTrue(node.update(row));
		assertEquals("总经理审批", ((NodeInfor) node.getHashMap("1=1").get(id)).getJDMC());
		assertEquals(2, node.getList("JDMB=1").size());
		assertEquals("总经理审批", ((NodeInfor) node.getList("JDMB=1", "JDSX", 0, 1).iterator().next()).getJDMC());

		// These three calls yield null, null and a NullPointerException, and the catch confirms
		// that both nodes are still there.
		assertNull(node.getInfor(id));
		assertNull(node.getNodeUserID(id, new UserInfor()));
		try {
			node.change(id, id + 1);
			fail();
		} catch (NullPointerException e) {
			assertEquals(2, node.getList("JDMB=1").size());
		}
	}

	@Test
	public void businessCategoriesAndToDoCounts() throws Exception {
		// Category 74 has five LC_BL rows that vary the employee, the template and two flags, and
		// one OA_WCWZ row is current for employee 5.
		DataConn dataConn = TestDb.open("delete from LC_SWLB", "delete from LC_BL", "delete from LC_MB", "delete from OA_WCWZ",
				"insert into LC_SWLB values ('74', '请假', 'leave.jsp', 9, 'MBID', 'LC_MB'), ('38', '发文', 'doc.jsp', 8, 'MBID', 'LC_MB')",
				"insert into LC_MB (MBID, MBMC) values (1, '请假单')",
				"insert into OA_WCWZ values (1, 7, 5, '张三', dateadd(day, -1, getDate()), dateadd(day, 1, getDate()))",
				"insert into LC_BL values (1, '74', 1, 5, 1, 0), (2, '74', 1, 7, 1, 0), (3, '74', 1, 5, 0, 1), (4, '74', 99, 5, 1, 0), (5, '74', 1, 8, 1, 0)");
		SWLB swlb = new SWLB(dataConn);
		SWLBInfor infor = (SWLBInfor) swlb.getInfor("74");
		assertEquals("请假", infor.getSWMC());
		assertEquals(2, swlb.getList("1=1").size());
		assertEquals(1, swlb.getList("LMID=9", "", 0, 1).size());
		// getSWLB maps an LMID to its category code and returns an empty string when none matches.
		assertEquals("38", swlb.getSWLB(8));
		assertEquals("", swlb.getSWLB(3));
		// From those rows, getPendCount gives 2 and getPendedCount gives 1 for employee 5.
		assertEquals(2, swlb.getPendCount(infor, 5));
		assertEquals(1, swlb.getPendedCount(infor, 5));
		// A null category counts as 0 pending.
		assertEquals(0, swlb.getPendCount(null, 5));
		// Category 38 gets its own page, while the other codes build a generic link that embeds
		// the code.
		assertEquals("../oa/document/dispatch/draft_update.jsp?ACTION=ADD&second_barid=36", swlb.getApplyLink("38"));
		assertEquals("../workflow/infor_update.jsp?flow_type=74&from=11&second_barid=74", swlb.getApplyLink("74"));
		assertEquals("../workflow/transact_all_list2.jsp?flow_type=74&second_barid=74", swlb.getTransactedLink("74"));
	}

	@Test
	public void flowDataTables() throws Exception {
		// GZL_QJ is rebuilt from scratch, so the column changes below always start from the same
		// four columns.
		DataConn dataConn = TestDb.open("delete from oajipin_GZL_GLB", "drop table if exists GZL_QJ",
				"insert into oajipin_GZL_GLB values (1, '请假', '请假单', 'GZL_QJ'), (2, '报销', '', '')",
				"create table GZL_QJ (GLID int, GLMC varchar(20), GLSM varchar(20), GLMR int)",
				"insert into GZL_QJ values (0, '空', '', 0), (1, '事假', '', 1), (2, '病假', '', 0)");
		Data data = new Data(dataConn);
		assertEquals("GZL_QJ", data.getDataInfor("GLBID=1").getTable());
		// getDataList lists both registrations, and setDataList on GZL_QJ keeps two of its three
		// rows.
		assertEquals(2, data.getDataList("1=1").size());
		DataValue values = new DataValue(dataConn);
		assertTrue(values.setDataList("GZL_QJ"));
		assertEquals(2, values.getDataValueList().size());

		AlterField alterField = new AlterField(dataConn);
		assertTrue(alterField.addField("GZL_QJ", "QJTS int"));
		assertTrue(alterField.updateField("GZL_QJ", "GLMC varchar(100)"));
		assertTrue(alterField.deleteField("GZL_QJ", "QJTS"));
		// Dropping a column that is already gone returns false rather than throwing.
		assertFalse(alterField.deleteField("GZL_QJ", "QJTS"));
		// deleteData succeeds once and removes the registration, so getDataInfor returns null and
		// a second delete returns false.
		assertTrue(data.deleteData(1));
		assertNull(data.getDataInfor("GLBID=1"));
		assertFalse(data.deleteData(1));
		// Both table calls return false here, and the failed createTable leaves a non-null error
		// message.
		assertFalse(alterField.deleteTable("GZL_QJ"));
		assertFalse(alterField.createTable("GZL_NEW", "GLID"));
		assertNotNull(alterField.getErrorMessage());
	}
}
