/*
 * Deletes rows matching a raw SQL condition through a statement from DataConn, returning 0 on
 * success and -1 on any exception, whose text is only printed.
 */
package com.norbefen.database;

import java.sql.Statement;

/**
 *	<p><code>DeleteData</code> 删除数据，成功返回 0</p>
 */
public class DeleteData
{
	private DataConn dataConn;

	public DeleteData(DataConn dataConn)
	{
		this.dataConn = dataConn;
	}

	public int delete(String sTable, String sCond)
	{
		try
		{
			Statement stmt = dataConn.getConnection().createStatement();
			stmt.executeUpdate("delete from " + sTable + " where " + sCond);
			stmt.close();
			return 0;
		}
		catch (Exception e)
		{
			System.out.println("错误原因:" + e.getMessage());
			return -1;
		}
	}
}
