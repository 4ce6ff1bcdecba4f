/*
 * Reads and writes rows of table CRMJIPIN_KHLX over the JDBC connection held by DataBase, and maps
 * each row into a KHLXInfo. The read methods build a select over the nineteen columns in fieldList
 * and run it on a new Statement. They then copy columns 1 to 19 into the setters in that same
 * order. The write methods pass a value array, matched by position to fieldNames, to a new
 * DataAction. Every method works through inherited fields (conn, stmt, rs, sSQL, arrayList,
 * pageInfor, flag, strMessage) and through this class's info, so concurrent calls on one instance
 * would overwrite each other's state.
 */
package com.norbefen.crm;

import com.norbefen.database.DataAction;
import com.norbefen.database.DataBase;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.database.PageInfor;
import com.norbefen.database.KeyGenerator;
import com.norbefen.tool.Convert;
import com.norbefen.tool.KenString;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class KHLX extends DataBase {
	private final String keyName = "LXID";
	private final String tableName = "CRMJIPIN_KHLX";
	/**
	 * fieldList, fieldNames and the column indexes 1 to 19 in the read methods must stay in the
	 * same order, because add and update match the value array to fieldNames by position.
	 */
	private final String fieldList = "LXID,LXBH,LXKH,LXBM,LXZW,LXMC,LXCW,LXZY,LXBGDH,LXYDDH,LXYJ,LXQT,LXSR,LXTX,LXTXTS,LXBZ,LXRY,LXRYXM,LXRQ";
	private final String[] fieldNames = { "LXID", "LXBH", "LXKH", "LXBM", "LXZW", "LXMC", "LXCW", "LXZY", "LXBGDH",
			"LXYDDH", "LXYJ", "LXQT", "LXSR", "LXTX", "LXTXTS", "LXBZ", "LXRY", "LXRYXM", "LXRQ" };
	/**
	 * Holds the where clause of the last update or delete call, and each of those calls replaces
	 * it.
	 */
	private String whereClause = "";
	/**
	 * Holds the object built by the most recent read: null after a miss or a failure, and the last
	 * row after getList.
	 */
	private KHLXInfo info = null;

	/**
	 * Assigns nothing, so in this class only the DataConn constructor sets the conn used by the
	 * reads and the dataConn passed to DataAction.
	 */
	public KHLX() {
	}

	private static boolean initialized = false;
	private static String moduleName = "KHLX";

	/**
	 * Keeps the DataConn for the write methods, which give it to DataAction, and its Connection
	 * for the read methods, which create statements on it.
	 */
	public KHLX(DataConn dataConnection) {
		dataConn = dataConnection;
		conn = dataConn.getConnection();
	}

	/**
	 * 返回上一次操作产生的对象
	 */
	public Object getInfor() {
		// Returns whatever the last read left in info, without going to the database.
		return (this.info);
	}

	/**
	 * 根据主键信息得到对象信息
	 */
	public Object getInfor(int iKey) {
		// Cleared first, so a missing row or an SQLException yields null instead of an earlier
		// result.
		this.info = null;
		try {
			// iKey is appended as a bare number, e.g. 5 gives "... from CRMJIPIN_KHLX where
			// LXID=5".
			this.sSQL = ("select " + fieldList + " from " + tableName
					+ " where " + keyName + "=" + iKey);
			this.stmt = this.conn.createStatement();
			this.rs = this.stmt.executeQuery(this.sSQL);

			// At most one object is built, even if more than one row matches.
			if (this.rs.next()) {
				this.info = new KHLXInfo();
				this.info.setLXID(this.rs.getInt(1));
				this.info.setLXBH(Convert.toUnicode(this.rs.getString(2)));
				// Column 3 is stored as returned, without Convert.toUnicode, unlike the other text
				// columns.
				this.info.setLXKH(this.rs.getString(3));
				this.info.setLXBM(Convert.toUnicode(this.rs.getString(4)));
				this.info.setLXZW(Convert.toUnicode(this.rs.getString(5)));
				this.info.setLXMC(Convert.toUnicode(this.rs.getString(6)));
				this.info.setLXCW(Convert.toUnicode(this.rs.getString(7)));
				this.info.setLXZY(Convert.toUnicode(this.rs.getString(8)));
				this.info.setLXBGDH(Convert.toUnicode(this.rs.getString(9)));
				this.info.setLXYDDH(Convert.toUnicode(this.rs.getString(10)));
				this.info.setLXYJ(Convert.toUnicode(this.rs.getString(11)));
				this.info.setLXQT(Convert.toUnicode(this.rs.getString(12)));
				this.info.setLXSR(Convert.toUnicode(this.rs.getString(13)));
				this.info.setLXTX(Convert.toUnicode(this.rs.getString(14)));
				this.info.setLXTXTS(this.rs.getInt(15));
				this.info.setLXBZ(Convert.toUnicode(this.rs.getString(16)));
				this.info.setLXRY(this.rs.getInt(17));
				this.info.setLXRYXM(Convert.toUnicode(this.rs.getString(18)));
				this.info.setLXRQ(Convert.toUnicode(this.rs.getString(19)));
			}

			this.rs.close();
			this.stmt.close();
		} catch (SQLException e) {
			// The failure is only printed, so the caller sees null, the same as for a missing row.
			System.out.println("错误原因:" + e.getMessage());
		}

		return (this.info);
	}

	/**
	 * 根据条件得到对象信息
	 */
	public Object getInfor(String sCondition) {
		this.info = null;
		try {
			// sCondition follows "where 1=1 and", so it must be a bare predicate without its own
			// WHERE. An empty string leaves a trailing "and", the query fails and null is
			// returned.
			this.sSQL = (" select " + fieldList + " from " + tableName + " where 1=1 and "
					+ sCondition);
			this.stmt = this.conn.createStatement();
			this.rs = this.stmt.executeQuery(this.sSQL);

			// There is no ORDER BY, so when several rows match, the database decides which one
			// comes first.
			if (this.rs.next()) {
				this.info = new KHLXInfo();
				this.info.setLXID(this.rs.getInt(1));
				this.info.setLXBH(Convert.toUnicode(this.rs.getString(2)));
				this.info.setLXKH(this.rs.getString(3));
				this.info.setLXBM(Convert.toUnicode(this.rs.getString(4)));
				this.info.setLXZW(Convert.toUnicode(this.rs.getString(5)));
				this.info.setLXMC(Convert.toUnicode(this.rs.getString(6)));
				this.info.setLXCW(Convert.toUnicode(this.rs.getString(7)));
				this.info.setLXZY(Convert.toUnicode(this.rs.getString(8)));
				this.info.setLXBGDH(Convert.toUnicode(this.rs.getString(9)));
				this.info.setLXYDDH(Convert.toUnicode(this.rs.getString(10)));
				this.info.setLXYJ(Convert.toUnicode(this.rs.getString(11)));
				this.info.setLXQT(Convert.toUnicode(this.rs.getString(12)));
				this.info.setLXSR(Convert.toUnicode(this.rs.getString(13)));
				this.info.setLXTX(Convert.toUnicode(this.rs.getString(14)));
				this.info.setLXTXTS(this.rs.getInt(15));
				this.info.setLXBZ(Convert.toUnicode(this.rs.getString(16)));
				this.info.setLXRY(this.rs.getInt(17));
				this.info.setLXRYXM(Convert.toUnicode(this.rs.getString(18)));
				this.info.setLXRQ(Convert.toUnicode(this.rs.getString(19)));
			}

			this.rs.close();
			this.stmt.close();
		} catch (SQLException e) {
			System.out.println("错误原因:" + e.getMessage());
		}

		return (this.info);
	}

	/**
	 * 根据条件得到对象集合
	 */
	public Collection getList(String sCondition) {
		this.info = null;
		try {
			this.sSQL = (" select " + fieldList + " from " + tableName + " where 1=1 and "
					+ sCondition);
			this.stmt = this.conn.createStatement();
			this.rs = this.stmt.executeQuery(this.sSQL);
			// Each call makes a new list, so collections returned by earlier calls are not
			// changed.
			this.arrayList = new ArrayList<>();

			while (this.rs.next()) {
				this.info = new KHLXInfo();
				this.info.setLXID(this.rs.getInt(1));
				this.info.setLXBH(Convert.toUnicode(this.rs.getString(2)));
				this.info.setLXKH(this.rs.getString(3));
				this.info.setLXBM(Convert.toUnicode(this.rs.getString(4)));
				this.info.setLXZW(Convert.toUnicode(this.rs.getString(5)));
				this.info.setLXMC(Convert.toUnicode(this.rs.getString(6)));
				this.info.setLXCW(Convert.toUnicode(this.rs.getString(7)));
				this.info.setLXZY(Convert.toUnicode(this.rs.getString(8)));
				this.info.setLXBGDH(Convert.toUnicode(this.rs.getString(9)));
				this.info.setLXYDDH(Convert.toUnicode(this.rs.getString(10)));
				this.info.setLXYJ(Convert.toUnicode(this.rs.getString(11)));
				this.info.setLXQT(Convert.toUnicode(this.rs.getString(12)));
				this.info.setLXSR(Convert.toUnicode(this.rs.getString(13)));
				this.info.setLXTX(Convert.toUnicode(this.rs.getString(14)));
				this.info.setLXTXTS(this.rs.getInt(15));
				this.info.setLXBZ(Convert.toUnicode(this.rs.getString(16)));
				this.info.setLXRY(this.rs.getInt(17));
				this.info.setLXRYXM(Convert.toUnicode(this.rs.getString(18)));
				this.info.setLXRQ(Convert.toUnicode(this.rs.getString(19)));
				// Each row gets its own KHLXInfo. After the loop, info refers to the last one, or
				// stays null when nothing matched.
				this.arrayList.add(this.info);
			}

			this.rs.close();
			this.stmt.close();
		} catch (SQLException e) {
			System.out.println("错误原因:" + e.getMessage());
			// On failure the caller gets an empty list, never a partly filled one, and strMessage
			// gets the error text.
			arrayList = new ArrayList();
			strMessage = e.getMessage();
		}

		return (this.arrayList);
	}

	/**
	 * 分页函数
	 */
	public Collection getList(String sCondition, String sSortField, int iOrder, int iCurrentPage) {
		this.info = null;
		try {
			// This text is only stored in sSQL. The rows come from the ResultSet that DataList
			// returns for the table, columns, condition, sort field, order and page number passed
			// to it.
			this.sSQL = (" select " + fieldList + " from " + tableName + " where 1=1 and "
					+ sCondition);
			this.stmt = this.conn.createStatement();
			DataList dataList = new DataList(this.stmt);
			this.rs = dataList.getResultSet(tableName, fieldList, sCondition, sSortField, iOrder, iCurrentPage);
			// Page data is read from the same DataList after getResultSet, so callers can check
			// pageInfor once this method returns.
			this.pageInfor = dataList.getPageInfor();
			this.arrayList = new ArrayList<>();

			while (this.rs.next()) {
				this.info = new KHLXInfo();
				this.info.setLXID(this.rs.getInt(1));
				this.info.setLXBH(Convert.toUnicode(this.rs.getString(2)));
				this.info.setLXKH(this.rs.getString(3));
				this.info.setLXBM(Convert.toUnicode(this.rs.getString(4)));
				this.info.setLXZW(Convert.toUnicode(this.rs.getString(5)));
				this.info.setLXMC(Convert.toUnicode(this.rs.getString(6)));
				this.info.setLXCW(Convert.toUnicode(this.rs.getString(7)));
				this.info.setLXZY(Convert.toUnicode(this.rs.getString(8)));
				this.info.setLXBGDH(Convert.toUnicode(this.rs.getString(9)));
				this.info.setLXYDDH(Convert.toUnicode(this.rs.getString(10)));
				this.info.setLXYJ(Convert.toUnicode(this.rs.getString(11)));
				this.info.setLXQT(Convert.toUnicode(this.rs.getString(12)));
				this.info.setLXSR(Convert.toUnicode(this.rs.getString(13)));
				this.info.setLXTX(Convert.toUnicode(this.rs.getString(14)));
				this.info.setLXTXTS(this.rs.getInt(15));
				this.info.setLXBZ(Convert.toUnicode(this.rs.getString(16)));
				this.info.setLXRY(this.rs.getInt(17));
				this.info.setLXRYXM(Convert.toUnicode(this.rs.getString(18)));
				this.info.setLXRQ(Convert.toUnicode(this.rs.getString(19)));
				this.arrayList.add(this.info);
			}

			this.rs.close();
			this.stmt.close();
		} catch (SQLException e) {
			System.out.println("错误原因:" + e.getMessage());
			arrayList = new ArrayList();
			// Both the list and pageInfor are replaced, so a failed call leaves no page data from
			// a previous call.
			pageInfor = new PageInfor();
			strMessage = e.getMessage();
		}

		return (this.arrayList);
	}

	/**
	 * 添加对象
	 */
	public boolean add(String[] value_str) throws Exception {
		this.flag = false;
		DataAction dataAction = new DataAction(dataConn);

		try {
			// KeyGenerator issues the new key for this table before any insert, e.g. 42.
			int iKey = KeyGenerator.getInstance().getNextKey(tableName);
			// Overwrites entries in the caller's array. Index 1 becomes the table name plus the
			// key inside single quotes, e.g. 'CRMJIPIN_KHLX42', and index 0 becomes "42". The
			// array must have at least two entries, and whatever the caller put in them is lost.
			value_str[1] = "'" + tableName + iKey + "'";
			value_str[0] = String.valueOf(iKey);
			// flag takes DataAction's result, and strMessage takes its message.
			this.flag = dataAction.add(tableName, fieldNames, value_str);
			this.strMessage = dataAction.getMessage();
		} catch (Exception e) {
			// Exceptions from key generation or from the insert reach the caller, and flag stays
			// false.
			throw e;
		}

		return (this.flag);
	}

	/**
	 * 修改对象
	 */
	public boolean update(String[] value_str) throws Exception {
		this.flag = false;
		DataAction dataAction = new DataAction(dataConn);

		try {
			// The row to change is chosen by value_str[0], so that entry must hold an existing
			// key. Every column in fieldNames, the key included, is written from the array.
			this.whereClause = keyName + " = " + KenString.toKey(value_str[0]);
			this.flag = dataAction.update(tableName, fieldNames, value_str,
					this.whereClause);
			this.strMessage = dataAction.getMessage();
		} catch (Exception e) {
			throw e;
		}

		return (this.flag);
	}

	/**
	 * 根据条件删除对象
	 */
	public boolean deleteByCondition(String sCondition) throws Exception {
		this.flag = false;
		DataAction dataAction = new DataAction(dataConn);

		try {
			// Unlike in the read methods, sCondition is the whole where clause and gets no "1=1
			// and" prefix.
			this.whereClause = sCondition;
			this.flag = dataAction.delete(tableName, this.whereClause);
			this.strMessage = dataAction.getMessage();
		} catch (Exception e) {
			throw e;
		}

		return (this.flag);
	}

	/**
	 * 根据主键删除对象
	 */
	public boolean delete(String sKey) throws Exception {
		this.flag = false;
		DataAction dataAction = new DataAction(dataConn);

		try {
			// Deletes the single row whose LXID matches sKey after KenString.toKey.
			this.whereClause = keyName + "=" + KenString.toKey(sKey);
			this.flag = dataAction.delete(tableName, this.whereClause);
			this.strMessage = dataAction.getMessage();
		} catch (Exception e) {
			throw e;
		}

		return (this.flag);
	}

	/**
	 * 删除对象
	 */
	public boolean delete(String[] sID) throws Exception {
		this.flag = false;
		DataAction dataAction = new DataAction(dataConn);

		try {
			// Each id goes through KenString.toKeys, and KenString.arrayToString joins the results
			// into one IN list, so every row is removed in a single delete call.
			String idStr = KenString.arrayToString(KenString.toKeys(sID));
			this.whereClause = keyName + " in (" + idStr + ")";
			this.flag = dataAction.delete(tableName, this.whereClause);
			this.strMessage = dataAction.getMessage();
		} catch (Exception e) {
			throw e;
		}

		return (this.flag);
	}
}
