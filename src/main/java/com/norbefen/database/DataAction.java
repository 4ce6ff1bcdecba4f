/*
 * Builds insert, update, delete and existence SQL by joining strings and runs each statement on
 * the connection from the shared DataConn. Every add, update and delete variant ends in the
 * private execute, which records a status text and closes its statement. isExist runs its own
 * query and leaves that status text alone. Values arrive already written as SQL literals, and
 * conditions arrive as raw SQL.
 */
package com.norbefen.database;

import java.sql.SQLException;
import java.sql.Statement;

/**
 *	<p><code>DataAction</code> 添加、修改、删除记录</p>
 *	值由调用者拼成 SQL 常量（字符串自带引号），这里不再加引号
 */
public class DataAction
{
	private DataConn dataConn;
	/**
	 * Status of the last execute call; it stays empty until one runs.
	 */
	private String strMessage = "";

	public DataAction(DataConn dataConn)
	{
		this.dataConn = dataConn;
	}

	public String getMessage()
	{
		return strMessage;
	}

	/**
	 *	执行一条语句，成功返回 true
	 */
	private boolean execute(String sSQL) throws SQLException
	{
		Statement stmt = dataConn.getConnection().createStatement();
		try
		{
			stmt.executeUpdate(sSQL);
			strMessage = "操作成功";
			return true;
		}
		catch (SQLException e)
		{
			// The text is set before rethrowing, so a caller that catches the exception can still
			// read it through getMessage; execute therefore never returns false.
			strMessage = "操作失败:" + e.getMessage();
			throw e;
		}
		finally
		{
			stmt.close();
		}
	}

	/**
	 *	添加记录
	 */
	public boolean add(String sTable, String[] fields, String[] values) throws SQLException
	{
		StringBuffer sbField = new StringBuffer();
		StringBuffer sbValue = new StringBuffer();
		for (int i = 0; i < fields.length; i++)
		{
			if (i > 0)
			{
				sbField.append(",");
				sbValue.append(",");
			}
			sbField.append(fields[i]);
			// Values pair with fields by index, so values must be at least as long as fields;
			// fields {A,B} with values {1,'x'} give insert into T (A,B) values (1,'x').
			sbValue.append(values[i]);
		}
		return execute("insert into " + sTable + " (" + sbField + ") values (" + sbValue + ")");
	}

	/**
	 *	按字段和值修改记录
	 */
	public boolean update(String sTable, String[] fields, String[] values, String sCond) throws SQLException
	{
		StringBuffer sbSet = new StringBuffer();
		for (int i = 0; i < fields.length; i++)
		{
			if (i > 0)
			{
				sbSet.append(",");
			}
			sbSet.append(fields[i]).append("=").append(values[i]);
		}
		return update(sTable, sbSet.toString(), sCond);
	}

	/**
	 *	按 set 子句修改记录
	 */
	public boolean update(String sTable, String sSet, String sCond) throws SQLException
	{
		// A where clause is always appended, so sCond must be a non-empty condition.
		return execute("update " + sTable + " set " + sSet + " where " + sCond);
	}

	/**
	 *	修改一个字段
	 */
	public boolean update(String sTable, String sField, String sValue, String sCond) throws SQLException
	{
		return update(sTable, sField + "=" + sValue, sCond);
	}

	/**
	 *	按条件删除记录
	 */
	public boolean delete(String sTable, String sCond) throws SQLException
	{
		return execute("delete from " + sTable + " where " + sCond);
	}

	/**
	 *	按主键删除多条记录
	 */
	public boolean delete(String sTable, String sKeyField, String[] keys) throws SQLException
	{
		StringBuffer sbKey = new StringBuffer();
		for (int i = 0; i < keys.length; i++)
		{
			if (i > 0)
			{
				sbKey.append(",");
			}
			sbKey.append(keys[i]);
		}
		// Keys {3,5} on field ID give delete from T where ID in (3,5).
		return delete(sTable, sKeyField + " in (" + sbKey + ")");
	}

	/**
	 *	是否存在符合条件的记录
	 */
	public boolean isExist(String sTable, String sCond) throws SQLException
	{
		Statement stmt = dataConn.getConnection().createStatement();
		try
		{
			// Only whether a first row exists is checked; closing the statement also closes this
			// result set.
			return stmt.executeQuery("select 1 from " + sTable + " where " + sCond).next();
		}
		finally
		{
			stmt.close();
		}
	}
}
