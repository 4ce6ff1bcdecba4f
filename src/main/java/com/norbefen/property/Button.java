/*
 * Reads rows of the XT_LMSX_AN table into ButtonInfor objects in three ways: by key, by a
 * caller-supplied condition, or one page at a time. Each method builds SQL text, runs it on a
 * Statement from the inherited connection, copies the nine selected columns into ButtonInfor
 * setters, then closes the result set and statement. The SQL text, statement, result set, last key
 * and result collections live in fields inherited from Base. Each call therefore overwrites the
 * previous call's values, and one instance should run one query at a time.
 */
package com.norbefen.property;

import com.norbefen.database.Base;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.tool.Convert;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Column numbers 1 to 9 in every reader follow the columnNames order, so adding or moving a name
 * means renumbering all four readers.
 */
public class Button extends Base {
    //---- ---- ---- 变量定义 ---- ----  ---- ---- ---- 变量定义 ---- ----
    //表名
    private final String tableName = "XT_LMSX_AN";
    //字段名
    private final String columnNames = "ANID,ANSX,ANMC,ANLJ,ANYS,ANXH,ANWZ,ANXZ,ANQX";

    //工作字段
    private ButtonInfor buttonInfor = null;
    //---- ---- ---- 变量定义结束 ---- ----  ---- ---- ---- 变量定义结束 ---- ----

    public Button() {
    }

    /**
     * Caches the Connection once; every Statement this instance creates comes from it.
     */
    public Button(DataConn dataConnection) {
        dataConn = dataConnection;
        conn = dataConn.getConnection();
    }

    /**
     * 获取信息
     * @param iKey
     * @return
     */
    public Object getInfor(int iKey) {
        // Returns the ButtonInfor whose ANID equals iKey, or null when no row matches or an
        // SQLException is caught; other exceptions propagate. For iKey 5 the SQL ends with where
        // ANID=5.
        intKey = iKey;
        // Reset first so that a miss or a failure never returns the object from an earlier call.
        buttonInfor = null;

        try {
            sSQL = "";

            sSQL = sSQL + "select " + columnNames + " from " + tableName + "  where ANID=" + intKey;
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            if (rs.next()) {
                buttonInfor = new ButtonInfor();

                intKey = rs.getInt(1);
                buttonInfor.setANID(intKey);

                // Numeric columns use getInt, which gives 0 for SQL NULL; text columns pass
                // through Convert.toUnicode before being stored.
                buttonInfor.setANSX(rs.getInt(2));
                buttonInfor.setANMC(Convert.toUnicode(rs.getString(3)));
                buttonInfor.setANLJ(Convert.toUnicode(rs.getString(4)));
                buttonInfor.setANYS(Convert.toUnicode(rs.getString(5)));
                buttonInfor.setANXH(rs.getInt(6));
                buttonInfor.setANWZ(rs.getInt(7));
                buttonInfor.setANXZ(rs.getInt(8));
                buttonInfor.setANQX(rs.getInt(9));
            }
            rs.close();
            stmt.close();
        } catch (SQLException e) {
            System.out.println("错误原因:" + e.getMessage());
        }
        return buttonInfor;
    }


    public HashMap getHashMap(String sCondition) {
        int iLMID = 0;

        try {
            sSQL = "";
            // The condition is appended after where exactly as given, so it must be a complete
            // predicate such as ANSX=3; an empty string leaves a bare where.
            sSQL = sSQL + "select " + columnNames + " from " + tableName + "  where " + sCondition;

            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            hashMap = new HashMap();

            while (rs.next()) {
                buttonInfor = new ButtonInfor();

                intKey = rs.getInt(1);
                buttonInfor.setANID(intKey);

                buttonInfor.setANSX(rs.getInt(2));
                buttonInfor.setANMC(Convert.toUnicode(rs.getString(3)));
                buttonInfor.setANLJ(Convert.toUnicode(rs.getString(4)));
                buttonInfor.setANYS(Convert.toUnicode(rs.getString(5)));
                buttonInfor.setANXH(rs.getInt(6));
                buttonInfor.setANWZ(rs.getInt(7));
                buttonInfor.setANXZ(rs.getInt(8));
                buttonInfor.setANQX(rs.getInt(9));

                // Keyed by ANID, so when two rows share an ANID the later row replaces the earlier
                // one.
                hashMap.put(new Integer(intKey), buttonInfor);
            }
            rs.close();
            stmt.close();

        } catch (Exception e) {
            // Errors are printed and swallowed. The hashMap field is returned as it stands, which
            // may be partly filled, or hold an earlier call's map if the failure came before it
            // was created.
            System.out.println("错误原因:" + e.getMessage());
        }
        return hashMap;
    }

    public Collection getList(String sCondition) {
        try {
            sSQL = "";
            sSQL = sSQL + "select " + columnNames + " from " + tableName + "  where " + sCondition;

            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            // Rows keep the order the database returns them in, since no ORDER BY is added.
            arrayList = new ArrayList();

            while (rs.next()) {
                buttonInfor = new ButtonInfor();

                intKey = rs.getInt(1);
                buttonInfor.setANID(intKey);

                buttonInfor.setANSX(rs.getInt(2));
                buttonInfor.setANMC(Convert.toUnicode(rs.getString(3)));
                buttonInfor.setANLJ(Convert.toUnicode(rs.getString(4)));
                buttonInfor.setANYS(Convert.toUnicode(rs.getString(5)));
                buttonInfor.setANXH(rs.getInt(6));
                buttonInfor.setANWZ(rs.getInt(7));
                buttonInfor.setANXZ(rs.getInt(8));
                buttonInfor.setANQX(rs.getInt(9));

                arrayList.add(buttonInfor);
            }
            rs.close();
            stmt.close();

        } catch (Exception e) {
            System.out.println("错误原因:" + e.getMessage());
        }
        return arrayList;
    }

    /**
     * 取列表
     * @param sCondition   查询条件
     * @param sSortField   排序字段
     * @param iOrder       升序还是降序
     * @param iCurrentPage 当前页
     * @return
     */
    public Collection getList(String sCondition, String sSortField, int iOrder, int iCurrentPage) {
        try {
            stmt = conn.createStatement();
            // DataList receives the table, column list, condition, sort field, order flag and page
            // number, and hands back the result set to walk.
            DataList dataList = new DataList(stmt);

            rs = dataList.getResultSet(tableName, columnNames, sCondition, sSortField, iOrder, iCurrentPage);
            // The page details come from the same DataList and are kept in the inherited pageInfor
            // field, where the caller can read them after this call returns.
            pageInfor = dataList.getPageInfor();

            arrayList = new ArrayList();

            while (rs.next()) {
                buttonInfor = new ButtonInfor();

                intKey = rs.getInt(1);
                buttonInfor.setANID(intKey);

                buttonInfor.setANSX(rs.getInt(2));
                buttonInfor.setANMC(Convert.toUnicode(rs.getString(3)));
                buttonInfor.setANLJ(Convert.toUnicode(rs.getString(4)));
                buttonInfor.setANYS(Convert.toUnicode(rs.getString(5)));
                buttonInfor.setANXH(rs.getInt(6));
                buttonInfor.setANWZ(rs.getInt(7));
                buttonInfor.setANXZ(rs.getInt(8));
                buttonInfor.setANQX(rs.getInt(9));
                arrayList.add(buttonInfor);
            }
            rs.close();
            stmt.close();
        } catch (Exception e) {
            System.out.println("错误原因:" + e.getMessage());
        }
        return arrayList;
    }

    public static void main(String[] args) {
        Button b = new Button();
	}
}
