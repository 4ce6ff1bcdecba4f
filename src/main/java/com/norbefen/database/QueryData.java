/*
 * Runs raw select queries on a statement from DataConn and keeps the latest result set and error
 * text for the caller to fetch afterwards. getPersonInfor uses a prepared statement for a single
 * name lookup.
 */
package com.norbefen.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 *	<p><code>QueryData</code> 查询数据</p>
 */
public class QueryData
{
	private DataConn dataConn;
	private ResultSet rs = null;
	private String errorMessage = "";

	public QueryData(DataConn dataConn)
	{
		this.dataConn = dataConn;
	}

	/**
	 *	执行 select columns from tables where sWhere
	 */
	public void setMultRecordSet(String sTables, String sColumns, String sWhere)
	{
		errorMessage = "";
		try
		{
			Statement stmt = dataConn.getConnection().createStatement();
			// The statement is left open because closing it would also close rs, which
			// getResultSet still hands out.
			rs = stmt.executeQuery("select " + sColumns + " from " + sTables + " where " + sWhere);
		}
		catch (Exception e)
		{
			errorMessage = e.getMessage();
			// rs is cleared on failure so an earlier result is never returned.
			rs = null;
		}
	}

	public ResultSet getResultSet()
	{
		return rs;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	/**
	 *	取得用户的显示信息（姓名），用户不存在时返回空串
	 */
	public String getPersonInfor(int iUserId)
	{
		String sInfor = "";
		try
		{
			PreparedStatement pstmt = dataConn.getConnection().prepareStatement("select YGXM from XT_YGB where YGID=?");
			pstmt.setInt(1, iUserId);
			ResultSet rsUser = pstmt.executeQuery();
			if (rsUser.next())
			{
				// A null YGXM comes back as an empty string, as do a missing user and a query
				// error.
				sInfor = rsUser.getString(1) == null ? "" : rsUser.getString(1);
			}
			pstmt.close();
		}
		catch (Exception e)
		{
			errorMessage = e.getMessage();
		}
		return sInfor;
	}
}
