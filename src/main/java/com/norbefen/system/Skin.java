/*
 * Looks up a user's skin image path in XT_YGPF by user id and falls back to a default directory
 * when no row is found.
 */
package com.norbefen.system;

import com.norbefen.database.DataConn;
import com.norbefen.tool.Convert;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 *
 * <p>Title: 用户皮肤</p>
 *
  */

public class Skin {
    /**
     * This is the default when no row matches, but each lookup overwrites it, so a later lookup
     * for a user without a row returns the path found earlier.
     */
    private String skinPath = "../skin/image1/";

    private DataConn dataConn;
    private Connection conn=null;
    private Statement stmt = null;
    private ResultSet rs = null;

    private int index = 0;
    private String sSQL ="";

    public Skin(DataConn dataConnection){
      this.dataConn=dataConnection;
      this.conn=dataConn.getConnection();
    }

    /**
	 * 获取指定用户的皮肤路径
	 */
    public String getUserSkin(int iYGID) {
         try {
             sSQL="select PFLJ from XT_YGPF where PFYG=" + iYGID;
             stmt = conn.createStatement();
             rs   = stmt.executeQuery(sSQL);

             if (rs.next()) {
                 skinPath =Convert.toSpaceStr(rs.getString("PFLJ"));
             }
             rs.close();
             stmt.close();
          }catch(SQLException e) {
             System.out.println("错误原因:"+e.getMessage());
             // On a query error the statement is closed through DataConn and the current path is
             // still returned.
             DataConn.close(stmt);
          }
          return skinPath;
    }




  public static void main(String[] args){
    DataConn dataConn=new DataConn();

    Skin skin=new Skin(dataConn);
    System.out.println(skin.getUserSkin(1));

  }
}
