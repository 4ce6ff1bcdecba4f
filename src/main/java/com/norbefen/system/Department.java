/*
 * Reads XT_BMB rows matching a raw condition into DepartmentInfor objects, filling the fields by
 * column position in fieldList order; getDepartInfor narrows that to one BMID.
 */
package com.norbefen.system;

import com.norbefen.database.DataConn;
import com.norbefen.tool.Convert;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 部门管理
 */
public class Department {
	private final String tableName = "XT_BMB";
	private final String fieldList = "BMID,BMMC,BMBH,BMBZ,BMJB,BMFZR";
	private DataConn dataConn;

	/**
	 * Protected, so only this package or a subclass can create it.
	 */
	protected Department(DataConn dataConnection) {
		dataConn = dataConnection;
	}

	/**
	 * 按条件查询部门
	 */
	public Collection getDepartList(String sCondition) {
		ArrayList arrayList = new ArrayList();
		try {
			Statement stmt = dataConn.getConnection().createStatement();
			ResultSet rs = stmt.executeQuery("select " + fieldList + " from " + tableName + " where " + sCondition);
			while (rs.next()) {
				DepartmentInfor departmentInfor = new DepartmentInfor();
				departmentInfor.setBMID(rs.getInt(1));
				departmentInfor.setBMMC(Convert.toUnicode(rs.getString(2)));
				departmentInfor.setBMBH(Convert.toUnicode(rs.getString(3)));
				departmentInfor.setBMBZ(Convert.toUnicode(rs.getString(4)));
				departmentInfor.setBMJB(rs.getInt(5));
				departmentInfor.setBMFZR(rs.getInt(6));
				arrayList.add(departmentInfor);
			}
			rs.close();
			stmt.close();
		} catch (Exception e) {
			// Errors are printed, and the list holds whatever rows were read before the failure,
			// possibly none.
			System.out.println("错误原因:" + e.getMessage());
		}
		return arrayList;
	}

	/**
	 * 取得一个部门，不存在时返回 null
	 */
	public Object getDepartInfor(int iBMID) {
		Collection list = getDepartList("BMID=" + iBMID);
		// For BMID 5 the condition is BMID=5, and only the first match is returned.
		return list.isEmpty() ? null : list.iterator().next();
	}
}
