/*
 * Base class for the dictionary data classes. Subclasses override add, update, delete and the read
 * methods and leave their results in the protected fields (arrayList, hashMap, pageInfor,
 * strMessage, intKey), so the plain getters can return them afterward. Write methods that are not
 * overridden report success without touching any database, and the read methods here ignore their
 * arguments.
 */
package com.norbefen.database;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class DataBase
{
	protected String sTable="";				// 表名
	protected String[] field_str =null;	// 字段名串，单个字段名，逗号分割，多个字段名
	protected String sCond="";				// 操作条件，SQL语句中的条件
	protected DataConn dataConn;			// 数据库链接对象
	protected Connection conn =null;		// 链接对象句柄
	protected Statement stmt =null;		// Statement句柄
	protected ResultSet rs =null;			// 查询结果集句柄
	protected int i=0;						// 计数器
	protected String sSQL="";				// SQL语句

	protected boolean flag=false;			// 成功或者失败的标志
	protected int intKey=0;					// 主键值,则从数据库中取得的值

	protected PageInfor pageInfor=null;		// 分页信息类
	protected ArrayList arrayList=new ArrayList();	// 集合类，存储一个结果集
	protected HashMap hashMap=new HashMap();		// 集合类，存储一个结果集

	protected String strMessage="";			// 存储一般性信息
	/**
	 * Private and never assigned, so every getInfor form returns null unless a subclass overrides
	 * it; Data and DataValue override getInfor(int) to return their own records.
	 */
	private Object infor=null;				// 存储某一结果集对应的信息类
/**
 *	默认的构造函数
 */
	public DataBase()
	{
	}

	/**
	 *	获得一般信息
	 */
	public String getMessage()
	{
		return strMessage;
	}
	/**
	 *	存储分页信息
	 */
	public PageInfor getPageInfor()
	{
		return pageInfor;
	}
	/**
	 *	添加记录
	 */
	public boolean add(String[] value_str) throws Exception
	{
		return true;
	}
	/**
	 *	修改记录
	 */
	public boolean update(String[] value_str) throws Exception
	{
		return true;
	}
	/**
	 *	删除记录
	 */
	public boolean delete(String sID)  throws Exception
	{
		return true;
	}
	/**
	 *	删除多条记录
	 */
	public boolean delete(String[] sID) throws Exception
	{
		return true;
	}


	public Object getInfor()
	{
		return infor;
	}
	public Object getInfor(int iID)
	{
		return infor;
	}
	public Object getInfor(String sID)
	{
		return infor;
	}


	public HashMap getHashMap(String sCond)
	{
		return hashMap;
	}

	public Collection getList(String sCond)
	{
		return arrayList;
	}
	/**
	 *	存储分页信息
	 */
	public Collection getList(String sCondition,String sSortField,int iOrder,int iCurrentPage)
	{
		return arrayList;
	}
	/**
	 *	存储对象信息
	 */
	public HashMap getHashMap()
	{
		return hashMap;
	}

	/**
	 *	存储对象信息
	 */
	public Collection getList()
	{
		return arrayList;
	}
}
