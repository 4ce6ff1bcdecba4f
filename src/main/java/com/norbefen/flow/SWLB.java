/*
 * Reads transaction-category rows from LC_SWLB into SWLBInfor objects, counts one user's pending
 * and handled LC_BL records for a category, and maps a category code to the page paths for
 * starting one and for listing handled ones. Queries run on the connection taken from the DataConn
 * given to the constructor. Every query method overwrites the sSQL, stmt, rs, swlbCode and
 * arrayList fields inherited or held here, so an instance serves one call at a time. A returned
 * list is the same object kept in arrayList until the next list call. Exceptions are printed and
 * swallowed, and the method returns its default result.
 */
package com.norbefen.flow;

import com.norbefen.database.Base;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.oa.out.Article;
import com.norbefen.tool.Convert;
import com.norbefen.workflow.FlowHelper;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class SWLB extends Base { // 事务类别
	/**
	 * The order of columnNames fixes the result indexes 1 to 6 that every reader below uses, so
	 * adding or reordering a column means updating each of them.
	 */
	private final String tableName = "LC_SWLB", columnNames = "SWLB,SWMC,DBDZ,LMID,XXIDMC,XXBM";

	private SWLBInfor swlbInfor = null;

	/**
	 * Reset or overwritten by getInfor, getSWLB and both list readers, so it only reflects the
	 * most recent call.
	 */
	private String swlbCode = "";

	public SWLB() {
	}

	/**
	 * dataConn is kept because getPendCount and getPendedCount pass it to Article; conn is used
	 * for every query here.
	 */
	public SWLB(DataConn dataConnection) {
		this.dataConn = dataConnection;
		conn = dataConn.getConnection();
	}

	/**
	 * Looks up one category by exact SWLB code through a bound parameter. It returns null when no
	 * row matches or when the query throws SQLException.
	 */
	public Object getInfor(String swlb) {
		swlbCode = swlb;
		swlbInfor = null;
		try {
			sSQL = "select " + columnNames + " from " + tableName + "  where SWLB=?";

			PreparedStatement pstmt = conn.prepareStatement(sSQL);
			stmt = pstmt;
			pstmt.setString(1, swlbCode);
			rs = pstmt.executeQuery();

			if (rs.next()) {
				swlbInfor = new SWLBInfor();

				// After a match, swlbCode holds the value stored in the table rather than the
				// argument.
				swlbCode = Convert.toUnicode(rs.getString(1));
				swlbInfor.setSWLB(swlbCode);
				swlbInfor.setSWMC(Convert.toUnicode(rs.getString(2)));
				swlbInfor.setDBDZ(Convert.toUnicode(rs.getString(3)));
				swlbInfor.setLMID(rs.getInt(4));
				swlbInfor.setXXIDMC(Convert.toUnicode(rs.getString(5)));
				swlbInfor.setXXBM(Convert.toUnicode(rs.getString(6)));
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			System.out.println("错误原因:" + e.getMessage());
		}
		return swlbInfor;
	}

	/**
	 * 取得事务类别列表
	 */
	public Collection getList(String sCondition) {
		try {
			// sCondition is pasted after WHERE as raw SQL, so it must be a complete predicate, for
			// example "1=1" to read every row.
			sSQL = "select " + columnNames + " from " + tableName + "  where " + sCondition;

			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);

			// If an exception is raised before this line, the method returns whatever arrayList
			// already held.
			arrayList = new ArrayList();
			while (rs.next()) {
				swlbInfor = new SWLBInfor();
				intKey = rs.getInt(1);

				swlbCode = Convert.toUnicode(rs.getString(1));
				swlbInfor.setSWLB(swlbCode);
				swlbInfor.setSWMC(Convert.toUnicode(rs.getString(2)));
				swlbInfor.setDBDZ(Convert.toUnicode(rs.getString(3)));
				swlbInfor.setLMID(rs.getInt(4));
				swlbInfor.setXXIDMC(Convert.toUnicode(rs.getString(5)));
				swlbInfor.setXXBM(Convert.toUnicode(rs.getString(6)));
				arrayList.add(swlbInfor);
			}
			rs.close();
			stmt.close();
		} catch (Exception e) {
			System.out.println("错误原因:" + e.getMessage());
		}

		return arrayList;
	}

	/**
	 * 取得事务类别列表
	 */
	public Collection getList(String sCondition, String sSortField, int iOrder, int iCurrentPage) {
		try {
			stmt = conn.createStatement();

			DataList dataList = new DataList(stmt);
			rs = dataList.getResultSet(tableName, columnNames, sCondition, sSortField, iOrder, iCurrentPage);
			// pageInfor is read from the DataList after getResultSet, so callers find this query's
			// paging details on this object once the call returns.
			pageInfor = dataList.getPageInfor();

			arrayList = new ArrayList();
			while (rs.next()) {
				swlbInfor = new SWLBInfor();

				swlbCode = Convert.toUnicode(rs.getString(1));
				swlbInfor.setSWLB(swlbCode);
				swlbInfor.setSWMC(Convert.toUnicode(rs.getString(2)));
				swlbInfor.setDBDZ(Convert.toUnicode(rs.getString(3)));
				swlbInfor.setLMID(rs.getInt(4));
				swlbInfor.setXXIDMC(Convert.toUnicode(rs.getString(5)));
				swlbInfor.setXXBM(Convert.toUnicode(rs.getString(6)));
				arrayList.add(swlbInfor);
			}
			rs.close();
			stmt.close();
		} catch (Exception e) {
			System.out.println("错误原因:" + e.getMessage());
		}

		return arrayList;
	}

	/**
	 * 根据栏目ID分别取得事务类别
	 */
	public String getSWLB(int iLMID) {
		// Returns the SWLB of the first row whose LMID equals iLMID. It returns "" when there is
		// no match or the query fails, and if several rows match, only the first in result order
		// counts.
		swlbCode = "";
		try {
			stmt = conn.createStatement();

			DataList dataList = new DataList(stmt);
			rs = dataList.getResultSet(tableName, "SWLB", "LMID=" + iLMID);

			if (rs.next()) {
				swlbCode = Convert.toUnicode(rs.getString(1));
			}
			rs.close();
			stmt.close();
		} catch (Exception e) {
			System.out.println("错误原因:" + e.getMessage());
		}

		return swlbCode;
	}

	/**
	 * 取得当前数量
	 */
	public int getPendCount(SWLBInfor sWLBInfor, int iUserId) throws Exception {
		// Pending means BLZT=1 and BLGRZT=0; a null sWLBInfor gives 0 without touching the
		// database.
		int iCount = 0;
		if (sWLBInfor == null)
			return 0;
		String swlb = sWLBInfor.getSWLB();
		String XXIDMC = sWLBInfor.getXXIDMC();
		String XXBM = sWLBInfor.getXXBM();
		// The value from Article is inserted verbatim inside IN ( ), so it must form a valid SQL
		// value list or the query fails and 0 is returned.
		String strDLRY = new Article(dataConn).getWZDLRY(iUserId);

		try {
			// XXIDMC and XXBM become a column and table of the subquery; with XXIDMC "ID" and XXBM
			// "T" only LC_BL rows whose BLXXID appears in "SELECT ID FROM T" are counted.
			sSQL = " select count(a.BLID) as num " + " from LC_BL as a" + " where ( a.BLZT=1 and a.BLGRZT=0) "
					+ " and ( a.BLRY = " + iUserId + "  OR BLRY IN ( " + strDLRY + " ) )" + " and a.SWLB='" + swlb + "'"
					+ " and a.BLXXID IN ( SELECT " + XXIDMC + " FROM " + XXBM + ")";

			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);

			if (rs.next())
				iCount = rs.getInt("num");

			rs.close();
			stmt.close();
		} catch (Exception e) {
			System.out.println("错误原因:" + e.getMessage());
		}
		return iCount;
	}

	/**
	 * 取得已办数量
	 */
	public int getPendedCount(SWLBInfor sWLBInfor, int iUserId) throws Exception {
		int iCount = 0;
		if (sWLBInfor == null)
			return 0;
		String swlb = sWLBInfor.getSWLB();
		String XXIDMC = sWLBInfor.getXXIDMC();
		String XXBM = sWLBInfor.getXXBM();
		String strDLRY = new Article(dataConn).getWZDLRY(iUserId);

		try {
			// Unlike getPendCount, any BLGRZT above 0 counts as handled and BLZT is not checked.
			sSQL = " select count(a.BLID) as num " + " from LC_BL as a" + " where ( a.BLGRZT>0) " + " and ( a.BLRY = "
					+ iUserId + "  OR BLRY IN ( " + strDLRY + " ) )" + " and a.SWLB='" + swlb + "'"
					+ " and a.BLXXID IN ( SELECT " + XXIDMC + " FROM " + XXBM + ")";

			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);

			if (rs.next())
				iCount = rs.getInt("num");

			rs.close();
			stmt.close();
		} catch (Exception e) {
			System.out.println("错误原因:" + e.getMessage());
		}
		return iCount;
	}

	/**
	 * 取得事务的发起链接
	 */
	public String getApplyLink(String sSWLB) throws Exception {
		String sLink = "";
		// sSWLB must not be null, since equals is called on it. The four fixed codes each map to a
		// dedicated page.
		if (sSWLB.equals("38"))
			sLink = "../oa/document/dispatch/draft_update.jsp?ACTION=ADD&second_barid=36";
		else if (sSWLB.equals("53"))
			sLink = "../oa/receive/dispatch/draft_update.jsp?ACTION=ADD&second_barid=49";
		else if (sSWLB.equals("55"))
			sLink = "../meeting/hyxx_add.jsp?second_barid=55";
		else if (sSWLB.equals("56"))
			sLink = "../car/car_book_add.jsp?second_barid=56";
		else {
			// Any other code is resolved to a flow id by FlowHelper, and that id is placed in
			// flow_type of the generic workflow page.
			int iGZLID = FlowHelper.getFlowID(sSWLB);

			sLink = "../workflow/infor_update.jsp?flow_type=" + iGZLID + "&from=11&second_barid=74";
		}

		return sLink;
	}

	/**
	 * 取得事务的已处理链接
	 */
	public String getTransactedLink(String sSWLB) throws Exception {
		String sLink = "";
		// Uses the same four codes as getApplyLink, so a code added to one usually needs a branch
		// in the other.
		if (sSWLB.equals("38"))
			sLink = "../oa/document/transact/transacted_list.jsp?second_barid=36";
		else if (sSWLB.equals("53"))
			sLink = "../oa/receive/transact/transacted_list.jsp?second_barid=49";
		else if (sSWLB.equals("55"))
			sLink = "../meeting/hyxx_transact_list2.jsp?second_barid=55";
		else if (sSWLB.equals("56"))
			sLink = "../car/transact_list2.jsp?second_barid=56";
		else {
			int iGZLID = FlowHelper.getFlowID(sSWLB);

			sLink = "../workflow/transact_all_list2.jsp?flow_type=" + iGZLID + "&second_barid=74";
		}

		return sLink;
	}

	public static void main(String args[]) {
		new SWLB();
	}
}
