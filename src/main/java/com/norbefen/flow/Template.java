/*
 * Loads approval templates from LC_MB into TemplateInfor objects, either singly by MBID, as a
 * list, as a map keyed by MBID, or one page at a time through DataList. getListByUser narrows a
 * caller's condition to templates open to everyone or listing the user's ID, department or one of
 * their positions, then reuses getList. Every method writes the sSQL, stmt, rs, intKey, arrayList
 * and hashMap fields it shares with Base, so an instance handles one call at a time. Errors are
 * printed and the current field value is returned.
 */
package com.norbefen.flow;

import com.norbefen.database.Base;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.system.UserInfor;
import com.norbefen.tool.Convert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.StringTokenizer;

public class Template extends Base { // 审批模板
	public final static String strLevel = "../../../";

	public final static String strLink_list = "template_list.jsp";

	public final static String strLink_update = "template_update.jsp";

	public final static String strLink_action = "template_control.jsp";

	public final static int iModuleID = 19;

	/**
	 * Result indexes 1 to 9 in every reader follow this column order.
	 */
	private final String tableName = "LC_MB", columnNames = "MBID,MBLB,MBMC,MBSM,SWLB,SYBM,SYZW,SYYG,SYQT";

	private TemplateInfor templateInfor = null;

	public Template() {
	}

	public Template(DataConn dataConnection) {
		this.dataConn = dataConnection;
		conn = dataConn.getConnection();
	}

	/**
	 * Returns null when no template has this MBID or the query fails.
	 */
	public Object getInfor(int iMBID) {
		templateInfor = null;
		try {
			sSQL = "select " + columnNames + " from " + tableName + "  where MBID=" + iMBID;

			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);

			arrayList = new ArrayList();
			if (rs.next()) {
				templateInfor = new TemplateInfor();
				intKey = rs.getInt(1);

				templateInfor.setMBID(intKey);
				templateInfor.setMBLB(rs.getInt(2));
				templateInfor.setMBMC(Convert.toUnicode(rs.getString(3)));
				templateInfor.setMBSM(Convert.toUnicode(rs.getString(4)));
				templateInfor.setSWLB(Convert.toUnicode(rs.getString(5)));
				templateInfor.setSYBM(Convert.toUnicode(rs.getString(6)));
				templateInfor.setSYZW(Convert.toUnicode(rs.getString(7)));
				templateInfor.setSYYG(Convert.toUnicode(rs.getString(8)));
				templateInfor.setSYQT(rs.getInt(9));
			}
			rs.close();
			stmt.close();
		} catch (Exception e) {
			System.out.println("错误原因:" + e.getMessage());
		}
		return templateInfor;
	}

	/**
	 * 取得模板列表
	 */
	public HashMap getHashMap(String sCondition) {
		// Each row is keyed by its MBID, so a repeated MBID leaves only the last row read for it.
		// If an exception is raised before the map is created, the previously held hashMap is
		// returned.
		try {
			sSQL = "select " + columnNames + " from " + tableName + "  where " + sCondition;

			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);

			hashMap = new HashMap();
			while (rs.next()) {
				templateInfor = new TemplateInfor();
				intKey = rs.getInt(1);

				templateInfor.setMBID(intKey);
				templateInfor.setMBLB(rs.getInt(2));
				templateInfor.setMBMC(Convert.toUnicode(rs.getString(3)));
				templateInfor.setMBSM(Convert.toUnicode(rs.getString(4)));
				templateInfor.setSWLB(Convert.toUnicode(rs.getString(5)));
				templateInfor.setSYBM(Convert.toUnicode(rs.getString(6)));
				templateInfor.setSYZW(Convert.toUnicode(rs.getString(7)));
				templateInfor.setSYYG(Convert.toUnicode(rs.getString(8)));
				templateInfor.setSYQT(rs.getInt(9));
				hashMap.put(new Integer(intKey), templateInfor);
			}
			rs.close();
			stmt.close();
		} catch (Exception e) {
			System.out.println("错误原因:" + e.getMessage());
		}
		return hashMap;
	}

	/**
	 * 取得模板列表
	 */
	public Collection getList(String sCondition) {
		// sCondition must be a full SQL predicate, because it follows WHERE verbatim.
		try {
			sSQL = "select " + columnNames + " from " + tableName + "  where " + sCondition;

			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);

			arrayList = new ArrayList();
			while (rs.next()) {
				templateInfor = new TemplateInfor();
				intKey = rs.getInt(1);

				templateInfor.setMBID(intKey);
				templateInfor.setMBLB(rs.getInt(2));
				templateInfor.setMBMC(Convert.toUnicode(rs.getString(3)));
				templateInfor.setMBSM(Convert.toUnicode(rs.getString(4)));
				templateInfor.setSWLB(Convert.toUnicode(rs.getString(5)));
				templateInfor.setSYBM(Convert.toUnicode(rs.getString(6)));
				templateInfor.setSYZW(Convert.toUnicode(rs.getString(7)));
				templateInfor.setSYYG(Convert.toUnicode(rs.getString(8)));
				templateInfor.setSYQT(rs.getInt(9));
				arrayList.add(templateInfor);
			}
			rs.close();
			stmt.close();
		} catch (Exception e) {
			System.out.println("错误原因:" + e.getMessage());
		}
		return arrayList;
	}

	/**
	 * 取得模板列表
	 */
	public Collection getList(String sCondition, String sSortField, int iOrder, int iCurrentPage) {
		try {
			stmt = conn.createStatement();

			DataList dataList = new DataList(stmt);
			rs = dataList.getResultSet(tableName, columnNames, sCondition, sSortField, iOrder, iCurrentPage);
			// pageInfor is taken after the query, so it describes this page once the call returns.
			pageInfor = dataList.getPageInfor();

			arrayList = new ArrayList();
			while (rs.next()) {
				templateInfor = new TemplateInfor();
				intKey = rs.getInt(1);

				templateInfor.setMBID(intKey);
				templateInfor.setMBLB(rs.getInt(2));
				templateInfor.setMBMC(Convert.toUnicode(rs.getString(3)));
				templateInfor.setMBSM(Convert.toUnicode(rs.getString(4)));
				templateInfor.setSWLB(Convert.toUnicode(rs.getString(5)));
				templateInfor.setSYBM(Convert.toUnicode(rs.getString(6)));
				templateInfor.setSYZW(Convert.toUnicode(rs.getString(7)));
				templateInfor.setSYYG(Convert.toUnicode(rs.getString(8)));
				templateInfor.setSYQT(rs.getInt(9));
				arrayList.add(templateInfor);
			}
			rs.close();
			stmt.close();
		} catch (Exception e) {
			System.out.println("错误原因:" + e.getMessage());
		}
		return arrayList;
	}

	/**
	 * 取得当前用户可用的模板列表
	 */
	public Collection getListByUser(String sCond, UserInfor userInfor) {
		// Returns null, not an empty list, when there is no user or its YGID is 0.
		if (userInfor == null || userInfor.getYGID() == 0)
			return null;
		int iYGID = userInfor.getYGID(); // 员工ID
		int iBMID = userInfor.getYGBM(); // 部门ID
		String sZWID = userInfor.getYGZW(); // 职位ID

		try {
			// Commas are wrapped around the stored list so that first and last entries match too.
			// With SYYG "3,15,27" and iYGID 15, ",3,15,27," is like "%,15,%", while iYGID 5 does
			// not match.
			sCond += " AND ( SYQT=1"
					+ "     or ',' + SYYG + ','   like '%," + iYGID + ",%'"
					+ "    or ',' + SYBM + ',' like '%," + iBMID + ",%'";
			// YGZW is split on commas and blank or "0" entries are skipped. With "0,4, 7", clauses
			// are added for 4 and 7 only.
			StringTokenizer sTokenizer = new StringTokenizer(sZWID, ",", false);
			String temp = "0";
			while (sTokenizer.hasMoreElements()) {
				temp = sTokenizer.nextElement().toString().trim();
				if (temp.equals("") || temp.equals("0")) {
				} else {
					sCond += " or ',' + SYZW + ','  like  '%," + temp + ",%'";
				}
			}
			// The closing parenthesis keeps all the OR clauses grouped under the caller's AND.
			sCond += ")";

			// The result is read from the arrayList field that getList fills, not from its return
			// value. If getList fails before creating a new list, the earlier list is returned.
			this.getList(sCond);
		} catch (Exception e) {
			System.out.println("错误原因:" + e.getMessage());
		}
		return arrayList;
	}
}
