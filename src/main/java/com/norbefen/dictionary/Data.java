/*
 * Reads XT_SJCD rows into DataInfor objects through the connection of the DataConn passed to the
 * constructor. Each read builds its SQL in sSQL, runs it on a new Statement, maps the eight
 * columns in fieldList order, and returns the result while also leaving it in the inherited fields
 * (hashMap, arrayList, pageInfor, intKey). SQL errors are printed to standard output and never
 * thrown. Callers then get null, an empty or partial collection, or the collection left by an
 * earlier call.
 */
package com.norbefen.dictionary;

import com.norbefen.database.DataBase;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.tool.Convert;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class Data extends DataBase
{
	private String tableName = "XT_SJCD";
	private String fieldList = "CDID,CDMC,CDSM,CDLM,CDGLBM,CDGLZD,CDGLSM,CDLX";

	private String[] fieldNames =
	{ "CDID", "CDMC", "CDSM", "CDLM", "CDGLBM", "CDGLZD", "CDGLSM", "CDLX" };
	private DataInfor dataInfor = null;

	/**
	 * Leaves conn null, so the read methods can run only on an instance built with a DataConn.
	 */
	public Data()
	{
	}

	public Data(DataConn dataConn)
	{
		this.dataConn = dataConn;
		this.conn = dataConn.getConnection();
	}

	public Object getInfor( int iCDID )
	{
		// Reset first so that a CDID with no row yields null rather than the record from an
		// earlier call.
		dataInfor = null;
		try
		{
			sSQL =	"select "+fieldList+" from "+tableName+" where CDID="+iCDID;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);

			if (rs.next())
			{
				dataInfor = new DataInfor();
				// Column positions must match fieldList: columns 1, 4 and 8 are read as ints, and
				// the other five are strings passed through Convert.toUnicode.
				intKey = rs.getInt(1);
				dataInfor.setCDID(intKey);
				dataInfor.setCDMC(Convert.toUnicode(rs.getString(2)));
				dataInfor.setCDSM(Convert.toUnicode(rs.getString(3)));
				dataInfor.setCDLM(rs.getInt(4));
				dataInfor.setCDGLBM(Convert.toUnicode(rs.getString(5)));
				dataInfor.setCDGLZD(Convert.toUnicode(rs.getString(6)));
				dataInfor.setCDGLSM(Convert.toUnicode(rs.getString(7)));
				dataInfor.setCDLX(rs.getInt(8));
			}
			rs.close();
			stmt.close();
		}
		catch (SQLException e)
		{
			System.out.println("错误原因:"+e.getMessage());
		}

		return dataInfor;
	}

	public HashMap getHashMap(String sCondition)
	{
		try
		{
            // sCondition is used as the whole WHERE clause, so it must be a non-empty SQL
            // condition, for example "CDLX=0".
            sSQL = "select "+fieldList+" from "+tableName+" where "+sCondition;
			stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
			hashMap = new HashMap();
            while (rs.next())
            {
				dataInfor = new DataInfor();
				intKey = rs.getInt(1);
				dataInfor.setCDID(intKey);
				dataInfor.setCDMC(Convert.toUnicode(rs.getString(2)));
				dataInfor.setCDSM(Convert.toUnicode(rs.getString(3)));
				dataInfor.setCDLM(rs.getInt(4));
				dataInfor.setCDGLBM(Convert.toUnicode(rs.getString(5)));
				dataInfor.setCDGLZD(Convert.toUnicode(rs.getString(6)));
				dataInfor.setCDGLSM(Convert.toUnicode(rs.getString(7)));
				dataInfor.setCDLX(rs.getInt(8));
				// Rows are keyed by CDID, so a later row with the same CDID replaces the earlier
				// one.
				hashMap.put(new Integer(intKey), dataInfor);
            }
            rs.close();
			stmt.close();
        }
        catch (Exception e)
		{
			System.out.println(e.getMessage());
		}
		return hashMap;
	}

	public Collection getList(String sCondition)
	{
		try
		{
            sSQL = "select "+fieldList+" from "+tableName+" where "+sCondition;
			stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
			// A new list on each call, so lists returned earlier are not changed by this query.
			arrayList = new ArrayList();
            while (rs.next())
            {
				dataInfor = new DataInfor();
				intKey = rs.getInt(1);
				dataInfor.setCDID(intKey);
				dataInfor.setCDMC(Convert.toUnicode(rs.getString(2)));
				dataInfor.setCDSM(Convert.toUnicode(rs.getString(3)));
				dataInfor.setCDLM(rs.getInt(4));
				dataInfor.setCDGLBM(Convert.toUnicode(rs.getString(5)));
				dataInfor.setCDGLZD(Convert.toUnicode(rs.getString(6)));
				dataInfor.setCDGLSM(Convert.toUnicode(rs.getString(7)));
				dataInfor.setCDLX(rs.getInt(8));
				arrayList.add(dataInfor);
            }
            rs.close();
			stmt.close();
        }
        catch (Exception e)
		{
			System.out.println(e.getMessage());
		}
		return arrayList;
	}

	public Collection getList(String sCondition,String sSortField,int iOrder,int iCurrentPage)
	{
        try
		{
			stmt = conn.createStatement();
			// DataList builds and runs the paged query on this statement. pageInfor is taken from
			// it before the rows are read, so getPageInfor matches this result.
			DataList dataList = new DataList(stmt);
			rs = dataList.getResultSet(tableName,fieldList,sCondition,sSortField,iOrder,iCurrentPage);
			pageInfor = dataList.getPageInfor();
			arrayList = new ArrayList();
            while (rs.next())
            {
				dataInfor = new DataInfor();
				intKey = rs.getInt(1);
				dataInfor.setCDID(intKey);
				dataInfor.setCDMC(Convert.toUnicode(rs.getString(2)));
				dataInfor.setCDSM(Convert.toUnicode(rs.getString(3)));
				dataInfor.setCDLM(rs.getInt(4));
				dataInfor.setCDGLBM(Convert.toUnicode(rs.getString(5)));
				dataInfor.setCDGLZD(Convert.toUnicode(rs.getString(6)));
				dataInfor.setCDGLSM(Convert.toUnicode(rs.getString(7)));
				dataInfor.setCDLX(rs.getInt(8));
				arrayList.add(dataInfor);
            }
            rs.close();
			stmt.close();
        }
        catch (Exception e)
		{
			System.out.println(e.getMessage());
		}
		return arrayList;
	}
	/**
	 * Only constructs an instance; no query runs.
	 */
	public static void main(String[] args)
	{
		new Data();
	}

}
