/*
 * Maps rows of oajipin_TPXX to VoteOptionInfo objects and saves changes through DataAction. Each
 * read builds SQL text from a key or a caller's condition, runs it on the DataConn's Connection
 * and copies XXID, XXMC and XXTP by position into a new VoteOptionInfo. Inserts, updates and
 * deletes pass tableName, fields and a value array or WHERE clause to DataAction, then keep its
 * message in strMessage. Statement, result set, list, flag, message and page data are fields
 * inherited from DataBase, shared by every call on the instance.
 */
package com.norbefen.oa.vote;

import com.norbefen.database.DataAction;
import com.norbefen.database.DataBase;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.database.PageInfor;
import com.norbefen.database.KeyGenerator;
import com.norbefen.tool.Convert;
import com.norbefen.tool.KenString;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 投票选项管理
 */

public class VoteOption extends DataBase
{
  /*定义字段清单*/
  private final String keyName = "XXID";
  private final String tableName = "oajipin_TPXX";
  /**
   * fieldList and fields must name the columns in the same order as the index reads (1 XXID, 2
   * XXMC, 3 XXTP) and as the caller's value arrays.
   */
  private final String fieldList = "XXID,XXMC,XXTP";
  private final String[] fields =
                          {"XXID","XXMC","XXTP"};
  /**
   * Holds the WHERE clause last built by update or delete.
   */
  private String condition = "";

  /*将关键字转换为整数形式*/
  private static String[] toKeyArray(String[] sID)
  {
    // Each ID is trimmed and parsed, so {"08 "," 2"} becomes {"8","2"}; null input gives null, and
    // a null or non-integer entry throws.
    if(sID == null)
    {
      return null;
    }
    String[] keys = new String[sID.length];
    for(int i = 0; i < sID.length; i++)
    {
      keys[i] = String.valueOf(Integer.parseInt(sID[i].trim()));
    }
    return keys;
  }
	
	/*定义数据实体*/
	private VoteOptionInfo infor = null;

  /*定义构造函数*/
  public VoteOption()
  {
  }

  /*定义静态化标记*/
  private static boolean loaded = false;

  /*定义类名*/
  private static String className = "VoteOption";

  /*构造函数*/  
  public VoteOption(DataConn dataConn)
  {
    // Only objects made by this constructor have a connection; the empty constructor leaves conn
    // unset.
    this.dataConn = dataConn;
    this.conn = dataConn.getConnection();
  }

  /*获取数据实体*/
  public Object getInfor()
  { 
  	// Gives back the entity left by the most recent lookup, which after getList is the last row in
  	// the list, or null if none.
  	return this.infor;
  }
  
  /*获取数据实体*/
  public Object getInfor(int iKey)
  { 
  	// Reset so the result is null when no row matches or the query fails.
  	this.infor = null;
  	try
		{
			sSQL = "select XXID,XXMC,XXTP"
            + " from oajipin_TPXX"
						+ " where XXID=" + iKey;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			if(rs.next())
			{
				infor = new VoteOptionInfo();
				infor.setXXID    (rs.getInt   (1));	
				infor.setXXMC    (Convert.toUnicode(rs.getString(2)));
				// XXTP is read as an integer, and a database NULL yields 0.
				infor.setXXTP    (rs.getInt   (3));   
			}
			rs.close();
			stmt.close();		
		}
		catch(SQLException e)
		{
			// The failure is only printed; null is returned and strMessage is untouched.
			System.out.println("错误原因:"+e.getMessage());
		}		
		return this.infor;
  }

  /*获取数据实体*/
  public Object getInfor(String sCondition)
  { 
  	this.infor = null;
  	try
		{
			// The text after "1=1 and" must be a full predicate supplied by the caller; only the
			// first matching row is turned into an entity.
			sSQL = " select XXID,XXMC,XXTP from oajipin_TPXX where 1=1 and " + sCondition;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			if(rs.next())
			{
			  infor = new VoteOptionInfo();
				infor.setXXID    (rs.getInt   (1));	
				infor.setXXMC    (Convert.toUnicode(rs.getString(2)));
				infor.setXXTP    (rs.getInt   (3));   
			}
			rs.close();
			stmt.close();		
		}
		catch(SQLException e)
		{
			System.out.println("错误原因:"+e.getMessage());
		}		
		return this.infor;
  }

  /*获取实体集合*/
  public Collection getList(String sCondition)
  {  
    this.infor = null;
  	try
		{
			// Every row becomes its own VoteOptionInfo in the list; an empty result gives an empty
			// list.
			sSQL = " select XXID,XXMC,XXTP from oajipin_TPXX where 1=1 and " + sCondition;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			arrayList = new ArrayList();
			while(rs.next())
			{
			  infor = new VoteOptionInfo();
				infor.setXXID    (rs.getInt   (1));	
				infor.setXXMC    (Convert.toUnicode(rs.getString(2)));
				infor.setXXTP    (rs.getInt   (3));   
				arrayList.add(infor);
			}
			rs.close();
			stmt.close();		
		}
		catch(SQLException e)
		{
			System.out.println("错误原因:"+e.getMessage());
			// An SQL error returns an empty list and leaves the error text in strMessage.
			arrayList = new ArrayList();
			strMessage = e.getMessage();
		} 
    return arrayList;
  }

  /*获取实体集合*/
  public Collection getList(String sCondition,String sSortField,int iOrder,int iCurrentPage)
  {  
    this.infor = null;
  	try
		{
			sSQL = " select XXID,XXMC,XXTP from oajipin_TPXX where 1=1 and " + sCondition;
			stmt = conn.createStatement();
      DataList dataList = new DataList(stmt);
			// DataList builds the paged query from tableName, fieldList, sCondition, sort field,
			// order flag and page number, so fieldList's column order fixes the indexes used
			// below.
			rs = dataList.getResultSet(this.tableName,this.fieldList,sCondition,sSortField,iOrder,iCurrentPage);
      // Read back after the call for page details; reset to a new PageInfor if the query fails.
      this.pageInfor = dataList.getPageInfor();
			arrayList = new ArrayList();
			while(rs.next())
			{
			  infor = new VoteOptionInfo();
				infor.setXXID    (rs.getInt   (1));	
				infor.setXXMC    (Convert.toUnicode(rs.getString(2)));
				infor.setXXTP    (rs.getInt   (3));   
				arrayList.add(infor);
			}
			rs.close();
			stmt.close();		
		}
		catch(SQLException e)
		{
			System.out.println("错误原因:"+e.getMessage());
			arrayList = new ArrayList();
			pageInfor = new PageInfor();
			strMessage = e.getMessage();
		} 
    return arrayList;
  }

  /*增加方法定义*/
  public boolean add(String[] value_str) throws Exception
  {  
    this.flag = false;
  	DataAction dataAction = new DataAction(this.dataConn);
    int iKey = 0;
    /*获取关键字的下一个值*/
    try {
      // Any exception while fetching the next key makes the table start at 100 in the generator,
      // and 100 is used for this insert.
      iKey = KeyGenerator.getInstance().getNextKey(this.tableName);
    }
    catch(Exception e){
      KeyGenerator.getInstance().createKeyName(this.tableName,100);
      iKey = 100;
    }
   /*通过调用dataAction的add方法实现添加数据到数据库中*/
    try
    {
      // Slot 0 of the caller's array is overwritten with the new key, e.g. 101 gives "101"; the
      // remaining slots must follow fields.
      value_str[0] = "" + iKey + "";
      this.flag = dataAction.add(this.tableName, this.fields, value_str);
      this.strMessage = dataAction.getMessage();
    }
    catch(Exception e)
    {
      // Rethrown as is, leaving flag false.
      throw e;
    }
  	return this.flag;
  }

  /*修改方法定义*/
  public boolean update(String[] value_str) throws Exception
  {  
  	this.flag = false;
  	DataAction dataAction = new DataAction(this.dataConn);
  	/*通过调用dataAction的update方法实现更新数据库中的数据*/
    try
    {
      // The key comes from value_str[0], trimmed and parsed: "15" gives "XXID = 15"; a non-numeric
      // key throws before DataAction runs. All three columns, key included, are sent as values.
      this.condition = this.fields[0] + " = " + Integer.parseInt(value_str[0].trim());
      this.flag = dataAction.update(this.tableName, this.fields, value_str, this.condition);
      this.strMessage = dataAction.getMessage();
    }
    catch(Exception e)
    {
      throw e;
    }
  	return this.flag;
  }

  /*删除方法定义*/
  public boolean delete(String sKey) throws Exception
  {  
  	this.flag = false;
  	DataAction dataAction = new DataAction(this.dataConn);
    /*通过调用dataAction的delete方法实现删除实体的操作*/
    try
    {
      // The key is parsed before use, so "9 " becomes "XXID=9" and non-integer text throws.
      this.condition = this.keyName + "=" + Integer.parseInt(sKey.trim()) + "";
      this.flag = dataAction.delete(this.tableName, this.condition);
      this.strMessage = dataAction.getMessage();
    }
    catch(Exception e)
    {
      throw e;
    }
  	return this.flag;
  }

  /*删除方法定义*/
  public boolean delete(String[] sID) throws Exception
  {  
  	this.flag = false;
  	DataAction dataAction = new DataAction(this.dataConn);
    /*通过调用dataAction的delete方法实现删除实体的操作*/
    try
    {
      // toKeyArray normalises every ID and KenString joins them into an IN list, so one delete
      // covers them all.
      String idStr = KenString.arrayToString(toKeyArray(sID));
      this.condition = this.keyName + " in (" +  idStr + ")";
      this.flag = dataAction.delete(this.tableName, this.condition);
      this.strMessage = dataAction.getMessage();
    }
    catch(Exception e)
    {
      throw e;
    }
    return this.flag;
  }


}
