/*
 * Runs one update with a raw set clause and where condition, returning 0 on success or -1 on any
 * exception, whose text getErrorMessage keeps until the next failure.
 */
package com.norbefen.database;

import java.sql.Statement;

/**
 *	<p><code>UpdateData</code> 修改数据，成功返回 0</p>
 */
public class UpdateData
{
	private DataConn dataConn;
	private String errorMessage = "";

	public UpdateData(DataConn dataConn)
	{
		this.dataConn = dataConn;
	}

	public int update(String sTable, String sSet, String sWhere)
	{
		try
		{
			Statement stmt = dataConn.getConnection().createStatement();
			stmt.executeUpdate("update " + sTable + " set " + sSet + " where " + sWhere);
			stmt.close();
			return 0;
		}
		catch (Exception e)
		{
			errorMessage = e.getMessage();
			return -1;
		}
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}
}
