/*
 * A lazily created singleton that loads every user, joined to its department, and indexes each
 * user twice: by lower-cased login name and by the user id as a string. Both maps are read and
 * written only inside lock, so lookups never see a half-finished reload. repInitData reloads the
 * users. getNextJsxxjlKeyId hands out keys for OA_JSXXJL through KeyGenerator.
 */
package com.norbefen.jsinfo;

import com.norbefen.database.DataConn;
import com.norbefen.database.KeyGenerator;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class JsInfoProcessHelper {
  static Logger logger = Logger.getLogger(JsInfoProcessHelper.class.getName());
  /**
   *
   * Key   --  loginName
   * Value -- User
   */
  private Hashtable userLoginNameMap = new Hashtable(); //快速查找
  /**
   * Keys are String.valueOf(id); for example, id 42 is stored under "42", and findUserById
   * converts its argument the same way.
   */
  private Hashtable userIdMap = new Hashtable();

  private static JsInfoProcessHelper instance = null;
  private Object lock = new Object();

  private JsInfoProcessHelper() {
    loadUsers();
  }

  /**
   * Synchronized so that only one instance is built. The first call queries the database.
   */
  public synchronized static JsInfoProcessHelper getInstance() {
    if (instance == null) {
      instance = new JsInfoProcessHelper();
    }
    return instance;
  }

  public synchronized void repInitData() {
    loadUsers();
  }

  private void loadUsers() {
    // A reload adds or overwrites entries but never removes any, so users gone from the tables
    // stay findable. If the query fails, the error is logged and the old maps are kept.
    synchronized (lock) {
      try {
        Collection users = queryUsers();
        Iterator it = users.iterator();

        User user = null;
        while (it.hasNext()) {
          user = (User) it.next();
          // Lower-casing here and in findUserByLoginName makes login lookups case-insensitive. A
          // null login name throws, which ends this load after the users already put.
          userLoginNameMap.put(user.getUserLoginName().toLowerCase(), user);
          userIdMap.put(String.valueOf(user.getUserId()), user);
        }
      }
      catch (Exception e) {
        logger.error("initData() exception : " + e.getMessage(), e);
      }
    }
  }

  public User findUserByLoginName(String loginName) throws Exception {
    synchronized (lock) {
      // A null loginName throws NullPointerException before the lookup; an unknown name returns
      // null.
      User user = (User) userLoginNameMap.get(loginName.toLowerCase());
      return user;
    }
  }

  public User findUserById(int id) throws Exception {
    synchronized (lock) {
      User user = (User) userIdMap.get(String.valueOf(id));
      return user;
    }
  }

  private Collection queryUsers() throws Exception {
    ArrayList users = new ArrayList();

    // Opens its own connection for each load and closes it in the finally block below.
    Connection conn = new DataConn().getConnection();
    if (conn == null) {
      throw new Exception("jsinfo007:连接数据库失败!");
    }

    Statement stmt = null;
    ResultSet rs = null;

    String sqlString = null;
    try {
      // This is an inner join on ygbm = bmid, so users without a matching department row are not
      // loaded.
      sqlString = " select  a.ygid, a.ygzh, a.ygxm, b.bmid, b.bmmc " +
        " from xt_ygb a, xt_bmb b " +
        " where a.ygbm = b.bmid";

      stmt = conn.createStatement();
      rs = stmt.executeQuery(sqlString);

      while (rs.next()) {
        User user = new User();

        user.setUserId(rs.getInt("ygid"));
        user.setUserLoginName(rs.getString("ygzh"));
        user.setUserName(rs.getString("ygxm"));
        user.setDepId(rs.getInt("bmid"));
        user.setDepName(rs.getString("bmmc"));

        users.add(user);
      }
    }
    catch (Exception ex) {
      throw ex;
    }
    finally {
      if (stmt != null) {
        stmt.close();
      }
      if (conn != null) {
        conn.close();
      }
    }

    return users;
  }

  /**
   * Static synchronized, so key requests from this class are taken one at a time on the class
   * lock.
   */
  public static synchronized int getNextJsxxjlKeyId() throws Exception {
    return KeyGenerator.getInstance().
                 getNextKey("OA_JSXXJL");
  }



}
