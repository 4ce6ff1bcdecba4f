/*
 * Reads and writes rows of the CRMJIPIN_CPXX table through the connection taken from a DataConn at
 * construction. Each query builds SQL text, runs it on a new Statement and copies each row's 17
 * columns, in fieldList order, into CPXXInfo objects. Single-row lookups keep their result in
 * info, which getInfor() hands back later. Writes go through a new DataAction per call, copy its
 * message into strMessage and return its success flag. Statement, result set, message, flag and
 * condition all live in instance fields, so each call overwrites what the previous one left.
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

/**
 * 产品信息 Java Bean
 */

public class CPXX extends DataBase {
	/**
	 * Sets none of the connection fields itself; the queries below rely on conn, which
	 * CPXX(DataConn) assigns.
	 */
	public CPXX() {
	}

	private final String keyField = "CPID";
	private final String tableName = "CRMJIPIN_CPXX";
	/**
	 * The mappers read columns by position, 1 = CPID through 17 = CPBJ, so this order, fieldNames
	 * and the setter calls must change together.
	 */
	private final String fieldList = "CPID,CPBH,CPMC,CPFL,CPXH,CPCD,CPDW,CPCB,CPXS,CPGYS,CPZZS,CPTZ,CPSM,CPKC,CPKCSX,CPKCXX,CPBJ";
	/**
	 * add and update pair value arrays with these names by index, so index 0 is always the key
	 * column CPID.
	 */
	private final String[] fieldNames = { "CPID", "CPBH", "CPMC", "CPFL",
			"CPXH", "CPCD", "CPDW", "CPCB", "CPXS", "CPGYS", "CPZZS", "CPTZ",
			"CPSM", "CPKC", "CPKCSX", "CPKCXX", "CPBJ" };

	/**
	 * Rebuilt by every write method before use, so it only holds the WHERE text of the latest
	 * write.
	 */
	private String condition = "";
	/**
	 * Reset to null at the start of each query, so after a lookup with no match getInfor() returns
	 * null.
	 */
	private CPXXInfo info = null;

	private static boolean debug = false;
	private static String className = "CPXX";

	public CPXX(DataConn dataConn) {
		super();
		this.dataConn = dataConn;
		// The connection is fetched once here and every statement of this instance is created on
		// it.
		conn = dataConn.getConnection();
	}
    @Override
	public Object getInfor() {
		return this.info;
	}
    @Override
	public Object getInfor(int iKey) {
		info = null;
		try {
			sSQL = new StringBuffer("select " + fieldList + " from "
					+ tableName + " where " + this.keyField + "=" + iKey)
					.toString(); // 拼SQL语句
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			// Only the first row is read; CPID is expected to match at most one.
			if (rs.next()) {
				info = new CPXXInfo();
				// Integer columns use getInt, text columns pass through Convert.toUnicode before
				// being stored.
				info.setCPID(rs.getInt(1));
				info.setCPBH(Convert.toUnicode(rs.getString(2)));
				info.setCPMC(Convert.toUnicode(rs.getString(3)));
				info.setCPFL(rs.getInt(4));
				info.setCPXH(Convert.toUnicode(rs.getString(5)));
				info.setCPCD(Convert.toUnicode(rs.getString(6)));
				info.setCPDW(Convert.toUnicode(rs.getString(7)));
				info.setCPCB(rs.getInt(8));
				info.setCPXS(Convert.toUnicode(rs.getString(9)));
				info.setCPGYS(Convert.toUnicode(rs.getString(10)));
				info.setCPZZS(Convert.toUnicode(rs.getString(11)));
				info.setCPTZ(Convert.toUnicode(rs.getString(12)));
				info.setCPSM(Convert.toUnicode(rs.getString(13)));
				info.setCPKC(rs.getInt(14));
				info.setCPKCSX(rs.getInt(15));
				info.setCPKCXX(rs.getInt(16));
				info.setCPBJ(Convert.toUnicode(rs.getString(17)));
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			System.out.println("错误原因:" + e.getMessage());
		}
		return this.info;
	}
    @Override
	public Object getInfor(String sCondition) {
		info = null;
		try {
			sSQL = new StringBuffer(" select " + fieldList + " from "
					+ tableName + " where " + "1=1 and " + sCondition)
					.toString(); // 拼SQL语句

			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			// When several rows match, only the first one the database returns is kept.
			if (rs.next()) {
				info = new CPXXInfo();
				info.setCPID(rs.getInt(1));
				info.setCPBH(Convert.toUnicode(rs.getString(2)));
				info.setCPMC(Convert.toUnicode(rs.getString(3)));
				info.setCPFL(rs.getInt(4));
				info.setCPXH(Convert.toUnicode(rs.getString(5)));
				info.setCPCD(Convert.toUnicode(rs.getString(6)));
				info.setCPDW(Convert.toUnicode(rs.getString(7)));
				info.setCPCB(rs.getInt(8));
				info.setCPXS(Convert.toUnicode(rs.getString(9)));
				info.setCPGYS(Convert.toUnicode(rs.getString(10)));
				info.setCPZZS(Convert.toUnicode(rs.getString(11)));
				info.setCPTZ(Convert.toUnicode(rs.getString(12)));
				info.setCPSM(Convert.toUnicode(rs.getString(13)));
				info.setCPKC(rs.getInt(14));
				info.setCPKCSX(rs.getInt(15));
				info.setCPKCXX(rs.getInt(16));
				info.setCPBJ(Convert.toUnicode(rs.getString(17)));
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			System.out.println("错误原因:" + e.getMessage());
		}
		return this.info;
	}
    @Override
	public Collection getList(String sCondition) {
		info = null;
		try {
			sSQL = new StringBuffer(" select " + fieldList + " from "
					+ tableName + " where " + "1=1 and " + sCondition)
					.toString(); // 拼SQL语句
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			arrayList = new ArrayList<>();
			while (rs.next()) {
				info = new CPXXInfo();
				info.setCPID(rs.getInt(1));
				info.setCPBH(Convert.toUnicode(rs.getString(2)));
				info.setCPMC(Convert.toUnicode(rs.getString(3)));
				info.setCPFL(rs.getInt(4));
				info.setCPXH(Convert.toUnicode(rs.getString(5)));
				info.setCPCD(Convert.toUnicode(rs.getString(6)));
				info.setCPDW(Convert.toUnicode(rs.getString(7)));
				info.setCPCB(rs.getInt(8));
				info.setCPXS(Convert.toUnicode(rs.getString(9)));
				info.setCPGYS(Convert.toUnicode(rs.getString(10)));
				info.setCPZZS(Convert.toUnicode(rs.getString(11)));
				info.setCPTZ(Convert.toUnicode(rs.getString(12)));
				info.setCPSM(Convert.toUnicode(rs.getString(13)));
				info.setCPKC(rs.getInt(14));
				info.setCPKCSX(rs.getInt(15));
				info.setCPKCXX(rs.getInt(16));
				info.setCPBJ(Convert.toUnicode(rs.getString(17)));
				arrayList.add(info);
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			System.out.println("错误原因:" + e.getMessage());
			// Discards any rows already added before the error.
			arrayList = new ArrayList();
			strMessage = e.getMessage();
		}
		return arrayList;
	}

	/**
	 * Rows come from DataList, which receives the table, field list, condition, sort field, order
	 * and page number; the page details it computes are kept in pageInfor.
	 */
	public Collection getList(String sCondition, String sSortField, int iOrder,
			int iCurrentPage) {
		info = null;
		try {
			sSQL = new StringBuffer(" select " + fieldList + " from "
					+ tableName + " where " + "1=1 and " + sCondition)
					.toString(); // 拼SQL语句
			stmt = conn.createStatement();
			// DataList runs its query on this statement, so closing stmt below also ends its
			// result set.
			DataList dataList = new DataList(stmt);
			rs = dataList.getResultSet(tableName, fieldList, sCondition,
					sSortField, iOrder, iCurrentPage);
			// Read right after the query so it describes the page just fetched.
			pageInfor = dataList.getPageInfor();
			arrayList = new ArrayList<>();
			while (rs.next()) {
				info = new CPXXInfo();
				info.setCPID(rs.getInt(1));
				info.setCPBH(Convert.toUnicode(rs.getString(2)));
				info.setCPMC(Convert.toUnicode(rs.getString(3)));
				info.setCPFL(rs.getInt(4));
				info.setCPXH(Convert.toUnicode(rs.getString(5)));
				info.setCPCD(Convert.toUnicode(rs.getString(6)));
				info.setCPDW(Convert.toUnicode(rs.getString(7)));
				info.setCPCB(rs.getInt(8));
				info.setCPXS(Convert.toUnicode(rs.getString(9)));
				info.setCPGYS(Convert.toUnicode(rs.getString(10)));
				info.setCPZZS(Convert.toUnicode(rs.getString(11)));
				info.setCPTZ(Convert.toUnicode(rs.getString(12)));
				info.setCPSM(Convert.toUnicode(rs.getString(13)));
				info.setCPKC(rs.getInt(14));
				info.setCPKCSX(rs.getInt(15));
				info.setCPKCXX(rs.getInt(16));
				info.setCPBJ(Convert.toUnicode(rs.getString(17)));
				arrayList.add(info);
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			System.out.println("错误原因:" + e.getMessage());
			arrayList = new ArrayList();
			// Reset so callers never see page details from an earlier call after a failure.
			pageInfor = new PageInfor();
			strMessage = e.getMessage();
		}
		return arrayList;
	}
    @Override
	public boolean add(String[] value_str) throws Exception {
		 flag = false;
		DataAction dataAction = new DataAction(dataConn);
		try {
			// A key is drawn per table name before the insert, so a failed insert still uses up
			// that key.
			int iKey = KeyGenerator.getInstance().getNextKey(tableName);
			value_str[0] = String.valueOf(iKey); // 主键由生成器分配
			flag = dataAction.add(tableName, fieldNames, value_str);
			// Reached only when no exception occurs; otherwise strMessage keeps its previous
			// value.
			strMessage = dataAction.getMessage();
		} catch (Exception e) {
			throw e;
		}
		return flag;
	}
    @Override
	public boolean update(String value_str[]) throws Exception {
		 flag = false;
		DataAction dataAction = new DataAction(dataConn);
		try {
			condition = new StringBuffer(fieldNames[0] + " = " + KenString.toKey(value_str[0]))
					.toString();
			flag = dataAction.update(tableName, fieldNames, value_str,
					condition);
			strMessage = dataAction.getMessage();
		} catch (Exception e) {
			throw e;
		}
		return flag;
	}
    @Override
	public boolean delete(String sKey) throws Exception {
		flag = false;
		DataAction dataAction = new DataAction(dataConn);
		try {
			condition = new StringBuffer("CPID=").append(KenString.toKey(sKey))
					.toString();
			flag = dataAction.delete(tableName, condition);
			strMessage = dataAction.getMessage();
		} catch (Exception e) {
			throw e;
		}
		return flag;
	}
	// 批量删除
	public boolean delete(String[] sID) throws Exception {
		 flag = false;
		DataAction dataAction = new DataAction(dataConn);
		try {
			String[] keys = new String[sID.length];
			for (int i = 0; i < sID.length; i++) {
				keys[i] = KenString.toKey(sID[i]);
			}
			String id = KenString.arrayToString(keys);
			condition = new StringBuffer("CPID in (").append(id).append(")")
					.toString();
			flag = dataAction.delete(tableName, condition);
			strMessage = dataAction.getMessage();
		} catch (Exception e) {
			throw e;
		}
		return flag;
	}

	// 更新产品库存量
	public boolean updateColumn_CPKC(int key, int stock) throws Exception{
		this.flag = false;
		DataAction dataAction = new DataAction(dataConn);
		try {
			condition = new StringBuffer(fieldNames[0] + " = " + key).toString();
			String sFieldName = "CPKC";
			String sFieldValue = Integer.toString(stock);
			flag = dataAction.update(this.tableName, sFieldName, sFieldValue, condition);
			strMessage = dataAction.getMessage();
		} catch (Exception e) {
			throw e;
		}
		return flag;
	}
}
