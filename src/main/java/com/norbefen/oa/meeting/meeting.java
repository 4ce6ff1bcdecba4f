/*
 * Counts the OA_HY_TZB rows that carry a given HYID. It runs a parameterized count query on a
 * connection taken from the DataConn passed to the constructor. Any SQLException is caught and
 * reported as a count of zero.
 */
package com.norbefen.oa.meeting;

import com.norbefen.database.DataConn;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class meeting
{
	private DataConn dataConn = null;
	private Connection conn = null;
	private int count = 0;

	private ResultSet resultSet = null;
	private int errorCode = 0;

	private String errorMessage = "";

	public meeting(DataConn dataConn)
	{
		this.dataConn = dataConn;
	}

	private void clear()
	{
        }

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	public int HYTZCount(String sHYID)
	{
		int temp = 0;

		try
		{
			String sSQLStr = "select count(TZID) as count1  from  OA_HY_TZB where  HYID=?";
			Connection conn = dataConn.getConnection();
			PreparedStatement stmt = conn.prepareStatement(sSQLStr);
			stmt.setString(1, sHYID);

			ResultSet rs = stmt.executeQuery();

			// If no result row comes back, the count stays 0.
			if (rs.next())
			{
				temp = rs.getInt("count1");
			}
                        stmt.close();
		}
		catch (SQLException ex)
		{
			// A failed query returns 0, the same as a meeting with no matching rows.
			temp = 0;
		}

		return temp;
	}



	public static void main(String[] args)
	{
	}
}
