/*
 * Reads and writes values for one dictionary entry, identified by cdid. The constructor looks the
 * entry up through Data. If its CDLX is 0 and CDGLBM, CDGLZD and CDGLSM are all non-empty, the
 * object reads from the table named in CDGLBM, using those two columns (directTable mode).
 * Otherwise it uses XT_SJCD_JL with the five JL columns. Reads map rows into DataValueInfor
 * objects and print SQL errors, and add, update and delete go through DataAction and copy its
 * message into strMessage.
 */
package com.norbefen.dictionary;

import com.norbefen.database.DataAction;
import com.norbefen.database.DataBase;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.database.KeyGenerator;
import com.norbefen.tool.Convert;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class DataValue extends DataBase
{
	/**
	 * Entry id from the constructor: getList(String) filters XT_SJCD_JL rows by JLSS equal to it,
	 * and directTable rows are given it as JLSS.
	 */
	private int cdid=0;
// 表示引用的是外部表，值域从关联表、关联字段、关联说明中取出
	private boolean directTable = false;

	private String tableName = "XT_SJCD_JL";
	private String fieldList = "JLID,JLMC,JLSM,JLMR,JLSS";

	private String[] fieldNames =
	{ "JLID", "JLMC", "JLSM", "JLMR", "JLSS" };
	private DataValueInfor dataValueInfor = null;
	/**
	 *	默认的构造函数
	 */
	public DataValue()
	{
	}
	/**
	 *	构造函数
	 */
	public DataValue(int iCDID,DataConn dataConn)
	{
		this.dataConn = dataConn;
		this.conn = dataConn.getConnection();
		cdid = iCDID;
		Data data = new Data(dataConn);
		DataInfor dataInfor = (DataInfor)data.getInfor(cdid);
		// A missing entry or a nonzero CDLX keeps the XT_SJCD_JL defaults.
		if( dataInfor != null && dataInfor.getCDLX() ==0 )	//字典不存在时按本表取值
		{
			if(!(dataInfor.getCDGLBM().equals("")||dataInfor.getCDGLZD().equals("")||dataInfor.getCDGLSM().equals("")))
			{
				//不空则有关联字段，说明是外部引用，选值域从另外表中取出
				directTable = true;
				tableName = dataInfor.getCDGLBM();
				// In directTable mode fieldList holds exactly two columns, value then description,
				// which is why the read loops take column 1 as JLMC and column 2 as JLSM.
				fieldList = dataInfor.getCDGLZD()+","+dataInfor.getCDGLSM();
			}
		}
	}
	/**
	 *	存储对象信息
	 */
	public Object getInfor(int iJLID)
	{
		// A linked table has no JLID column to match, so in directTable mode single lookups, like
		// getHashMap, return null and callers must check for it.
		if( directTable )
		{	return null;}
		dataValueInfor = null;
		try
		{
			// Unlike getList(String), this adds no JLSS filter, so a JLID belonging to any entry
			// is found.
			sSQL =	"select "+fieldList+" from "+tableName+" where JLID="+iJLID;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);

			if (rs.next())
			{
				dataValueInfor = new DataValueInfor();
				intKey = rs.getInt(1);
				dataValueInfor.setJLID(intKey);
				dataValueInfor.setJLMC(Convert.toUnicode(rs.getString(2)));
				dataValueInfor.setJLSM(Convert.toUnicode(rs.getString(3)));
				dataValueInfor.setJLMR(rs.getInt(4));
				dataValueInfor.setJLSS(rs.getInt(5));
			}
			rs.close();
			stmt.close();
		}
		catch (SQLException e)
		{
			System.out.println("错误原因:"+e.getMessage());
		}

		return dataValueInfor;
	}
	/**
	 *	存储对象信息
	 */
	public HashMap getHashMap(String sCondition)
	{
		if( directTable )
		{	return null;}

		try
		{
            // sCondition is the whole WHERE clause here, with no JLSS filter added.
            sSQL = "select "+fieldList+" from "+tableName+" where "+sCondition;
			stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
			hashMap = new HashMap();
            while (rs.next())
            {
				dataValueInfor = new DataValueInfor();
				intKey = rs.getInt(1);
				dataValueInfor.setJLID(intKey);
				dataValueInfor.setJLMC(Convert.toUnicode(rs.getString(2)));
				dataValueInfor.setJLSM(Convert.toUnicode(rs.getString(3)));
				dataValueInfor.setJLMR(rs.getInt(4));
				dataValueInfor.setJLSS(rs.getInt(5));
				hashMap.put(new Integer(intKey), dataValueInfor);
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
	/**
	 *	存储对象信息
	 */
	public Collection getList(String sCondition)
	{
        int iLMID=0;
        try
		{
            // Example: with cdid 5 and sCondition "JLMR=1", table mode queries "JLSS=5 AND
            // JLMR=1", while directTable mode uses only sCondition; in both modes sCondition must
            // be a non-empty condition.
            sSQL = "select "+fieldList+" from "+tableName+" where "+(directTable ? "" : "JLSS="+cdid+" AND ")+sCondition;
			stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
			arrayList = new ArrayList();
            while (rs.next())
            {
				dataValueInfor = new DataValueInfor();
				if( !directTable )
				{
					intKey = rs.getInt(1);
					dataValueInfor.setJLID(intKey);
					dataValueInfor.setJLMC(Convert.toUnicode(rs.getString(2)));
					dataValueInfor.setJLSM(Convert.toUnicode(rs.getString(3)));
					dataValueInfor.setJLMR(rs.getInt(4));
					dataValueInfor.setJLSS(rs.getInt(5));
				}else
				{
					dataValueInfor.setJLMC(Convert.toUnicode(rs.getString(1)));
					dataValueInfor.setJLSM(Convert.toUnicode(rs.getString(2)));
					// Linked rows carry no id, so JLID and JLMR are left unset and JLSS is set to
					// cdid to tie each row to this entry.
					dataValueInfor.setJLSS(cdid);

				}
				arrayList.add(dataValueInfor);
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
	 *	存储对象信息
	 */
	public Collection getList(String sCondition,String sSortField,int iOrder,int iCurrentPage)
	{
        int iLMID=0;
        try
		{
			stmt = conn.createStatement();
			DataList dataList = new DataList(stmt);
			// No JLSS filter is added to paged reads, so sCondition must include one if only this
			// entry's rows are wanted.
			rs = dataList.getResultSet(tableName,fieldList,sCondition,sSortField,iOrder,iCurrentPage);
			pageInfor = dataList.getPageInfor();
			arrayList = new ArrayList();
            while (rs.next())
            {
				dataValueInfor = new DataValueInfor();
				if( directTable )
				{
					dataValueInfor.setJLMC(Convert.toUnicode(rs.getString(1)));
					dataValueInfor.setJLSM(Convert.toUnicode(rs.getString(2)));
					dataValueInfor.setJLSS(cdid);
					arrayList.add(dataValueInfor);
					// Skips the five-column mapping below, because a two-column result has no
					// columns 3 to 5 to read.
					continue;
				}
				intKey = rs.getInt(1);
				dataValueInfor.setJLID(intKey);
				dataValueInfor.setJLMC(Convert.toUnicode(rs.getString(2)));
				dataValueInfor.setJLSM(Convert.toUnicode(rs.getString(3)));
				dataValueInfor.setJLMR(rs.getInt(4));
				dataValueInfor.setJLSS(rs.getInt(5));
				arrayList.add(dataValueInfor);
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
	 *	添加记录
	 */
	public boolean add(String[] value_str) throws Exception
	{
		flag = false;
		DataAction dataAction = new DataAction(dataConn);

		try
		{
			//获得主键值，并判断主键值是否已经被使用
			value_str[0] = "'"+KeyGenerator.getInstance().getNextKey(tableName)+"'";
			sCond = fieldNames[0]+"="+value_str[0];
			if(dataAction.isExist(tableName,sCond))
			{
				strMessage = "主键值已经存在！";
				return false;
			}

			//判断同一数据词典下，其中的数据名称是否唯一
			sCond = fieldNames[1]+"="+value_str[1]+" AND "+fieldNames[4]+"="+value_str[4];
			if( dataAction.isExist(tableName,sCond) )
			{
				strMessage = "同一数据词典下不能有重复的数据！";
				return false;
			}
			flag = dataAction.add(tableName,fieldNames,value_str);
			strMessage = dataAction.getMessage();
		}catch(Exception e)
		{
			// DataAction and key-generator errors reach the caller unchanged, and flag stays
			// false.
			throw e;
		}

		return flag;
	}
	/**
	 *	修改记录
	 */
	public boolean update(String[] value_str) throws Exception
	{
		flag = false;

		DataAction dataAction = new DataAction(dataConn);

		try
		{
			//判断同一数据词典下，其中的数据名称是否唯一
			sCond = fieldNames[0]+" <> "+value_str[0]+" AND "+fieldNames[1]+"="+value_str[1]+" AND "+fieldNames[4]+"="+value_str[4];
			if( dataAction.isExist(tableName,sCond) )
			{
				strMessage = "同一数据词典下不能有重复的数据！";
				return false;
			}

			sCond = fieldNames[0]+" = "+value_str[0];
			// Only the row whose JLID equals value_str[0] is updated.
			flag = dataAction.update(tableName,fieldNames,value_str,sCond);
			strMessage = dataAction.getMessage();
		}catch(Exception e)
		{
			throw e;
		}

		return flag;
	}
	/**
	 *	删除记录
	 */
	public boolean delete(String sID)  throws Exception
	{
		flag = false;
		DataAction dataAction = new DataAction(dataConn);

		try
		{
			// sID goes into the JLID condition unquoted, so it must be a numeric id.
			flag = dataAction.delete(tableName,"JLID="+sID);
			strMessage = dataAction.getMessage();
		}catch(Exception e)
		{
			throw e;
		}

		return flag;
	}

	/**
	 * Only constructs an instance; no query runs.
	 */
	public static void main(String[] args)
	{
		new DataValue();
	}
}
