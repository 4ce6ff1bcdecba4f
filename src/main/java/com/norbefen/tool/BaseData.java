/*
 * Loads id/name pairs from a configurable table to fill drop-down lists, wrapping each row in a
 * BaseDataInfo. setCond must run first to fix the table and its two columns. getInfor then fetches
 * one row by id, and getList fetches every row that matches a caller-supplied condition. Both
 * build SQL by string concatenation, using the connection, statement, result-set and list fields
 * inherited from DataBase. SQL errors are printed to standard output rather than thrown.
 */
package com.norbefen.tool;

import com.norbefen.database.DataBase;
import com.norbefen.database.DataConn;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/*
 * 下拉框基础信息
 */
public class BaseData extends DataBase
{
	private String tableName="";	//表名
	private String idField="";		//Id字段
	private String nameField="";	//名称字段
	private String fields="";		//查询语句中字段
	/**
	 * Holds the last row built; getInfor resets it to null so that a miss returns null rather than
	 * an earlier result.
	 */
	private BaseDataInfo baseDataInfo = null; 
	
	/*
	 * 构造方法
	 */
	public BaseData(DataConn dataConn_new)
	{
		this.dataConn = dataConn_new;
		// The connection is taken once at construction, so every query this instance runs uses
		// that one connection.
		this.conn = dataConn.getConnection();
	}

	public void setCond(String table,String idField,String nameField)
	{
		this.tableName	= table;
		this.idField	= idField;
		this.nameField	= nameField;
		// idField must come first and nameField second, because both queries read columns 1 and 2
		// by position; e.g. setCond("oajipin_GWLB","LBID","LBMC") gives fields "LBID,LBMC".
		this.fields		= idField+","+nameField;
	}
	
    /**
     * 根据主键查询信息
     * @param iKey int
     * @return Object
     */
    public Object getInfor(int iKey)
    {
    	baseDataInfo= null;
        try
        {
        	//查询语句
            sSQL = "select "+fields+" from "+tableName+" where "+idField+"="+iKey;
          
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
         
            // Only the first matching row is used; any further rows with the same id are ignored.
            if (rs.next())
            {
            	baseDataInfo = new BaseDataInfo();
            	baseDataInfo.setDataId(rs.getInt(1));
            	baseDataInfo.setDataValue(Convert.toUnicode((rs.getString(2))));
            }
            rs.close();
            stmt.close();
        }
        catch (SQLException e)
        {
            System.out.println("错误原因:" + e.getMessage());
        }
        return baseDataInfo;
    }
	
    /**
     * 获得数据列表
     * @return Collection
     */
    public Collection getList(String sCondition)
    {
        try
        {
      		// "where 1=1 AND " lets the caller's text be appended as it stands, so sCondition must
      		// be a non-empty SQL predicate such as "LBBJ=0". An empty condition leaves a trailing
      		// AND and the query fails.
      		sSQL="select "+" "+fields+" "+" from "+tableName +" where 1=1 AND "+  sCondition ;
         
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            
            // A fresh list is built on each call; if the query throws before this point, the
            // arrayList field is returned unchanged from before.
            arrayList = new ArrayList();
            
            while (rs.next())
            {
            	//新建基础信息对象
            	baseDataInfo = new BaseDataInfo();
            	baseDataInfo.setDataId(rs.getInt(1));
            	baseDataInfo.setDataValue(Convert.toUnicode((rs.getString(2))));
          
            	arrayList.add(baseDataInfo);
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
	 * Manual check: lists the rows of oajipin_GWLB whose LBBJ is 0 and prints each name.
	 */
	public static void main(String[] args) {
		DataConn dataConn_DOC = null;
		dataConn_DOC = new DataConn();
		BaseDataInfo baseDataInfo_DOC=null;
		BaseData baseData_DOC=null;
		baseData_DOC= new BaseData(dataConn_DOC);
		baseData_DOC.setCond("oajipin_GWLB","LBID","LBMC");			
		baseData_DOC.setCond("oajipin_GWLB","LBID","LBMC");	
		Iterator iterType_DOC = null;
		  iterType_DOC = baseData_DOC.getList("LBBJ=0").iterator();
	    	  while (iterType_DOC != null && iterType_DOC.hasNext())
			  {
			   baseDataInfo_DOC = (BaseDataInfo) iterType_DOC.next();
			   System.out.println("=="+baseDataInfo_DOC.getDataValue());
			  } 
	}
}
