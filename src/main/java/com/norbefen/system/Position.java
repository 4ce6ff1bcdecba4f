/*
 * Reads XT_ZWB rows matching a raw condition into PositionInfor objects using fields inherited
 * from Base, and derives a parent position code by dropping the last two characters.
 */
package com.norbefen.system;

import com.norbefen.database.Base;
import com.norbefen.database.DataConn;
import com.norbefen.tool.Convert;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 职位管理，职位编号逐级加两位，如 10、1001、100101
 */
public class Position extends Base {
	private final String tableName = "XT_ZWB";
	private final String fieldList = "ZWID,ZWBH,ZWMC,ZWBM,ZWJS";

	public Position(DataConn dataConnection) {
		dataConn = dataConnection;
		// The connection is taken once here; if it is null, createStatement throws and getList
		// returns an empty list after printing the error.
		conn = dataConn.getConnection();
	}

	/**
	 * 按条件查询职位
	 */
	public Collection getList(String sCondition) {
		arrayList = new ArrayList();
		try {
			sSQL = "select " + fieldList + " from " + tableName + " where " + sCondition;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			while (rs.next()) {
				PositionInfor positionInfor = new PositionInfor();
				positionInfor.setZWID(rs.getInt(1));
				positionInfor.setZWBH(Convert.toUnicode(rs.getString(2)));
				positionInfor.setZWMC(Convert.toUnicode(rs.getString(3)));
				positionInfor.setZWBM(rs.getInt(4));
				positionInfor.setZWJS(rs.getInt(5));
				arrayList.add(positionInfor);
			}
			rs.close();
			stmt.close();
		} catch (Exception e) {
			System.out.println("错误原因:" + e.getMessage());
		}
		return arrayList;
	}

	/**
	 * 取得上级职位的编号，没有上级时返回空串
	 */
	public String getParentBH(String sZWBH) {
		sZWBH = Convert.toSpaceStr(sZWBH).trim();
		// "100101" gives "1001", "10" gives "", and null or blank input gives "".
		return sZWBH.length() > 2 ? sZWBH.substring(0, sZWBH.length() - 2) : "";
	}
}
