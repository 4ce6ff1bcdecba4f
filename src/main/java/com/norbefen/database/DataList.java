/*
 * Runs count and select queries on one caller-supplied Statement and records paging figures in its
 * PageInfor. The paged getResultSet counts the matching rows first and then issues the page query
 * with OFFSET/FETCH, so the result set it returns is the statement's latest one.
 */
package com.norbefen.database;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 *	<p><code>DataList</code> 查询结果集，可以分页</p>
 */
public class DataList
{
	/**
	 * A statement keeps one open result set at a time, so running another query here closes any
	 * result set returned earlier.
	 */
	private Statement stmt = null;
	private PageInfor pageInfor = new PageInfor();

	public DataList(Statement stmt)
	{
		this.stmt = stmt;
	}

	public PageInfor getPageInfor()
	{
		return pageInfor;
	}

	private static String where(String sCond)
	{
		return (sCond == null || sCond.trim().equals("")) ? "" : " where " + sCond;
	}

	/**
	 *	记录总数
	 */
	public int getRecordCount(String sTables, String sCond) throws SQLException
	{
		ResultSet rs = stmt.executeQuery("select count(*) from " + sTables + where(sCond));
		rs.next();
		int iCount = rs.getInt(1);
		rs.close();
		return iCount;
	}

	/**
	 *	不分页的结果集
	 */
	public ResultSet getResultSet(String sTables, String sFields, String sCond) throws SQLException
	{
		return stmt.executeQuery("select " + sFields + " from " + sTables + where(sCond));
	}

	/**
	 *	取得一页的结果集
	 *	@param sSortField 排序字段，为空时按第一个字段（主键）排序
	 *	@param iOrder 0 升序，1 降序
	 *	@param iCurrentPage 当前页，0 表示不分页
	 */
	public ResultSet getResultSet(String sTables, String sFields, String sCond, String sSortField, int iOrder, int iCurrentPage) throws SQLException
	{
		if (sSortField == null || sSortField.trim().equals(""))
		{
			// With sFields "BMID,BMMC" the sort falls back to BMID.
			sSortField = sFields.split(",")[0];
		}
		String sSQL = "select " + sFields + " from " + sTables + where(sCond) + " order by " + sSortField + (iOrder == 1 ? " desc" : " asc");
		// The count must run before the page query; running it afterwards would close the result
		// set being returned.
		pageInfor.recordCount = getRecordCount(sTables, sCond);
		if (iCurrentPage <= 0)
		{
			pageInfor.currentPage = 1;
			pageInfor.pageCount = 1;
			return stmt.executeQuery(sSQL);
		}
		int iSize = pageInfor.pageSize;
		// Rounds up: 25 records at 10 per page give (25+9)/10 = 3 pages, and 0 records give 0.
		pageInfor.pageCount = (pageInfor.recordCount + iSize - 1) / iSize;
		pageInfor.currentPage = iCurrentPage;
		// Page 2 skips (2-1)*10 = 10 rows and fetches the next 10; currentPage is not checked
		// against pageCount.
		return stmt.executeQuery(sSQL + " offset " + (iCurrentPage - 1) * iSize + " rows fetch next " + iSize + " rows only");
	}
}
