/*
 * Reads and rewrites rows of a manager table whose name is passed in, where each row links a
 * column id (GLLM) to an employee id (GLRY) under its own key (GLID). The lookups build SQL text
 * and run it on the connection taken at construction. They keep their working state (sSQL, stmt,
 * rs, sCond, flag, strMessage) in fields inherited from Base, so calls on one instance overwrite
 * each other's state. The writes go through DataAction, and add replaces a column's whole manager
 * list by deleting it first. Lookups print an error and return their default, while add and delete
 * rethrow.
 */
package com.norbefen.property;

import com.norbefen.database.Base;
import com.norbefen.database.DataAction;
import com.norbefen.database.DataConn;
import com.norbefen.database.KeyGenerator;

import java.sql.SQLException;

public class Manager extends Base
{

	/**
	 * ygId and lmId are overwritten as a side effect of the lookups, so they hold whatever the
	 * last call left.
	 */
	private int ygId = 0; // 员工ID
	/**
	 * Lists start from "0" so the result is never empty: rows 5 and 9 give "0,5,9".
	 */
	private String ygIds = "0"; // 员工ID s
	private int lmId = 0; // 栏目ID
	private String lmIds = ""; // 栏目IDs
	/**
	 * Set only by the two-argument constructor. The no-argument constructor leaves it "" and
	 * assigns no connection.
	 */
	private String managerTable = ""; // 信息管理者数据表
	private String ygColumn = "GLRY"; // 管理员列名
	/**
	 * columns and values are parallel arrays: index 0 is the row key, index 1 the column id and
	 * index 2 the employee id. Both are handed together to DataAction.add.
	 */
	private String[] columns =
	{ "GLID", "GLLM", "GLRY" }; // 管理员数据表字段列名
	private String[] values =
	{ "", "", "" }; // 管理员数据表字段值

	public Manager()
	{}

	public Manager(
		String sManagerTable, DataConn dataConnection)
	{
		managerTable = sManagerTable;
		dataConn = dataConnection;
		// The connection is fetched once here and reused by every query method.
		conn = dataConn.getConnection();
	}

/**
 * 取管理员员工ID
*/
	public int getYGID(
		int iKey)
	{
		// Reset first, so a missing row or a failed query returns 0 rather than an earlier result.
		ygId = 0;
		try
		{
			sSQL =
				"select " + ygColumn + " from " + managerTable +
				"  where GLID=" + iKey;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			// Only the first matching row is read.
			if (rs.next())
			{
				ygId = rs.getInt(1);
			}
			rs.close();
			stmt.close();
		}
		catch (SQLException e)
		{
			System.out.println("错误原因:" + e.getMessage());
			DataConn.close(stmt);
		}
		return ygId;
	}

/**
 * IDS栏目员工
*/
	public String getYGIDS(
		int iGLLM)
	{
		lmId = iGLLM;
		ygIds = "0";
		try
		{
			sSQL =
				"select " + ygColumn + " from " + managerTable +
				"  where GLLM=" + iGLLM;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			while (rs.next())
			{
				ygId = rs.getInt(1);
				ygIds = ygIds + "," + Integer.toString(ygId);
			}
			rs.close();
			stmt.close();
		}
		catch (SQLException e)
		{
			System.out.println("错误原因:" + e.getMessage());
			DataConn.close(stmt);
		}
		return ygIds;
	}

/**
 * IDS员工栏目
*/
	public String getLMIDS(
		int iYGID)
	{
		ygId = iYGID;
		lmIds = "0";
		try
		{
			sSQL =
				"select GLLM from " + managerTable + "  where GLRY=" +
				iYGID;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			while (rs.next())
			{
				lmId = rs.getInt(1);
				lmIds = lmIds + "," + Integer.toString(lmId);
			}
			// A trailing ",0" is appended as well: rows 3 and 7 give "0,3,7,0", and no rows gives
			// "0,0".
			lmIds = lmIds + "," + "0";
			rs.close();
			stmt.close();
		}
		catch (SQLException e)
		{
			System.out.println("错误原因:" + e.getMessage());
			DataConn.close(stmt);
		}
		return lmIds;
	}

/**
 * 是否是管理员
*/
	public boolean isBarManager(
		int iLMID, int iYGID)
	{
		flag = false;
		DataAction dataAction = new DataAction(dataConn);
		try
		{
			// Non-positive ids return false before any query runs.
			if (iLMID <= 0)
			{
				return false;
			}

			if (iYGID <= 0)
			{
				return false;
			}

			// Both ids must match in the same row.
			sCond = "GLLM=" + iLMID + " AND GLRY=" + iYGID;
			flag = dataAction.isExist(managerTable, sCond);
			strMessage = dataAction.getMessage();
		}
		catch (Exception e)
		{
			System.out.println("错误原因:" + e.getMessage());
		}
		return flag;
	}

/**
 * 是否是管理员
*/
	public boolean isBarManager(
		int iYGID)
	{
		flag = false;
		DataAction dataAction = new DataAction(dataConn);
		try
		{
			if (iYGID <= 0)
			{
				return false;
			}

			// Matches a row for this employee under any positive column id.
			sCond = "GLLM>0 AND GLRY=" + iYGID;
			flag = dataAction.isExist(managerTable, sCond);
			strMessage = dataAction.getMessage();
		}
		catch (Exception e)
		{
			System.out.println("错误原因:" + e.getMessage());
		}
		return flag;
	}

/**
 * 增加
 */
	public boolean add(
		int iLMID, String[] YGID_str)
		throws Exception
	{
		flag = false;
		DataAction dataAction = new DataAction(dataConn);
		try
		{
			// Existing managers of the column are removed before the new list is written. The
			// delete result is returned only when the list is null; otherwise the loop overwrites
			// it.
			flag = delete(iLMID);

			// A null list just clears the column and returns true. An empty array skips the loop
			// and returns the delete result.
			if (YGID_str == null)
			{
				return true;
			}

			values[1] = "'" + iLMID + "'";

			for (i = 0; i < YGID_str.length; i++)
			{
				// Each inserted row gets a fresh key from KeyGenerator for this table.
				values[0] =
					"'" +
					KeyGenerator.getInstance().getNextKey(managerTable) +
					"'";
				// Parses and reformats the id, so " 12 " becomes "12". A non-numeric entry throws,
				// and that exception is rethrown after the delete and any earlier inserts have
				// already run.
				values[2] =
					Integer.toString(Integer.parseInt(YGID_str[i].trim()));
				// flag ends up reflecting only the last insert.
				flag = dataAction.add(managerTable, columns, values);
			}
			strMessage = dataAction.getMessage();
		}
		catch (Exception e)
		{
			System.out.println("错误原因:" + e.getMessage());
			throw e;
		}
		return flag;
	}

/**
 * 删除
 */
	public boolean delete(
		int iLMID)
		throws Exception
	{
		flag = false;
		DataAction dataAction = new DataAction(dataConn);
		try
		{
			sCond = "GLLM=" + iLMID;
			flag = dataAction.delete(managerTable, sCond);
			strMessage = dataAction.getMessage();
		}
		catch (Exception e)
		{
			System.out.println("错误原因:" + e.getMessage());
			throw e;
		}
		return flag;
	}

	public static void main(
		String[] args)
	{
		DataConn dataConn = new DataConn();

		Manager manager = new Manager("OA_GGGL", dataConn);

		System.out.println(manager.isBarManager(15));
	}
}
