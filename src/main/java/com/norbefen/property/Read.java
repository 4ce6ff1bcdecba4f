/*
 * Records how many times an employee has read an item, in a table named at construction with
 * columns for the item (YDWZ), employee (YDRY), count (YDCS) and time (YDSJ). read() gets the
 * current count through readCounts, computes the next count, and then inserts or updates the row
 * through DataAction. hasRead tests for a positive count. strMessage, inherited from Base, carries
 * query errors from readCounts back to read, which is why read clears it before the lookup.
 */
package com.norbefen.property;

import com.norbefen.database.Base;
import com.norbefen.database.DataAction;
import com.norbefen.database.DataConn;
import com.norbefen.tool.Convert;

import java.util.Date;

/**
 * 员工阅读记录
 */
public class Read extends Base
{

	private String readTable = ""; // 信息读取数据表
	private String countColumn = "YDCS"; // 读取次数
	/**
	 * Parallel arrays in the order item, employee, count, time. The values array is reused and
	 * overwritten on each read() call.
	 */
	private String[] columns =
		//读取数据表字段列名
	{
		"YDWZ", "YDRY", "YDCS", "YDSJ" }; private String[] values =
		//读取数据表字段值
	{
		"", "", "", "" };

	public Read()
	{}

	public Read(
		String sReadTable, DataConn dataConnection)
	{
		readTable = sReadTable;
		dataConn = dataConnection;
		conn = dataConn.getConnection();
	}

/**
 * 是否已读
 */
	public boolean hasRead(
		int iWZID, int iYGID)
	{
		flag = false;
		DataAction dataAction = new DataAction(dataConn);
		try
		{
			if (iWZID <= 0)
			{
				return false;
			}

			if (iYGID <= 0)
			{
				return false;
			}

			// Requires YDCS>0, so a row whose count is 0 still counts as unread.
			sCond = "YDWZ=" + iWZID + " AND YDRY=" + iYGID + " AND YDCS>0";
			flag = dataAction.isExist(readTable, sCond);
			strMessage = dataAction.getMessage();
		}
		catch (Exception e)
		{
			System.out.println("错误原因:" + e.getMessage());
		}
		return flag;
	}

/**
 * 读取次数，无记录时为-1
 */
	public int readCounts(
		int iWZID, int iYGID)
	{
		// Stays 0 if the query throws before a row is read.
		int iCounts = 0;
		try
		{
			sSQL =
				"select " + countColumn + " from " + readTable +
				"  where YDWZ=" + iWZID + " AND YDRY=" + iYGID;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			if (rs.next())
			{
				iCounts = rs.getInt(1);
			}
			else
			{
				// -1 marks a missing row. A failed query returns 0 and leaves its error in
				// strMessage, and read() then writes nothing.
				iCounts = -1;
			}
			rs.close();
			stmt.close();
		}
		catch (Exception e)
		{

			System.out.println("错误原因:" + e.getMessage());
			// Stores the error where read() checks for it.
			strMessage = e.getMessage();
		}
		return iCounts;
	}

/**
 * 记录一次阅读（增加或更新）
 */
	public boolean read(
		int iWZID, int iYGID)
	{
		flag = false;
		int iCounts = 0;
		DataAction dataAction = new DataAction(dataConn);
		try
		{
			if (iWZID <= 0)
			{
				return false;
			}

			if (iYGID <= 0)
			{
				return false;
			}

			// Cleared so that a message left by an earlier call does not make this read fail.
			strMessage = "";
			iCounts = readCounts(iWZID, iYGID);
			if (!strMessage.equals(""))
			{
				return false;	// 读不出次数时不改写记录
			}

			// Both a missing row (-1) and a zero count start at 1, and any other count goes up by
			// one, e.g. 4 becomes 5.
			if (iCounts <= 0)
			{
				iCounts = 1;
			}
			else
			{
				iCounts++;
			}

			values[0] = "'" + iWZID + "'";
			values[1] = "'" + iYGID + "'";
			values[2] = "'" + iCounts + "'";
			values[3] = "'" + Convert.dateToString(new Date()) + "'";

			sCond = "YDWZ=" + iWZID + " AND YDRY=" + iYGID;
			// The same condition decides between insert and update. An update rewrites all four
			// columns, with the item and employee columns set to the values they already match.
			flag = dataAction.isExist(readTable, sCond);
			if (flag == false)
			{
				flag = dataAction.add(readTable, columns, values);
			}
			else
			{
				flag = dataAction.update(readTable, columns, values, sCond);
			}
			strMessage = dataAction.getMessage();
		}
		catch (Exception e)
		{
			System.out.println("错误原因:" + e.getMessage());
		}
		return flag;
	}

	public static void main(
		String[] args)
	{
		DataConn dataConn = new DataConn();

		Read read = new Read("OA_GGYD", dataConn);

		System.out.println(read.read(31, 15));
	}
}
