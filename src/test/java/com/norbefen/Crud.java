/*
 * Test helpers that drive any DataBase bean through the add, list, lookup, paging, update and
 * delete calls the pages make, and read results back by reflection on getter names. Rows are built
 * as arrays of SQL literals from a type string, with the tested name in column at.
 */
package com.norbefen;

import static org.junit.Assert.*;

import com.norbefen.database.DataBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 按页面的用法走一遍一个 Bean 的增、查、改、删
 */
public class Crud {
	/** 调用 Info 的 get + 字段名 */
	public static String get(Object info, String field) throws Exception {
		// get(info, "CPMC") calls getCPMC(); String.valueOf turns int results into text for
		// comparison.
		return String.valueOf(info.getClass().getMethod("get" + field).invoke(info));
	}

	/** 一行的值：types 中 i 为整数、s 为字符串，第 at 列为 value */
	public static String[] row(String types, int at, String value) {
		String[] values = new String[types.length()];
		for (int i = 0; i < values.length; i++) {
			// types "is" with at 1 and "'甲'" give {"0", "'甲'"}.
			values[i] = types.charAt(i) == 'i' ? "0" : "''";
		}
		values[at] = value;
		return values;
	}

	public static List<String> keys(Collection list, String key) throws Exception {
		List<String> keys = new ArrayList<String>();
		for (Object info : list) {
			keys.add(get(info, key));
		}
		return keys;
	}

	/** 查询出错（条件中的字段不存在）时返回空集合和空的分页信息，不是上一次的结果；bean 中要有记录 */
	public static void failedListIsEmpty(DataBase bean) {
		assertFalse(bean.getList("1=1").isEmpty());
		assertTrue(bean.getList("NOSUCH=1").isEmpty());
		assertFalse(bean.getList("1=1", "", 0, 1).isEmpty());
		assertTrue(bean.getList("NOSUCH=1", "", 0, 1).isEmpty());
		// The failed paged query must also reset the record count to 0.
		assertEquals(0, bean.getPageInfor().getRecordCount());
	}

	/**
	 * 添加三行，按主键和条件读回，分页，修改，删除一行和多行；返回添加的主键
	 */
	public static List<String> check(DataBase bean, String types, String key, String field, int at) throws Exception {
		for (String name : new String[] { "'甲'", "'乙'", "'丙'" }) {
			assertTrue(bean.add(row(types, at, name)));
		}
		List<String> keys = keys(bean.getList("1=1"), key);
		assertEquals(3, keys.size());
		int first = Integer.parseInt(keys.get(0));
		assertEquals("甲", get(bean.getInfor(first), field));
		assertEquals(keys.get(1), get(bean.getInfor(field + "='乙'"), key));
		List<String> paged = keys(bean.getList("1=1", key, 1, 1), key);
		// The paged call with these arguments must return the third added key first.
		assertEquals(keys.get(2), paged.get(0));
		assertEquals(3, bean.getPageInfor().getRecordCount());
		String[] changed = row(types, at, "'丁'");
		// Column 0 carries the key of the row to change.
		changed[0] = keys.get(0);
		assertTrue(bean.update(changed));
		assertEquals("丁", get(bean.getInfor(first), field));
		assertTrue(bean.delete(keys.get(0)));
		assertTrue(bean.delete(new String[] { keys.get(1), keys.get(2) }));
		assertTrue(bean.getList("1=1").isEmpty());
		return keys;
	}
}
