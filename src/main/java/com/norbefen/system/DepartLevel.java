/*
 * Reads and maintains department levels in the XT_BMJB table, where JBID is the key and JBMC the
 * name, over one Connection taken from the DataConn at construction. Lookups run SQL directly on
 * that connection and pass names through Convert.toUnicode. Paged listing goes through DataList
 * and keeps its PageInfor for getPageInfor. Inserts, updates and deletes go through DataAction,
 * and its message is copied into the message field that getMessage returns. Working state such as
 * sql, stmt, rs, condition, map and list lives in instance fields, so each call overwrites what
 * the previous call left.
 */
package com.norbefen.system;

import com.norbefen.database.DataAction;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.database.KeyGenerator;
import com.norbefen.database.PageInfor;
import com.norbefen.tool.Convert;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * 部门级别信息表(XT_BMJB)操作管理
 */
public class DepartLevel {

    private String tableName = "XT_BMJB"; //资源名称
    /**
     * add and update pass value arrays in this order: index 0 is JBID and index 1 is JBMC.
     */
    private String[] fieldNames = {"JBID", "JBMC"}; //数据字段名称
    private String condition = ""; //查询条件

    private DataConn dataConn;
    private Connection conn = null;
    private Statement stmt = null;
    private ResultSet rs = null;
    private int count = 0;
    private String sql = ""; //sql 语句字符串

    private boolean flag = false; //操作结果标记
    private PageInfor pageInfor = null;
    private ArrayList list = new ArrayList();
    private HashMap map = new HashMap(); //哈希列表
    private DepartLevelInfor infor = null; //部门级别信息
    private String message = "";

    //构造函数
    public DepartLevel(DataConn dataConnection) {
        this.dataConn = dataConnection;
        // The connection is fetched once and reused by every direct query; this class never closes
        // it.
        this.conn = dataConn.getConnection();
    }

    public String getMessage() {
        return message;
    }

    public PageInfor getPageInfor() {
        return pageInfor;
    }

    //返回指定部门级别编号的部门级别名称
    public String getLevelInfor(String sJBID) {
        String sJBMC = "";
        try {
            sql = "select JBMC from XT_BMJB where JBID = ?";
            //执行数据查询
            PreparedStatement pstmt = conn.prepareStatement(sql);
            stmt = pstmt;
            pstmt.setString(1, sJBID);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                sJBMC = Convert.toUnicode(rs.getString(1));
                break;
            }
            rs.close();
            pstmt.close();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return sJBMC;
    }

    //返回哈希列表。以部门级别编号为关键字，部门级别名称为变量
    public HashMap getLevelHashMap(String sCondition) {
        try {
            sql = "select JBID,JBMC " + "FROM " + tableName + " WHERE  " + sCondition;
            //执行数据查询
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sql);
            // A fresh map on every call keeps rows from an earlier call out of this result.
            map = new HashMap();
            while (rs.next()) {
                map.put(new Integer(rs.getInt(1)), Convert.toUnicode(rs.getString(2)));
            }
            rs.close();
            stmt.close();
        } catch (Exception e) {
            System.out.println(e.getMessage());
            // On failure the method returns an empty map, and getMessage returns the error text.
            map = new HashMap();
            message = e.getMessage();
        }
        return map;
    }


    //返回指定条件，指定当前页码的部门级别信息列表

    public Collection getLevelList(String sCondition, String sSortField, int iOrder, int iCurrentPage) {
        try {
            stmt = conn.createStatement();
            DataList dataList = new DataList(stmt);

            //执行数据查询
            rs = dataList.getResultSet(this.tableName, "JBID,JBMC", sCondition, sSortField, iOrder, iCurrentPage);
            // PageInfor is captured before the rows are read, so getPageInfor describes this same
            // page; on failure it is replaced by a blank PageInfor and the list comes back empty.
            pageInfor = dataList.getPageInfor();
            this.list = new ArrayList();
            while (rs.next()) {
                infor = new DepartLevelInfor();
                infor.setJBID(rs.getInt(1));
                infor.setJBMC(Convert.toUnicode(rs.getString(2)));
                list.add(infor);
            }
            rs.close();
            stmt.close();
        } catch (Exception e) {
            System.out.println(e.getMessage());
            list = new ArrayList();
            pageInfor = new PageInfor();
            message = e.getMessage();
        }
        return list;
    }

    /**
     * value_str[0] is overwritten in place with a quoted key from KeyGenerator, so whatever the
     * caller put there is ignored. value_str[1] must already be a quoted SQL literal, because it
     * is concatenated into the name check and passed on to DataAction.add. A duplicate key or name
     * returns false and sets the message.
     */
    public boolean add(String value_str[]) throws Exception {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try {
            value_str[0] = "'" + KeyGenerator.getInstance().getNextKey(tableName) + "'";
            // For example, if the generator returns 7, the condition becomes JBID='7'.
            condition = fieldNames[0] + "=" + value_str[0];
            if (dataAction.isExist(tableName, condition)) {
                message = "主键值已经存在！";
                return false;
            }
            condition = fieldNames[1] + "=" + value_str[1];
            if (dataAction.isExist(tableName, condition)) {
                message = "名称已经存在！";
                return false;
            }
            flag = dataAction.add(tableName, fieldNames, value_str);
            message = dataAction.getMessage();
        } catch (Exception e) {
            throw e;
        }
        return flag;
    }

    /**
     * The name check excludes the row being edited, so saving a level under its own current name
     * passes. Only another row with the same name is rejected.
     */
    public boolean update(String value_str[]) throws Exception {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try {
            // For example, value_str {"3","'Head'"} gives JBID <> 3 AND JBMC='Head'.
            condition = fieldNames[0] + " <> " + value_str[0] + " AND " + fieldNames[1] + "=" + value_str[1];
            if (dataAction.isExist(tableName, condition)) {
                message = "名称已经存在！";
                return false;
            }

            condition = fieldNames[0] + " = " + value_str[0];
            flag = dataAction.update(tableName, fieldNames, value_str, condition);
            message = dataAction.getMessage();
        } catch (Exception e) {
            throw e;
        }
        return flag;
    }

    /**
     * sJBID is trimmed and parsed as an int, and a NumberFormatException propagates to the caller.
     * Departments in XT_BMB that use the level first get BMJB set to 0, and the level row is
     * deleted only if that update returned true. The message comes from whichever DataAction call
     * ran last.
     */
    public boolean delete(String sJBID) throws Exception {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try {
            //先将使用该级别的部门级别置为0，再删除级别
            int iJBID = Integer.parseInt(sJBID.trim());
            condition = "BMJB=" + iJBID + "";
            flag = dataAction.update("XT_BMB", "BMJB", "0", condition);
            if (flag == true) {
                condition = "JBID=" + iJBID + "";
                flag = dataAction.delete(tableName, condition);
            }
            message = dataAction.getMessage();
        } catch (Exception e) {
            throw e;
        }
        return flag;
    }

    //测试函数
    public static void main(String args[]) {
        DataConn dataConn = new DataConn();
        DepartLevel departLevel = new DepartLevel(dataConn);
        try {
            departLevel.delete("6");
        } catch (Exception e) {
            System.out.println(e);
        }
    }
}
