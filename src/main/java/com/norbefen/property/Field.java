/*
 * Reads rows of the XT_LMSX_ZD table into FieldInfor objects by key, by a caller-supplied
 * condition or one page at a time. It also counts the rows of a module whose ZDLBCX is 1. Each
 * query builds SQL, runs it on a Statement from the inherited connection and copies the twenty
 * selected columns into FieldInfor setters before closing the result set and statement. The SQL
 * text, statement, result set, last key and result collections live in fields inherited from Base.
 * Each call overwrites those values, so an instance should run one query at a time.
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
 * Column positions 1 to 20 follow the columnNames order, and all four readers hard-code them, so
 * changing the list means renumbering every getInt and getString.
 */
public class Field extends Base {
    //---- ---- ---- 变量定义 ---- ----  ---- ---- ---- 变量定义 ---- ----

    //表名
    private final String tableName = "XT_LMSX_ZD";

    //字段名
    private final String columnNames = "ZDID,ZDSM,ZDMC,ZDLX,ZDCD,ZDKK,ZDSX,ZDSJCD,ZDBJ,ZDBJKJ,ZDBJXS,ZDBJSX,ZDLB,ZDLBKD,ZDLBSX,ZDLBCX,ZDGLBM,ZDGLZD,ZDGLMC,ZDGZ";

    //工作字段
    private FieldInfor fieldInfor = null;

    //---- ---- ---- 变量定义结束 ---- ----  ---- ---- ---- 变量定义结束 ---- ----

    public Field() {
    }

    /**
     * Caches the Connection once; every Statement this instance creates comes from it.
     */
    public Field(DataConn dataConnection) {
		dataConn = dataConnection;
		conn = dataConn.getConnection();
    }

    /**
     * 获取信息
     * @param iKey
     * @return
     */
    public Object getInfor(int iKey) {
        // Returns the FieldInfor whose ZDID equals iKey, or null when no row matches or an
        // SQLException is caught; other exceptions propagate. For iKey 12 the SQL ends with where
        // ZDID=12.
        intKey = iKey;
        // Reset first so that a miss or a failure never returns the object from an earlier call.
        fieldInfor = null;
        try {
            sSQL = "";
            sSQL = sSQL + "select " + columnNames + " from " + tableName + "  where ZDID=" + intKey;
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            if (rs.next()) {
                fieldInfor = new FieldInfor();
                intKey = rs.getInt(1);
                fieldInfor.setZDID(intKey);
                // Columns 2 to 4 and 17 to 20 are text and go through Convert.toUnicode; the rest
                // use getInt, which yields 0 for SQL NULL.
                fieldInfor.setZDSM(Convert.toUnicode(rs.getString(2)));
                fieldInfor.setZDMC(Convert.toUnicode(rs.getString(3)));
                fieldInfor.setZDLX(Convert.toUnicode(rs.getString(4)));
                fieldInfor.setZDCD(rs.getInt(5));
                fieldInfor.setZDKK(rs.getInt(6));
                fieldInfor.setZDSX(rs.getInt(7));
                fieldInfor.setZDSJCD(rs.getInt(8));
                fieldInfor.setZDBJ(rs.getInt(9));
                fieldInfor.setZDBJKJ(rs.getInt(10));
                fieldInfor.setZDBJXS(rs.getInt(11));
                fieldInfor.setZDBJSX(rs.getInt(12));
                fieldInfor.setZDLB(rs.getInt(13));
                fieldInfor.setZDLBKD(rs.getInt(14));
                fieldInfor.setZDLBSX(rs.getInt(15));
                fieldInfor.setZDLBCX(rs.getInt(16));
                fieldInfor.setZDGLBM(Convert.toUnicode(rs.getString(17)));
                fieldInfor.setZDGLZD(Convert.toUnicode(rs.getString(18)));
                fieldInfor.setZDGLMC(Convert.toUnicode(rs.getString(19)));
                fieldInfor.setZDGZ(Convert.toUnicode(rs.getString(20)));
            }
            rs.close();
            stmt.close();
        } catch (SQLException e) {
            System.out.println("错误原因:" + e.getMessage());
        }
        return fieldInfor;
    }


    public HashMap getHashMap(String sCondition) {
        int iLMID = 0;

        try {
            sSQL = "";
            // The condition follows where exactly as given and must be a full predicate; for
            // example, ZDSX=4 produces ... where ZDSX=4, while an empty string leaves a bare
            // where.
            sSQL = sSQL + "select " + columnNames + " from " + tableName + "  where " + sCondition;

            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            // A new map is created only after the query succeeds; if creating the statement or
            // running the query fails first, the previous value of the hashMap field is returned.
            hashMap = new HashMap();

            while (rs.next()) {
                fieldInfor = new FieldInfor();

                intKey = rs.getInt(1);
                fieldInfor.setZDID(intKey);

                fieldInfor.setZDSM(Convert.toUnicode(rs.getString(2)));
                fieldInfor.setZDMC(Convert.toUnicode(rs.getString(3)));
                fieldInfor.setZDLX(Convert.toUnicode(rs.getString(4)));
                fieldInfor.setZDCD(rs.getInt(5));
                fieldInfor.setZDKK(rs.getInt(6));
                fieldInfor.setZDSX(rs.getInt(7));
                fieldInfor.setZDSJCD(rs.getInt(8));
                fieldInfor.setZDBJ(rs.getInt(9));
                fieldInfor.setZDBJKJ(rs.getInt(10));
                fieldInfor.setZDBJXS(rs.getInt(11));
                fieldInfor.setZDBJSX(rs.getInt(12));
                fieldInfor.setZDLB(rs.getInt(13));
                fieldInfor.setZDLBKD(rs.getInt(14));
                fieldInfor.setZDLBSX(rs.getInt(15));
                fieldInfor.setZDLBCX(rs.getInt(16));
                fieldInfor.setZDGLBM(Convert.toUnicode(rs.getString(17)));
                fieldInfor.setZDGLZD(Convert.toUnicode(rs.getString(18)));
                fieldInfor.setZDGLMC(Convert.toUnicode(rs.getString(19)));
                fieldInfor.setZDGZ(Convert.toUnicode(rs.getString(20)));
                // Keyed by ZDID, so for duplicate ZDID values only the last row read is kept.
                hashMap.put(new Integer(intKey), fieldInfor);
            }
            rs.close();
            stmt.close();
        } catch (Exception e) {
            // Any exception is printed and swallowed; rows mapped before it stay in the returned
            // map.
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
            // Results keep the database's row order, since no ORDER BY is added to the condition.
            arrayList = new ArrayList();

            while (rs.next()) {
                fieldInfor = new FieldInfor();

                intKey = rs.getInt(1);
                fieldInfor.setZDID(intKey);

                fieldInfor.setZDSM(Convert.toUnicode(rs.getString(2)));
                fieldInfor.setZDMC(Convert.toUnicode(rs.getString(3)));
                fieldInfor.setZDLX(Convert.toUnicode(rs.getString(4)));
                fieldInfor.setZDCD(rs.getInt(5));
                fieldInfor.setZDKK(rs.getInt(6));
                fieldInfor.setZDSX(rs.getInt(7));
                fieldInfor.setZDSJCD(rs.getInt(8));
                fieldInfor.setZDBJ(rs.getInt(9));
                fieldInfor.setZDBJKJ(rs.getInt(10));
                fieldInfor.setZDBJXS(rs.getInt(11));
                fieldInfor.setZDBJSX(rs.getInt(12));
                fieldInfor.setZDLB(rs.getInt(13));
                fieldInfor.setZDLBKD(rs.getInt(14));
                fieldInfor.setZDLBSX(rs.getInt(15));
                fieldInfor.setZDLBCX(rs.getInt(16));
                fieldInfor.setZDGLBM(Convert.toUnicode(rs.getString(17)));
                fieldInfor.setZDGLZD(Convert.toUnicode(rs.getString(18)));
                fieldInfor.setZDGLMC(Convert.toUnicode(rs.getString(19)));
                fieldInfor.setZDGZ(Convert.toUnicode(rs.getString(20)));

                // Each row gets its own FieldInfor; the fieldInfor field ends up pointing at the
                // last one added.
                arrayList.add(fieldInfor);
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
	 * @param sCondition
	 *            查询条件
	 * @param sSortField
	 *            排序字段
	 * @param iOrder
	 *            升序还是降序
	 * @param iCurrentPage
	 *            当前页
	 * @return
	 */
    public Collection getList(String sCondition, String sSortField, int iOrder, int iCurrentPage) {
        try {
            stmt = conn.createStatement();
            // DataList receives the table, column list, condition, sort field, order flag and page
            // number, and hands back the result set to walk.
            DataList dataList = new DataList(stmt);

            rs = dataList.getResultSet(tableName, columnNames, sCondition, sSortField, iOrder, iCurrentPage);
            // The page details from the same DataList go into the inherited pageInfor field for
            // the caller to read after this returns.
            pageInfor = dataList.getPageInfor();

            arrayList = new ArrayList();

            while (rs.next()) {
                fieldInfor = new FieldInfor();

                intKey = rs.getInt(1);
                fieldInfor.setZDID(intKey);

                fieldInfor.setZDSM(Convert.toUnicode(rs.getString(2)));
                fieldInfor.setZDMC(Convert.toUnicode(rs.getString(3)));
                fieldInfor.setZDLX(Convert.toUnicode(rs.getString(4)));
                fieldInfor.setZDCD(rs.getInt(5));
                fieldInfor.setZDKK(rs.getInt(6));
                fieldInfor.setZDSX(rs.getInt(7));
                fieldInfor.setZDSJCD(rs.getInt(8));
                fieldInfor.setZDBJ(rs.getInt(9));
                fieldInfor.setZDBJKJ(rs.getInt(10));
                fieldInfor.setZDBJXS(rs.getInt(11));
                fieldInfor.setZDBJSX(rs.getInt(12));
                fieldInfor.setZDLB(rs.getInt(13));
                fieldInfor.setZDLBKD(rs.getInt(14));
                fieldInfor.setZDLBSX(rs.getInt(15));
                fieldInfor.setZDLBCX(rs.getInt(16));
                fieldInfor.setZDGLBM(Convert.toUnicode(rs.getString(17)));
                fieldInfor.setZDGLZD(Convert.toUnicode(rs.getString(18)));
                fieldInfor.setZDGLMC(Convert.toUnicode(rs.getString(19)));
                fieldInfor.setZDGZ(Convert.toUnicode(rs.getString(20)));

                arrayList.add(fieldInfor);
            }
            rs.close();
            stmt.close();
        } catch (Exception e) {
            // On failure, the list built so far is returned, or the previous arrayList if the
            // failure came before the list was created.
            System.out.println("错误原因:" + e.getMessage());
        }
        return arrayList;
    }

    /**
     *   查询有关字段被查询勾选的个数
     * @param iModuleID
     * @return
     */
    public int getListSearchCount(int iModuleID)
	{
		// Stays 0 if counting fails, so a result of 0 means either no matches or an error.
		int iCount = 0;
        try {
            stmt = conn.createStatement();
            //查询与当前传入模块有关的字段，进行查询
            sCond = "ZDSX=" + iModuleID + " AND ZDLBCX=1 ";
            DataList dataList = new DataList(stmt);
            // 得到记录总数
	    iCount = dataList.getRecordCount(tableName, sCond);
            stmt.close();
        } catch (Exception e) {
            System.out.println("错误原因:" + e.getMessage());
        }
        return iCount;
    }

    public static void main(String[] args) {
        Field f = new Field();
    }
}
