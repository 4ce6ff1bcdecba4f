/*
 * Reads and writes rows of table OA_GZZJ through the connection obtained from a DataConn, mapping
 * each row to a scheduleSummarizeInfo. Lookups concatenate SQL, run it on the inherited stmt and
 * rs, and copy the seven columns by position; writes are handed to a new DataAction on each call.
 * Each read's SQLException path also hands stmt to DataConn.close. All results land in shared
 * instance fields, so concurrent calls on one instance overwrite each other's results.
 */
package com.norbefen.oa.summarize;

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

public class scheduleSummarize extends DataBase
{
    /**
     * Key column for lookups and deletes; update uses columns[0], which must stay the same name.
     */
    private final String primaryKey = "GZZJID";

    private final String tableName = "OA_GZZJ";

    /**
     * Column order sets the indexes 1 to 7 read by every mapping block; GZZJSJ2 is index 6.
     */
    private final String columnList = "GZZJID,GZZJYG,GZZJSJ,GZZJSW,GZZJZT,GZZJSJ2,GZZJBZ";

    /**
     * add writes the generated key into value_str[0] and update matches columns[0] against it, so
     * callers build value arrays in this order with the key first.
     */
    private final String columns[] = {
        "GZZJID", "GZZJYG", "GZZJSJ", "GZZJSW", "GZZJZT", "GZZJSJ2", "GZZJBZ"
    };

    private String condition = "";

    private scheduleSummarizeInfo info = null;

    public scheduleSummarize()
    {
    }

    private static boolean initialized = false;

    private static String className = "scheduleSummarize";

    /**
     * Takes the connection once; every later query runs on it.
     */
    public scheduleSummarize(DataConn dataConn)
    {
        this.dataConn = dataConn;
        conn = this.dataConn.getConnection();
    }

    /**
     * Returns whatever the last read left in info: null after a miss, or the final row's object
     * after a getList.
     */
    public Object getInfor()
    {
        return info;
    }

    /**
     * Runs e.g. 'select ... where GZZJID=12' and maps only the first row; no match gives null.
     */
    public Object getInfor(int iKey)
    {
        info = null;
        try
        {
            sSQL = "select " + columnList + " from " + tableName + " where " + primaryKey + "=" + iKey;
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            if(rs.next())
            {
                info = new scheduleSummarizeInfo();
                info.setGZZJID(rs.getInt(1));
                info.setGZZJYG(rs.getInt(2));
                info.setGZZJSJ(Convert.toUnicode(rs.getString(3)));
                info.setGZZJSW(Convert.toUnicode(rs.getString(4)));
                info.setGZZJZT(rs.getInt(5));
                info.setGZZJSJ2(Convert.toUnicode(rs.getString(6)));
                info.setGZZJBZ(Convert.toUnicode(rs.getString(7)));
            }
            rs.close();
            stmt.close();
        }
        catch(SQLException e)
        {
            // The error is printed and swallowed, and stmt goes to DataConn.close because the
            // close calls above were skipped; the caller gets null or a partly filled object.
            System.out.println("错误原因:" + e.getMessage());
            DataConn.close(stmt);
        }
        return info;
    }

    /**
     * sCondition follows 'where 1=1 and' verbatim, e.g. 'GZZJYG=3'; an empty value makes the SQL
     * end in 'and', which fails and yields null.
     */
    public Object getInfor(String sCondition)
    {
        info = null;
        try
        {
            sSQL = " select " + columnList + " from " + tableName + " where 1=1 and " + sCondition;
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            if(rs.next())
            {
                info = new scheduleSummarizeInfo();
                info.setGZZJID(rs.getInt(1));
                info.setGZZJYG(rs.getInt(2));
                info.setGZZJSJ(Convert.toUnicode(rs.getString(3)));
                info.setGZZJSW(Convert.toUnicode(rs.getString(4)));
                info.setGZZJZT(rs.getInt(5));
                info.setGZZJSJ2(Convert.toUnicode(rs.getString(6)));
                info.setGZZJBZ(Convert.toUnicode(rs.getString(7)));
            }
            rs.close();
            stmt.close();
        }
        catch(SQLException e)
        {
            System.out.println("错误原因:" + e.getMessage());
            DataConn.close(stmt);
        }
        return info;
    }

    /**
     * Builds a fresh list each call; on failure strMessage gets the error text and an empty list
     * is returned, never null.
     */
    public Collection getList(String sCondition)
    {
        info = null;
        try
        {
            sSQL = " select " + columnList + " from " + tableName + " where 1=1 and " + sCondition;
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            arrayList = new ArrayList();
            while(rs.next())
            {
                info = new scheduleSummarizeInfo();
                info.setGZZJID(rs.getInt(1));
                info.setGZZJYG(rs.getInt(2));
                info.setGZZJSJ(Convert.toUnicode(rs.getString(3)));
                info.setGZZJSW(Convert.toUnicode(rs.getString(4)));
                info.setGZZJZT(rs.getInt(5));
                info.setGZZJSJ2(Convert.toUnicode(rs.getString(6)));
                info.setGZZJBZ(Convert.toUnicode(rs.getString(7)));
                arrayList.add(info);
            }

            rs.close();
            stmt.close();
        }
        catch(SQLException e)
        {
            System.out.println("错误原因:" + e.getMessage());
            DataConn.close(stmt);
            arrayList = new ArrayList();
            strMessage = e.getMessage();
        }
        return arrayList;
    }

    /**
     * The sSQL assigned here is not executed; DataList builds and runs the paged query from the
     * table, columns, condition, sort field, order and page, and its PageInfor is stored in
     * pageInfor for the caller.
     */
    public Collection getList(String sCondition, String sSortField, int iOrder, int iCurrentPage)
    {
        info = null;
        try
        {
            sSQL = " select " + columnList + " from " + tableName + " where 1=1 and " + sCondition;
            stmt = conn.createStatement();
            DataList dataList = new DataList(stmt);
            rs = dataList.getResultSet(tableName, columnList, sCondition, sSortField, iOrder, iCurrentPage);
            pageInfor = dataList.getPageInfor();
            arrayList = new ArrayList();
            while(rs.next())
            {
                info = new scheduleSummarizeInfo();
                info.setGZZJID(rs.getInt(1));
                info.setGZZJYG(rs.getInt(2));
                info.setGZZJSJ(Convert.toUnicode(rs.getString(3)));
                info.setGZZJSW(Convert.toUnicode(rs.getString(4)));
                info.setGZZJZT(rs.getInt(5));
                info.setGZZJSJ2(Convert.toUnicode(rs.getString(6)));
                info.setGZZJBZ(Convert.toUnicode(rs.getString(7)));
                arrayList.add(info);
            }

            rs.close();
            stmt.close();
        }
        catch(SQLException e)
        {
            System.out.println("错误原因:" + e.getMessage());
            DataConn.close(stmt);
            arrayList = new ArrayList();
            // A failed page read leaves a new PageInfor rather than the previous page's data.
            pageInfor = new PageInfor();
            strMessage = e.getMessage();
        }
        return arrayList;
    }

    /**
     * Mutates the caller's array: slot 0 is replaced by the next key KeyGenerator gives for
     * OA_GZZJ, e.g. 108 becomes '108', before the insert.
     */
    public boolean add(String value_str[])
        throws Exception
    {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try
        {
            int iKey = KeyGenerator.getInstance().getNextKey(tableName);
            value_str[0] = String.valueOf(iKey);
            flag = dataAction.add(tableName, columns, value_str);
            strMessage = dataAction.getMessage();
            return flag;
        }
        catch(Exception e)
        {
            // Rethrown as is; flag stays false and strMessage keeps its earlier value.
            throw e;
        }
    }

    public boolean update(String value_str[])
        throws Exception
    {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try
        {
            // Targets the row whose key equals KenString.toKey(value_str[0]); the same array is
            // passed whole as the new values.
            condition = columns[0] + " = " + KenString.toKey(value_str[0]);
            flag = dataAction.update(tableName, columns, value_str, condition);
            strMessage = dataAction.getMessage();
            return flag;
        }
        catch(Exception e)
        {
            throw e;
        }
    }

    public boolean delete(String sKey)
        throws Exception
    {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try
        {
            condition = primaryKey + "=" + KenString.toKey(sKey);
            flag = dataAction.delete(tableName, condition);
            strMessage = dataAction.getMessage();
            return flag;
        }
        catch(Exception e)
        {
            throw e;
        }
    }

    public boolean delete(String sID[])
        throws Exception
    {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try
        {
            // Keys are converted one by one with toKey and joined by arrayToString into a single
            // 'GZZJID in (...)' condition, so one DataAction delete covers them all.
            String keys[] = new String[sID.length];
            for(int i = 0; i < sID.length; i++)
                keys[i] = KenString.toKey(sID[i]);
            String idStr = KenString.arrayToString(keys);
            condition = primaryKey + " in (" + idStr + ")";
            flag = dataAction.delete(tableName, condition);
            strMessage = dataAction.getMessage();
            return flag;
        }
        catch(Exception e)
        {
            throw e;
        }
    }
}
