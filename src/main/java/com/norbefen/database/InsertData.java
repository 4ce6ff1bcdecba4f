/*
 * Runs one insert built from raw column and value lists, asks the driver for generated keys, and
 * keeps the first generated key and the last error text for the getters.
 */
package com.norbefen.database;

import java.sql.ResultSet;
import java.sql.Statement;

/**
 *	<p><code>InsertData</code> 插入数据，成功返回 0</p>
 */
public class InsertData
{
	private DataConn dataConn;
	private String errorMessage = "";
	private int insertedId = 0;		// 最近一次插入时数据库生成的主键

	public InsertData(DataConn dataConn)
	{
		this.dataConn = dataConn;
	}

	public int insert(String sTable, String sColumns, String sValueList)
	{
		// Reset first so a failed insert, or one that generates no key, leaves getInsertedId
		// returning 0.
		insertedId = 0;
		try
		{
			Statement stmt = dataConn.getConnection().createStatement();
			stmt.executeUpdate("insert into " + sTable + " (" + sColumns + ") values (" + sValueList + ")", Statement.RETURN_GENERATED_KEYS);
			ResultSet rs = stmt.getGeneratedKeys();
			if (rs.next())
			{
				insertedId = rs.getInt(1);
			}
			stmt.close();
			return 0;
		}
		catch (Exception e)
		{
			// Never cleared on success, so it keeps the last failure's text.
			errorMessage = e.getMessage();
			return -1;
		}
	}

	/**
	 *	最近一次不带主键插入的记录由数据库生成的主键
	 */
	public int getInsertedId(String sTable)
	{
		return insertedId;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}
}
