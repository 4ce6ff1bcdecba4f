/*
 * Changes single XT_YGB rows selected by YGZH: it deletes a row, checks that one exists, and
 * rewrites YGMM (stored encrypted) or YGXM. Each write builds a quoted YGZH condition with single
 * quotes doubled, passes it to DataAction, and copies DataAction's message into strMessage. The
 * existence check runs its own parameterised query on the inherited conn, stmt and rs. The
 * no-argument constructor assigns neither dataConn nor conn, so only the DataConn constructor
 * prepares the object for queries.
 */
package com.norbefen.system;

import com.norbefen.database.DataAction;
import com.norbefen.database.DataBase;
import com.norbefen.database.DataConn;
import com.norbefen.tool.Convert;
import com.norbefen.tool.Encryption;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 *
 * 维护系统中用户的数据表操作类
 */

public class UserHelper extends DataBase{

  /* 数据表的字段列表 */
  private String   tableName   = "XT_YGB";
  private String[] fieldNames  = { "YGZH", "YGXM", "YGMM" };
  private String   condition   = "";

  public UserHelper(){}
  /**
   * 指定数据连接的构造函数
   *
   * @param dataConnection
   *            数据库连接
   */
  public UserHelper(DataConn dataConnection) {
    super();
    this.dataConn = dataConnection;
    this.conn = dataConn.getConnection();
  }

  /** 将数据库的一条记录删除
   *
   * @param strDLZH
   *            登陆帐号
   * @return 数据库删除操作是否成功
   */
  public boolean delete(String strDLZH) throws Exception {
        strDLZH = Convert.toSpaceStr(strDLZH);
        this.flag =false;
        DataAction dataAction = new DataAction(dataConn);
        try {
            // Doubling single quotes keeps the whole YGZH inside one SQL literal.
            condition = "YGZH='"+strDLZH.replace("'", "''")+"'";
            flag =dataAction.delete(tableName, condition);
            this.strMessage = dataAction.getMessage();
        } catch (Exception e) {
            throw e;
        }
        return flag;
    }

  /**
   * 验证用户名是否存在
   *
   * @param strDLZH
   *            输入的用户标识
   * @return 用户不存在时返回false
   *
   */
  public boolean isExist(String strDLZH) {
    this.flag =false;
    strDLZH = Convert.toSpaceStr(strDLZH);
    int YGID =0;
    String YGMM="";
    try {
      sSQL = "select YGID from XT_YGB where YGZH=?";
      PreparedStatement pstmt = conn.prepareStatement(sSQL);
      pstmt.setString(1, strDLZH);
      stmt = pstmt;
      rs = pstmt.executeQuery();
      if (rs.next()) {
        YGID = rs.getInt(1);
      }
      rs.close();
      stmt.close();
      // Only a row with a nonzero YGID counts as existing; otherwise strMessage is set and false
      // is returned.
      if (YGID==0){
        strMessage = "用户不存在";
        return(false);
      }
    } catch (SQLException e) {
      System.out.println("错误原因:" + e.getMessage());
      DataConn.close(stmt);
      // On SQL failure, strMessage carries the driver's message and false is returned, the same
      // result as a missing user.
      strMessage = e.getMessage();
      return(false);
    }
    return(true);
  }
  /**
   * 更改认证信息的登陆密码,密码加密保存
   *
   * @param strDLZH
   *            登陆帐号
   * @param strNewPassword
   *            新的登陆密码
   * @return boolean 修改登陆密码是否成功
   */
  public boolean modifyPassword(String strDLZH, String strNewPassword) throws Exception {
    strDLZH = Convert.toSpaceStr(strDLZH);
    strNewPassword = Convert.toSpaceStr(strNewPassword);
    this.flag =false;
    DataAction dataAction = new DataAction(dataConn);
    try {
      /* 密码加密并增加引号 */
      strNewPassword =
          "'" + Encryption.getEncrypt(strNewPassword) + "'";
      condition = "YGZH = '" + strDLZH.replace("'", "''") + "'";
      flag = dataAction.update(tableName, "YGMM", strNewPassword, condition);
      strMessage = dataAction.getMessage();
      } catch (Exception e) {
      throw e;
      }
    return (flag);
  }
  /**
   * 更改认证信息的姓名
   *
   * @param strDLZH
   *            登陆帐号
   * @param strNewName
   *            新的姓名
   * @return boolean 修改姓名是否成功
   */
  public boolean modifyName(String strDLZH, String strNewName) throws Exception {
    strDLZH = Convert.toSpaceStr(strDLZH);
    strNewName = Convert.toSpaceStr(strNewName);
    this.flag =false;
    DataAction dataAction = new DataAction(dataConn);
    try {
      /* 姓名增加引号 */
      strNewName = "'" + strNewName.replace("'", "''") + "'";
      condition = "YGZH = '" + strDLZH.replace("'", "''") + "'";
      flag = dataAction.update(tableName, "YGXM", strNewName, condition);
      strMessage = dataAction.getMessage();
      } catch (Exception e) {
      throw e;
      }
    return (flag);
  }
  /**
   * 测试程序
   *
   * @param args
   *            运行参数
   */
  public static void main (String[] args) {
    // Runs against a default DataConn and changes stored rows: it deletes test and test5, then
    // sets admin's password and name.
    DataConn dataConn = new DataConn();
    UserHelper user = new UserHelper(dataConn);
    System.out.println("test存在   =="+user.isExist("test"));
    System.out.println("test5不存在=="+user.isExist("test5"));
    try{
     System.out.println("删除用户test=="+user.delete("test"));
     System.out.println("删除用户test5=="+user.delete("test5"));
    }catch(Exception e){}
    try{
     System.out.println("修改admin密码为'12345'=="+user.modifyPassword("admin","12345"));
    }catch(Exception e){System.out.println("=="+e);}
    try{
     System.out.println("修改admin的姓名为'admin姓名'=="+user.modifyName("admin","admin姓名"));
    }catch(Exception e){System.out.println("=="+e);}
  }
}
