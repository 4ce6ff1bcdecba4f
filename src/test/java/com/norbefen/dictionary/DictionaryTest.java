/*
 * Covers the dictionary classes and their property helpers against seeded rows. Data reads the
 * XT_SJCD entries, DataValue reads and edits the values of one dictionary, and the property and
 * tool classes map their own tables to Infor objects. Most readers share one pattern: getInfor by
 * id, getHashMap keyed by id, getList by condition, and a paged getList that takes an order field,
 * a sort flag and a page.
 */
package com.norbefen.dictionary;

import static org.junit.Assert.*;

import com.norbefen.Crud;
import com.norbefen.TestDb;
import com.norbefen.database.DataConn;
import com.norbefen.property.Button;
import com.norbefen.property.ButtonInfor;
import com.norbefen.property.Field;
import com.norbefen.property.FieldInfor;
import com.norbefen.property.Manager;
import com.norbefen.property.Read;
import com.norbefen.property.ValueRule;
import com.norbefen.system.UserInfor;
import com.norbefen.tool.BaseData;
import com.norbefen.tool.BaseDataInfo;
import com.norbefen.tool.Convert;

import java.util.Date;

import org.junit.Test;

public class DictionaryTest {
	/**
	 * Seeds two dictionaries, the second linked to XT_BMB through its name and note columns, plus
	 * two XT_BMB rows. Any extra statements run afterwards through a second TestDb.open call.
	 */
	private DataConn open(String... sqls) throws Exception {
		DataConn dataConn = TestDb.open("delete from XT_SJCD", "delete from XT_SJCD_JL", "delete from XT_BMB",
				"insert into XT_SJCD values (1, '学历', '', 3, '', '', '', 0), (2, '部门', '', 3, 'XT_BMB', 'BMMC', 'BMBZ', 0)",
				"insert into XT_BMB (BMID, BMMC, BMBZ) values (1, '办公室', '行政'), (2, '财务部', '账务')");
		TestDb.open(sqls);
		return dataConn;
	}

	@Test
	public void dictionariesAndTheirValues() throws Exception {
		DataConn dataConn = open();
		Data data = new Data(dataConn);
		assertEquals("学历", ((DataInfor) data.getInfor(1)).getCDMC());
		assertEquals(2, data.getHashMap("CDLM=3").size());
		assertEquals(2, data.getList("1=1").size());
		// Page 1 of the list ordered by CDID with flag 1 starts at id 2, so flag 1 sorts
		// descending here too.
		assertEquals("2", Crud.get(data.getList("1=1", "CDID", 1, 1).iterator().next(), "CDID"));

		DataValue value = new DataValue(1, dataConn);
		for (String name : new String[] { "'本科'", "'硕士'", "'博士'" }) {
			// Each value is an array of five SQL fragments with id 0 first; the names carry their
			// own quotes.
			assertTrue(value.add(new String[] { "0", name, "''", "0", "1" }));
		}
		// A name already present in the same dictionary is refused with a false return and a
		// message, not an exception.
		assertFalse(value.add(new String[] { "0", "'本科'", "''", "0", "1" }));
		assertEquals("同一数据词典下不能有重复的数据！", value.getMessage());
		java.util.List<String> keys = Crud.keys(value.getList("1=1"), "JLID");
		assertEquals(3, keys.size());
		// The keys come back in insertion order, as the next two checks confirm, so the first two
		// keys are the rows for the first two names.
		int first = Integer.parseInt(keys.get(0)), second = Integer.parseInt(keys.get(1));
		assertEquals("硕士", ((DataValueInfor) value.getInfor(second)).getJLMC());
		assertEquals("本科", ((DataValueInfor) value.getInfor(first)).getJLMC());
		assertEquals(3, value.getHashMap("JLSS=1").size());
		assertEquals(3, value.getList("JLSS=1", "JLID", 0, 1).size());
		// Renaming a value onto another existing name is refused as a duplicate, while a fresh
		// name passes.
		assertFalse(value.update(new String[] { "" + first, "'硕士'", "''", "0", "1" }));
		assertTrue(value.update(new String[] { "" + first, "'大专'", "''", "1", "1" }));
		assertEquals("大专", ((DataValueInfor) value.getInfor(first)).getJLMC());
		assertTrue(value.delete("" + first));
		assertEquals(2, value.getList("1=1").size());
		// An unknown dictionary id gives an empty list, not null.
		assertTrue(new DataValue(99, dataConn).getList("JLSS=99").isEmpty());
	}

	@Test
	public void linkedDictionaryListsTheLinkedTable() throws Exception {
		DataValue value = new DataValue(2, open());
		// For a linked dictionary the values are the XT_BMB rows, with BMMC read as the value
		// name.
		assertEquals("[办公室, 财务部]", Crud.keys(value.getList("1=1"), "JLMC").toString());
		DataValueInfor infor = (DataValueInfor) value.getList("BMMC='财务部'", "BMMC", 0, 1).iterator().next();
		assertEquals("财务部", infor.getJLMC());
		assertEquals("账务", infor.getJLSM());
		// BMBZ fills JLSM. getInfor by id still returns null for a linked dictionary, even though
		// XT_BMB has a row 1.
		assertEquals(2, infor.getJLSS());
		assertNull(value.getInfor(1));
	}

	@Test
	public void moduleFieldsAndButtons() throws Exception {
		// Seeds three fields of module 9, two of them with ZDLBCX 1, and two buttons of the same
		// module.
		DataConn dataConn = TestDb.open("delete from XT_LMSX_ZD", "delete from XT_LMSX_AN",
				"insert into XT_LMSX_ZD (ZDID, ZDSM, ZDMC, ZDSX, ZDLBCX) values (1, '标题', 'BT', 9, 1), (2, '内容', 'NR', 9, 0), (3, '作者', 'ZZ', 9, 1)",
				"insert into XT_LMSX_AN (ANID, ANSX, ANMC, ANXH) values (1, 9, '新增', 1), (2, 9, '删除', 2)");
		Field field = new Field(dataConn);
		assertEquals("内容", ((FieldInfor) field.getInfor(2)).getZDSM());
		assertEquals(3, field.getHashMap("ZDSX=9").size());
		assertEquals("作者", ((FieldInfor) field.getHashMap("ZDSX=9").get(3)).getZDSM());
		assertEquals(3, field.getList("ZDSX=9").size());
		assertEquals(2, field.getList("ZDLBCX=1", "ZDID", 0, 1).size());
		// getListSearchCount counts the fields of module 9 that have ZDLBCX set, here 2 of 3.
		assertEquals(2, field.getListSearchCount(9));
		Button button = new Button(dataConn);
		assertEquals("删除", ((ButtonInfor) button.getInfor(2)).getANMC());
		assertNull(field.getInfor(99));
		assertNull(button.getInfor(99));
		assertEquals("新增", ((ButtonInfor) button.getHashMap("ANSX=9").get(1)).getANMC());
		assertEquals(2, button.getList("ANSX=9").size());
		// The paged button list ordered by ANXH still returns both rows on page 1.
		assertEquals(2, button.getList("ANSX=9", "ANXH", 1, 1).size());
	}

	@Test
	public void readMarksManagersAndDefaultValues() throws Exception {
		DataConn dataConn = TestDb.open("delete from OA_GGYD", "delete from OA_GGGL");
		Read read = new Read("OA_GGYD", dataConn);
		assertFalse(read.hasRead(3, 5));
		// Before any mark, hasRead is false and readCounts is -1. Each read call then adds one, so
		// two calls give a count of 2.
		assertEquals(-1, read.readCounts(3, 5));
		assertTrue(read.read(3, 5));
		assertTrue(read.read(3, 5));
		assertTrue(read.hasRead(3, 5));
		assertEquals(2, read.readCounts(3, 5));
		// A first argument of 0 is refused.
		assertFalse(read.read(0, 5));

		Manager manager = new Manager("OA_GGGL", dataConn);
		// The ids are trimmed before storing. getYGIDS prefixes the list with 0, while getLMIDS
		// puts 0 at both ends.
		assertTrue(manager.add(9, new String[] { "5", " 7" }));
		assertEquals("0,5,7", manager.getYGIDS(9));
		assertEquals("0,9,0", manager.getLMIDS(7));
		int glid = Integer.parseInt(TestDb.query(dataConn, "select GLID from OA_GGGL where GLRY=7"));
		assertEquals(7, manager.getYGID(glid));
		assertTrue(manager.isBarManager(9, 5));
		assertTrue(manager.isBarManager(5));
		// Adding again for the same bar replaces its managers, so employee 5 loses the role both
		// there and overall.
		assertTrue(manager.add(9, new String[] { "8" }));
		assertFalse(manager.isBarManager(9, 5));
		assertFalse(manager.isBarManager(5));
		assertTrue(manager.delete(9));
		// After delete only the leading 0 remains.
		assertEquals("0", manager.getYGIDS(9));

		UserInfor user = new UserInfor();
		user.setYGID(5);
		user.setYGXM("张三");
		user.setBMMC("办公室");
		// ValueRule resolves a key to a property of the user, Date to today's date, any other text
		// to itself, and null to an empty string.
		ValueRule rule = new ValueRule(user);
		assertEquals("5", rule.getValue("YGID"));
		assertEquals("办公室", rule.getValue("BMMC"));
		assertEquals(Convert.dateToYMD(new Date()), rule.getValue("Date"));
		assertEquals("固定值", rule.getValue("固定值"));
		assertEquals("", rule.getValue(null));
	}

	@Test
	public void dropDownData() throws Exception {
		BaseData baseData = new BaseData(open());
		// setCond names the table, the id column and the display column that BaseData reads.
		baseData.setCond("XT_BMB", "BMID", "BMMC");
		assertEquals("财务部", ((BaseDataInfo) baseData.getInfor(2)).getDataValue());
		assertEquals("[1, 2]", Crud.keys(baseData.getList("BMID>0"), "DataId").toString());
	}
}
