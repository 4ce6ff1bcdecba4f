/*
 * Deletes from table c1, through an ODBC data source, every row whose 数字编号 lies strictly between
 * 100000 and 200000 and whose 详细地址 and 单位名称 both lack 深圳, all in a single statement. It then
 * prints how long the work took. Any error is printed and the run continues to the cleanup.
 */
package com.norbefen.tool.database;

import com.norbefen.database.DataConn;

import java.sql.Statement;

/**
 * <code>ImportTable</code> 
 * 清理数据库表中的记录
 */
public class ImportTable {
	public ImportTable() {
	}
	 public void transfor(){
        String  driver =  "com.microsoft.jdbc.sqlserver.SQLServerDriver";
        String  url =  "jdbc:microsoft:sqlserver://localhost:1433;DatabaseName=company";
        String  user =  System.getProperty("oa.tool.user", "sa");	// 帐号和密码取自系统属性
        String  password = System.getProperty("oa.tool.password", "") ;
  
        String  driver2 =  "sun.jdbc.odbc.JdbcOdbcDriver";
        String  url2 =  "jdbc:odbc:company";
        DataConn dataConn2 = null;
        Statement stmt2=null;
        String sql2=null;
  
        try {
         long t1 = System.currentTimeMillis();
         //删除不符合条件的记录
         dataConn2 = new DataConn(driver2, url2, user, password);
         stmt2 = dataConn2.getConnection().createStatement();
         sql2 = " delete from c1 where 数字编号 > 100000 and 数字编号 < 200000 and 详细地址 not like '%深圳%'  and 单位名称 not like '%深圳%' ";
         stmt2.execute(sql2);        
         // Each resource is closed and set to null right away, so the finally block only closes
         // what an exception left open and nothing is closed twice.
         stmt2.close();
         stmt2=null;
         dataConn2.close();
         dataConn2=null;     
  
         long t2 = System.currentTimeMillis();
         // Elapsed time is truncated to whole seconds and then split. For example, 3725 s gives
         // h=1, m=(3725-3600)/60=2 and s=3725-3600-120=5.
         long tTemp = (t2-t1)/1000;
  
         long h = tTemp/3600;
  
         long m = (tTemp-h*3600)/60;
  
         long s = tTemp-h*3600-m*60;
  
         System.out.println(h+"时"+m+" 分"+s+" 秒");
  
        // Prints the total next to h, m and s put back together, so the two numbers can be checked
        // for a match.
        System.out.println(tTemp+"==="+(h*3600+m*60+s));
        }
        catch(Exception e){
            // Any failure lands here and is only printed, including a driver that will not load or
            // a connection that will not open.
            System.out.println("=="+e);
        }
        finally {
         //关闭数据连接
         try{
          if(stmt2!=null) stmt2.close();
          if(dataConn2!=null) dataConn2.close();
         }catch(Exception e){
         }
        }
 	}
    public static void main(String args[]){
        ImportTable importTable = new ImportTable();
        importTable.transfor();
    }
}
