/*
 * Reads and writes rows of table CRMJIPIN_KHFK through the connection fields inherited from
 * DataBase, and maps each row to a KHFKInfo. Queries build SQL text, run it on a new Statement,
 * copy the nine columns by position, and leave the last object they mapped in info. Writes go
 * through DataAction with fieldNames, so every value array must follow that column order. Query
 * errors are caught and printed, but write errors reach the caller. Use the DataConn constructor
 * first, because the no-argument one leaves the connection unset.
 */
package com.norbefen.crm;

import com.norbefen.database.DataAction;
import com.norbefen.database.DataBase;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.database.PageInfor;
import com.norbefen.database.KeyGenerator;
import com.norbefen.tool.Convert;
import com.norbefen.tool.KenString;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class KHFK extends DataBase {
    private final String keyName = "FKID";
    private final String tableName = "CRMJIPIN_KHFK";
    /**
     * Every query selects this list, so the positions 1 to 9 read in the mapping code follow its
     * order, and that order must match fieldNames.
     */
    private final String fieldList = "FKID,FKKH,FKRQ,FKTX,FKTXTS,FKZT,FKBZ,FKRY,FKRYXM";
    private final String fieldNames[] = {"FKID", "FKKH", "FKRQ", "FKTX", "FKTXTS", "FKZT", "FKBZ", "FKRY", "FKRYXM"};
    private String condition = "";
    /**
     * Each query method sets this to null first, so after getList it holds the final row mapped,
     * or null if no row matched.
     */
    private KHFKInfo info = null;

    public KHFK() {
    }

    private static boolean initialized = false;
    private static String className = "KHFK";

    public KHFK(DataConn dataConnection) {
        dataConn = dataConnection;
        conn = dataConn.getConnection();
    }

    public Object getInfor() {
        return info;
    }

    /**
     * Finds one row by numeric key: iKey 7 gives "select FKID,...,FKRYXM from CRMJIPIN_KHFK where
     * FKID=7". Only the first row is read, and null comes back when no row matches or an
     * SQLException is caught.
     */
    public Object getInfor(int iKey) {
        info = null;
        try {
            sSQL = "select " + fieldList + " from " + tableName + " where " + keyName + "=" + iKey;
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            if (rs.next()) {
                info = new KHFKInfo();
                // String columns go through Convert.toUnicode, and int columns use getInt, which
                // gives 0 for SQL NULL.
                info.setFKID(rs.getInt(1));
                info.setFKKH(rs.getInt(2));
                info.setFKRQ(Convert.toUnicode(rs.getString(3)));
                info.setFKTX(rs.getInt(4));
                info.setFKTXTS(rs.getInt(5));
                info.setFKZT(rs.getInt(6));
                info.setFKBZ(Convert.toUnicode(rs.getString(7)));
                info.setFKRY(rs.getInt(8));
                info.setFKRYXM(Convert.toUnicode(rs.getString(9)));
            }
            rs.close();
            stmt.close();
        }
        catch (SQLException e) {
            System.out.println("错误原因:" + e.getMessage());
        }
        return info;
    }

    /**
     * sCondition is added after "where 1=1 and ", so it must be a complete predicate such as
     * "FKKH=5". An empty one leaves the SQL incomplete, and the error is printed with null
     * returned.
     */
    public Object getInfor(String sCondition) {
        info = null;
        try {
            sSQL = " select " + fieldList + " from " + tableName + " where 1=1 and " + sCondition;
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            if (rs.next()) {
                info = new KHFKInfo();
                info.setFKID(rs.getInt(1));
                info.setFKKH(rs.getInt(2));
                info.setFKRQ(Convert.toUnicode(rs.getString(3)));
                info.setFKTX(rs.getInt(4));
                info.setFKTXTS(rs.getInt(5));
                info.setFKZT(rs.getInt(6));
                info.setFKBZ(Convert.toUnicode(rs.getString(7)));
                info.setFKRY(rs.getInt(8));
                info.setFKRYXM(Convert.toUnicode(rs.getString(9)));
            }
            rs.close();
            stmt.close();
        }
        catch (SQLException e) {
            System.out.println("错误原因:" + e.getMessage());
        }
        return info;
    }

    /**
     * Every matching row is added in result order. No match gives an empty list, and an
     * SQLException also gives an empty list, with its message in strMessage.
     */
    public Collection getList(String sCondition) {
        info = null;
        try {
            sSQL = " select " + fieldList + " from " + tableName + " where 1=1 and " + sCondition;
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            arrayList = new ArrayList(); while (rs.next()) {
                info = new KHFKInfo();
                info.setFKID(rs.getInt(1));
                info.setFKKH(rs.getInt(2));
                info.setFKRQ(Convert.toUnicode(rs.getString(3)));
                info.setFKTX(rs.getInt(4));
                info.setFKTXTS(rs.getInt(5));
                info.setFKZT(rs.getInt(6));
                info.setFKBZ(Convert.toUnicode(rs.getString(7)));
                info.setFKRY(rs.getInt(8));
                info.setFKRYXM(Convert.toUnicode(rs.getString(9)));
                arrayList.add(info);
            }
            rs.close();
            stmt.close();
        }
        catch (SQLException e) {
            System.out.println("错误原因:" + e.getMessage());
            arrayList = new ArrayList();
            strMessage = e.getMessage();
        }
        return arrayList;
    }

    /**
     * DataList builds and runs the paged query from the table, fields, condition, sort field,
     * order and page, and pageInfor keeps its page details for the caller. On failure both the
     * list and pageInfor are replaced by empty objects.
     */
    public Collection getList(String sCondition, String sSortField, int iOrder, int iCurrentPage) {
        info = null;
        try {
            sSQL = " select " + fieldList + " from " + tableName + " where 1=1 and " + sCondition;
            stmt = conn.createStatement();
            DataList dataList = new DataList(stmt);
            rs = dataList.getResultSet(tableName, fieldList, sCondition, sSortField,iOrder, iCurrentPage);
            pageInfor = dataList.getPageInfor();
            arrayList = new ArrayList();
            while (rs.next()) {
                info = new KHFKInfo();
                info.setFKID(rs.getInt(1));
                info.setFKKH(rs.getInt(2));
                info.setFKRQ(Convert.toUnicode(rs.getString(3)));
                info.setFKTX(rs.getInt(4));
                info.setFKTXTS(rs.getInt(5));
                info.setFKZT(rs.getInt(6));
                info.setFKBZ(Convert.toUnicode(rs.getString(7)));
                info.setFKRY(rs.getInt(8));
                info.setFKRYXM(Convert.toUnicode(rs.getString(9)));
                arrayList.add(info);
            }
            rs.close();
            stmt.close();
        }
        catch (SQLException e) {
            System.out.println("错误原因:" + e.getMessage());
            arrayList = new ArrayList();
            pageInfor = new PageInfor();
            strMessage = e.getMessage();
        }
        return arrayList;
    }

    /**
     * The first slot of value_str is overwritten with the next key KeyGenerator gives for this
     * table, so the caller's array holds the new FKID after the call. The result and message come
     * from DataAction, and exceptions are rethrown.
     */
    public boolean add(String value_str[]) throws Exception {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try {
            int iKey = KeyGenerator.getInstance().getNextKey(tableName);
            value_str[0] = String.valueOf(iKey);
            flag = dataAction.add(tableName, fieldNames, value_str);
            strMessage = dataAction.getMessage();
        }
        catch (Exception e) {
            throw e;
        }
        return flag;
    }

    public boolean update(String value_str[]) throws Exception {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try {
            // The row is found by value_str[0] passed through KenString.toKey, and the whole
            // array, key included, supplies the new values.
            condition = fieldNames[0] + " = " + KenString.toKey(value_str[0]);
            flag = dataAction.update(tableName, fieldNames, value_str, condition);
            strMessage = dataAction.getMessage();
        }
        catch (Exception e) {
            throw e;
        }
        return flag;
    }

    public boolean delete(String sKey) throws Exception {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try {
            condition = keyName + "=" + KenString.toKey(sKey);
            flag = dataAction.delete(tableName, condition);
            strMessage = dataAction.getMessage();
        }
        catch (Exception e) {
            throw e;
        }
        return flag;
    }

    public boolean delete(String sID[]) throws Exception {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try {
            // Each id goes through KenString.toKey before joining, so an exception it throws stops
            // the delete before any SQL runs. Its return value is not kept.
            for (int i = 0; i < sID.length; i++) {
                KenString.toKey(sID[i]);
            }
            String s = KenString.arrayToString(sID);
            // All ids are removed by one statement, using an "in (...)" list built by
            // KenString.arrayToString.
            condition = keyName + " in (" + s + ")";
            flag = dataAction.delete(tableName, condition);
            strMessage = dataAction.getMessage();
        }
        catch (Exception e) {
            throw e;
        }
        return flag;
    }
}
