/*
 * Reads rows of table LC_MBLB (LBID, LBMC, LBSM, SWLB) into TypeInfor objects and returns them in
 * one of three forms: a map keyed by LBID, a plain list, or one sorted page built through
 * DataList. Every query runs on the conn field set by the DataConn constructor. The SQL text,
 * statement, result set, result collections, page info and error text are all held in fields
 * inherited from Base. Each call therefore overwrites what the previous call left there, so one
 * instance should serve one caller at a time. A failure is printed and its message kept in
 * strMessage, and the method then returns an empty collection.
 */
package com.norbefen.flow;

import com.norbefen.database.Base;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.database.PageInfor;
import com.norbefen.tool.Convert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class Type extends Base { ////【类别】
    
  /**
   * 级别：
   */
  public static final String strLevel = "../../../";
  
  /**
   * 列表链接：
   */
  public static final String strLink_list = "type_list.jsp";
  
  /**
   * 更新链接：
   */ 
  public static final String strLink_update = "type_update.jsp";
  
  /**
   * 执行链接：
   */
  public static final String strLink_action = "type_control.jsp";
  
  /**
   * 信息管理MODULEID:
   */
  public static final int iModuleID = 18;

  /**
   * 主表名：
   */
  private final String tableName = "LC_MBLB";
  
  /**
   * 数据库字段：
   */
  private final String columns = "LBID,LBMC,LBSM,SWLB";
  
  /**
   * A new TypeInfor is assigned here for every row, so objects already returned are never changed
   * by a later row or a later call.
   */
  private TypeInfor typeInfor = null; 
  
  /**
   * 构造：
   */
  public Type() {
  }
  /**
   * Takes the connection once, at construction. Nothing in this class closes it, so the owner of
   * dataConnection must close it. The no-argument constructor does not set conn.
   */
  public Type( DataConn dataConnection ) {
    this.dataConn = dataConnection;
    this.conn = dataConn.getConnection();
  }  
  
  /**
   * 非保守式
   * @param sCondition String
   * @return HashMap
   */
  public HashMap getHashMap( String sCondition ){

    // sCondition is appended verbatim after "where", so it must be a complete SQL predicate, such
    // as "LBID = 3".
    try{

     // 产生SQL语句：
    sSQL = new StringBuffer().append( "select " ).append( columns ).append( " from " ).append( tableName ).append( "  where " ).append( sCondition ).toString();

    // 获得句柄：
    stmt = conn.createStatement();

    // 获得列表数据：
    rs = stmt.executeQuery( sSQL );

    // 生成列表
    hashMap = new HashMap();
    // If two rows share an LBID, the later row replaces the earlier entry, so the map holds one
    // TypeInfor per key.
    while( rs.next() ){
    typeInfor = new TypeInfor();

    // 主键和对象：
    intKey = rs.getInt( 1 ); 
    typeInfor.setLBID( intKey ); 

    // 内容
    typeInfor.setLBMC( Convert.toUnicode( rs.getString( 2 ) ) ); 
    // Column indexes 2 to 4 follow the order in columns; if that string is reordered, these
    // indexes must change with it.
    typeInfor.setLBSM( Convert.toUnicode( rs.getString( 3 ) ) ); 
    typeInfor.setSWLB( Convert.toUnicode( rs.getString( 4 ) ) ); 
    // 存放入列表：
    hashMap.put( new Integer( intKey ) , typeInfor );
    }
    rs.close();
    stmt.close();           
    }catch( Exception e ){
      System.out.println( "错误原因:" + e.getMessage() );
      // On any failure the caller gets an empty map rather than null, and any rows read before the
      // error are discarded.
      hashMap = new HashMap();
      strMessage = e.getMessage();
    }

    return hashMap;
  }   
  
  /**
   * 产生List：
   * @param sCondition String
   * @return Collection
   */
  public Collection getList( String sCondition ){

    // Same query as getHashMap, but the rows are kept in result-set order, and duplicate LBIDs all
    // appear in the list.
    try{

     // 产生SQL语句：
    sSQL = new StringBuffer().append( "select " ).append( columns ).append( " from " ).append( tableName ).append( "  where " ).append( sCondition ).toString();

    // 获得句柄：
    stmt = conn.createStatement();

    // 获得列表数据：
    rs = stmt.executeQuery( sSQL );

    // 生成列表
    arrayList = new ArrayList();
    while( rs.next() ){
    typeInfor = new TypeInfor();

    // 主键和对象：
    intKey = rs.getInt( 1 ); 
    typeInfor.setLBID( intKey ); 

    // 内容
    typeInfor.setLBMC( Convert.toUnicode( rs.getString( 2 ) ) ); 
    typeInfor.setLBSM( Convert.toUnicode( rs.getString( 3 ) ) ); 
    typeInfor.setSWLB( Convert.toUnicode( rs.getString( 4 ) ) ); 
    // 存放入列表：
    arrayList.add( typeInfor );
    }
    rs.close();
    stmt.close();           
    }catch( Exception e ){
      System.out.println( "错误原因:" + e.getMessage() );
      arrayList = new ArrayList();
      strMessage = e.getMessage();
    }

    return arrayList;
  }   
  /**
   * 产生List(保守式)：
   * @param sCondition String
   * @param sSortField String 排序字段
   * @param iOrder int 排序类别
   * @param iCurrentPage int 当前页数
   * @return Collection
   */  
  public Collection getList( String sCondition , String sSortField , int iOrder , int iCurrentPage ){
    // DataList builds and runs the query from the table, columns, condition, sort field, order and
    // page number. Only the rows of the requested page come back in rs.
    try{
     // 获得句柄：
    stmt = conn.createStatement();
    DataList dataList = new DataList( stmt );

    // 获得列表数据：
    rs = dataList.getResultSet( tableName , columns , sCondition , sSortField , iOrder , iCurrentPage );
    
    // 得到PageInfor：
    pageInfor = dataList.getPageInfor();
    
    // 生成列表
    arrayList = new ArrayList();
    while( rs.next() ){
    typeInfor = new TypeInfor();    
    // 主键和对象：
    intKey = rs.getInt( 1 ); 
    typeInfor.setLBID( intKey ); 
    // 内容
    typeInfor.setLBMC( Convert.toUnicode( rs.getString( 2 ) ) ); 
    typeInfor.setLBSM( Convert.toUnicode( rs.getString( 3 ) ) ); 
    typeInfor.setSWLB( Convert.toUnicode( rs.getString( 4 ) ) ); 
    // 存放入列表：
    arrayList.add( typeInfor );
    }
    rs.close();
    stmt.close();           
    }catch( Exception e ){
      System.out.println( "错误原因:" + e.getMessage() );
      arrayList = new ArrayList();
      // A fresh PageInfor replaces the old one, so after an error the caller does not see the page
      // counts of a previous call.
      pageInfor = new PageInfor();
      strMessage = e.getMessage();
    }

    
    return arrayList;
  }
  
  
  /**
   * Main方法：
   */
  public static void main( String[] args ){
    // Only constructs an instance with no connection; no query is run.
    Type type = new Type();
  }  
}
