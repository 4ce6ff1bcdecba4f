/*
 * Loads rows of table LC_BLLX into NameInfor objects in one of three forms: a map keyed by BLLXID,
 * a list, or one page of a list through DataList. All three build a select from fieldList and a
 * caller-supplied condition. Each then copies columns 1 to 4 by position into the setters, passing
 * the text columns through Convert.toUnicode. Query state, the result map or list and pageInfor
 * are fields inherited from Base, and each call overwrites them.
 */
package com.norbefen.flow;

import com.norbefen.database.Base;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.tool.Convert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class Name extends Base
{
	//基本信息
	public static final String strLevel = "../../../";
	public static final String strLink_list = "name_list.jsp";
	public static final String strLink_update = "name_update.jsp";
	public static final String strLink_action = "name_control.jsp";
	public static final int iModuleID = 17;
	private final String tableName = "LC_BLLX";   //表名
	/**
	 * Its order sets the column positions 1 to 4 read by every method below.
	 */
	private final String fieldList = "BLLXID,BLLXMC,BLLXSM,SWLB";   //字段列表
	
	//变量
	private NameInfor currentInfor = null;
	
	public Name(){}
	public Name(DataConn dataConn)
	{
		this.dataConn = dataConn;
		conn = dataConn.getConnection();
	}
	
	/**
	 * The condition text goes after WHERE exactly as given, so it must be a complete SQL
	 * predicate. A repeated BLLXID replaces the earlier entry. On any exception the message is
	 * printed and the hashMap field is returned as it stands.
	 */
	public HashMap getHashMap(String strCondition)
	{
		try
		{
			sSQL = "select " + fieldList + " from " + tableName + "  where " + strCondition;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			hashMap = new HashMap();
			while (rs.next())
			{
				currentInfor = new NameInfor();
				intKey = rs.getInt(1);
				currentInfor.setBLLXID(intKey);
				currentInfor.setBLLXMC(Convert.toUnicode(rs.getString(2)));
				currentInfor.setBLLXSM(Convert.toUnicode(rs.getString(3)));
				currentInfor.setSWLB(Convert.toUnicode(rs.getString(4)));
				hashMap.put(new Integer(intKey),currentInfor);
			}
			rs.close();
			stmt.close();
		}
		catch(Exception e)
		{System.out.println("错误原因:" + e.getMessage());}
		return hashMap;
	}
	
	/**
	 * Runs the same query and mapping as getHashMap, keeps rows in result set order, and handles
	 * exceptions the same way.
	 */
	public Collection getList(String strCondition)
	{
		try
		{
			sSQL = "select " + fieldList + " from " + tableName + "  where " + strCondition;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			arrayList = new ArrayList();
			while (rs.next())
			{
				currentInfor = new NameInfor();
				intKey = rs.getInt(1);
				currentInfor.setBLLXID(intKey);
				currentInfor.setBLLXMC(Convert.toUnicode(rs.getString(2)));
				currentInfor.setBLLXSM(Convert.toUnicode(rs.getString(3)));
				currentInfor.setSWLB(Convert.toUnicode(rs.getString(4)));
				arrayList.add(currentInfor);
			}
			rs.close();
			stmt.close();
		}
		catch(Exception e)
		{System.out.println("错误原因:" + e.getMessage());}
		return arrayList;
	}
	
	/**
	 * DataList picks the rows from the condition, sort field, iOrder and iCurrentPage. pageInfor
	 * is then replaced with that DataList's page data, so it describes the page just returned.
	 */
	public Collection getList(String strCondition,String strField,int iOrder,int iCurrentPage)
	{
		try
		{
			stmt = conn.createStatement();
			DataList dataList = new DataList(stmt);
			rs = dataList.getResultSet(tableName,fieldList,strCondition,strField,iOrder,iCurrentPage);
			pageInfor = dataList.getPageInfor();
			arrayList = new ArrayList();
			while (rs.next())
			{
				currentInfor = new NameInfor();
				intKey = rs.getInt(1);
				currentInfor.setBLLXID(intKey);
				currentInfor.setBLLXMC(Convert.toUnicode(rs.getString(2)));
				currentInfor.setBLLXSM(Convert.toUnicode(rs.getString(3)));
				currentInfor.setSWLB(Convert.toUnicode(rs.getString(4)));
				arrayList.add(currentInfor);
			}
			rs.close();
			stmt.close();
		}
		catch(Exception e)
		{System.out.println("错误原因:" + e.getMessage());}
		return arrayList;
	}
	
	public static void main(String[] args) {
		new Name();
	}
}
