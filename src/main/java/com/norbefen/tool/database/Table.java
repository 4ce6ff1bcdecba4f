/*
 * Maintenance routines that work on one database through DataConn, using connection settings held
 * in instance fields that every method shares. changeTableName renames tables by prefix, and
 * initialData empties or drops the tables listed in sysjipin_XTBM. deleteSys trims fixed tables
 * down to their lowest keys, and addTestUser inserts numbered test accounts. Each method opens its
 * own connections, prints its progress and prints errors instead of throwing them; main runs only
 * addTestUser.
 */
package com.norbefen.tool.database;

import com.norbefen.database.DataConn;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

/**
 * <code>Table</code> 
 */
public class Table {
	String   driver  =   "com.microsoft.jdbc.sqlserver.SQLServerDriver";
    String   url =   "jdbc:microsoft:sqlserver://localhost:1433;DatabaseName=masterwork";
    String   user =   System.getProperty("oa.tool.user", "sa");	// 帐号和密码取自系统属性
    String   password  = System.getProperty("oa.tool.password", "") ;

   /**
    * Lists user tables (xtype 'U') in descending name order. Each table whose first nine
    * characters equal indollar_, ignoring case, is renamed with sp_rename, keeping the rest of the
    * name; INDOLLAR_YGB becomes oajipin_YGB.
    */
   public void changeTableName(){
     try{
     DataConn dataConn = new DataConn(driver, url, user, password);
     Statement stmt = dataConn.getConnection().createStatement();
     String sql = "select name from sysobjects where xtype='U' order by name desc";

     //修改表名
     DataConn dataConn2 = new DataConn(driver, url, user, password);
     Statement stmt2 = dataConn2.getConnection().createStatement();
     String sql2 = "";
     ResultSet rs = stmt.executeQuery(sql);

     String sTable = "";
     String sNew = "";
     String sTableFirst = "";
     while(rs.next()){
      sTable = rs.getString("name");
      // A name of eight characters or fewer cannot hold the nine-character prefix, and
      // substring(0,9) would throw on it, so the name is only printed.
      if(sTable.length()<=8){
       System.out.println("=="+sTable);
       continue;
      }
      sTableFirst = sTable.substring(0,9);
      System.out.println("First==="+sTableFirst);
      sTableFirst = sTableFirst.toLowerCase();
      if(sTableFirst.equals("indollar_")){
       sNew = "oajipin_"+sTable.substring(9);
       System.out.println("=="+sTable+"=="+sNew);
       sql2 = "EXEC sp_rename '"+sTable+"','"+sNew+"'";
       // A failed rename jumps to the outer catch, which ends the loop and leaves the remaining
       // tables with their old names.
       stmt2.execute(sql2);
      }
     }

     //关闭数据连接
     stmt.close();
     stmt2.close();
     dataConn.close();
     dataConn2.close();

     System.out.println("==");
    }catch(Exception e){
     System.out.println("e="+e);
    }
   }

    //初始化数据
    public void initialData(){
    // Walks sysjipin_XTBM row by row, acting on each table according to XTBSX. For 0 or 5 the
    // table is truncated, with delete used if truncate fails. For 3, every user table whose name
    // starts with XTBBM is dropped, except the two _GD tables, and all other states are left
    // alone. stmt holds the outer rows, stmt3 the inner name list, and stmt2 runs the changes, so
    // neither result set is closed early.
    try {
     DataConn dataConn3 = new DataConn(driver, url, user, password);
     Statement stmt3 = dataConn3.getConnection().createStatement();
     ResultSet rs3 = null;
     String sql3 = "";
     //删除表
     DataConn dataConn2 = new DataConn(driver, url, user, password);
     Statement stmt2 = dataConn2.getConnection().createStatement();
     DataConn dataConn = new DataConn(driver, url, user, password);
     Statement stmt = dataConn.getConnection().createStatement();
     //初始化表
     String sql = "select XTBBM,XTBSX from sysjipin_XTBM";
     ResultSet rs = stmt.executeQuery(sql);
     String sTable = "";
     int iState = 0;

     String sTemp = "";
     // Counts the truncates and drops that succeeded and the delete fallbacks that were attempted;
     // the count is only used in the log lines.
     int i=0;
     while(rs.next()){
      sTable = rs.getString("XTBBM");
      iState = rs.getInt("XTBSX");
      //truncate table，失败时改用 delete
      try{
       if((iState ==0)||(iState ==5)){
        sql = " truncate table "+sTable;
        stmt2.execute(sql);
         i++;
      System.out.println("########"+i+"成功truncate表"+sTable);
      }
      }catch(Exception e){
       // This fallback is reached only when truncate threw, which means only for XTBSX 0 or 5.
       try{
      sql = " delete "+sTable;
      stmt2.execute(sql);
       System.out.println("########"+i+"成功delete表"+sTable);
      }catch(Exception eE){
       System.out.println("$$$$$$$$$"+i+"失败delete表"+sTable);
      }
       i++;
      }
      // For an XTBBM of T, the LIKE 'T%' pattern matches T itself and every other table whose name
      // begins with T.
      try{if(iState ==3){//删除分区表
      sql3 = "select name from sysobjects where xtype='U' and name like '"+sTable+"%'" +
        " and name <> 'oajipin_DAWJ_GD' and name <> 'oajipin_DAAJ_GD'";
      rs3 = stmt3.executeQuery(sql3);
      while(rs3.next()){
        sTemp = rs3.getString("name");
        sql = " drop table "+sTemp;
        try{
         stmt2.execute(sql);
         i++;
       System.out.println("########"+i+"成功删除表"+sTemp);
        }
        catch(Exception e){
         System.out.println("$$$$$$$$$"+i+"失败删除表"+sTemp);
        }
      }
     }}catch(Exception e){System.out.println(e);}
    }
    //关闭数据连接
    stmt.close();
    dataConn.close();
    stmt2.close();
    dataConn2.close();
    stmt3.close();
    dataConn3.close();
    
    System.out.println("==");
   }catch(Exception e){
    System.out.println("e="+e);
   }
  }
    //删除系统表中的非初始记录
    public void deleteSys(){
    try {
     DataConn dataConn = new DataConn(driver, url, user, password);
     Statement stmt = dataConn.getConnection().createStatement();
     //system table
     String sql = "";
     // Each row is {table, key column, threshold}, and rows whose key is above the threshold are
     // deleted. For example, the second row builds "delete oajipin_QXXX where ID > 5".
     String sysTable[][] = { {"oajipin_YG_GZZD","oajipin_YG_GZZDID","1"},
      {"oajipin_QXXX","ID","5"},
      {"oajipin_YJWJJ","WJID","4"},
      {"oajipin_BMB","BMID","1"},
      {"oajipin_ZWB","ZWID","1"},
      {"oajipin_YGB","YGID","1"},
      {"oajipin_GYLC_SWLB","ID","16"},
      {"oajipin_SJCD_GLB","GLBID","16"},
      {"oajipin_JSXXLX","TYPE_ID","2"}
     };
     for(int i=0;i<sysTable.length;i++){
      sql = "delete "+sysTable[i][0]+" where "+sysTable[i][1]+" > "+sysTable[i][2];
      // Each table has its own try, so one failed delete is printed and the remaining tables are
      // still processed.
      try{
      stmt.execute(sql);
      System.out.println("=======delete sys table "+sysTable[i][0]);
      }catch(Exception e1){
       System.out.println("=e="+e1);
      }
     }

     //关闭数据连接
     stmt.close();
     dataConn.close();

     System.out.println("==");
    }catch(Exception e){
     System.out.println("e="+e);
    }
   }
    //增加测试用户到数据库（编号从10000到iCount-1）
    public void addTestUser(int iCount){
    try {
     DataConn dataConn = new DataConn(driver, url, user, password);
     Statement stmt = dataConn.getConnection().createStatement();
     int i=0;
     String sql = "";
     ResultSet rs = null;
     String sTemp = "";
     // Account numbers run from 10000 to iCount-1, so an iCount of 10000 or less adds nothing.
     // main's 100000 gives test10000 through test99999.
     for(i=10000;i<iCount;i++){
      System.out.println("===="+i);
      // Each account has its own try, so a failed lookup or insert is printed and the loop
      // continues with the next number.
      try{
       sTemp = "'test"+Integer.toString(i)+"'";
       sql="select DLZH from oajipin_YGB where DLZH = "+sTemp;

       rs = stmt.executeQuery(sql);
       // A row is inserted only when no oajipin_YGB row has that DLZH, so a rerun skips existing
       // accounts. DLZH and YGXM both get the quoted name, and the four other columns are fixed at
       // 1.
       if ((rs ==null)||(!rs.next())){
        sql = " insert into oajipin_YGB (DLZH,YGXM,BMID,isAdmin,State,ZWID) values ("+sTemp+","+sTemp+",1,1,1,1)";

        stmt.execute(sql);
       }else{
        String s=rs.getString("DLZH");
       }
      }catch(Exception e){
       System.out.println("创建不成功=="+e);
      }

     }

    //关闭数据连接
    stmt.close();
    dataConn.close();

    System.out.println("==");
   }catch(Exception e){
    System.out.println("e="+e);
   }
  }

    public static void main(String args[]){
    Table table = new Table();
      // Times the run in milliseconds, from just before addTestUser to just after it returns.
      long start = new Date().getTime();
      table.addTestUser(100000);

      long end = new Date().getTime();
      System.out.println("============="+(end-start));
 }

 
}
