/*
 * Reads and writes rows of table OA_GZJH over the connection taken from a DataConn, turning each
 * row into a scheduleWorkInfo. Reads concatenate SQL, run it on the inherited stmt and rs, and
 * copy the seven columns by position, passing text through Convert.toUnicode. Writes go to a new
 * DataAction per call, whose message ends up in strMessage. Results are left in shared instance
 * fields, so concurrent calls on one instance overwrite each other.
 */
package com.norbefen.oa.scheme;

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

public class scheduleWork extends DataBase
{
    /**
     * Key column for single-row lookups and deletes; update keys on columns[0], which names the
     * same column, so the two must change together.
     */
    private final String primaryKey = "GZID";

    private final String tableName = "OA_GZJH";

    /**
     * Its order fixes result-set indexes 1 to 7 used in every mapping block; reordering it without
     * the setter calls puts values in the wrong fields.
     */
    private final String columnList = "GZID,GZYG,GZSJ,GZSW,GZZT,GZNG,GZBZ";

    /**
     * Index 0 is the key: add writes the generated GZID into value_str[0] and update matches
     * columns[0] against it, so value arrays follow this order.
     */
    private final String columns[] = {
        "GZID", "GZYG", "GZSJ", "GZSW", "GZZT", "GZNG", "GZBZ"
    };

    private String condition = "";

    private scheduleWorkInfo info = null;

    public scheduleWork()
    {
    }

    private static boolean initialized = false;

    private static String className = "scheduleWork";

    /**
     * The connection is fetched once here and reused by every query; the no-argument constructor
     * sets neither field.
     */
    public scheduleWork(DataConn dataConn)
    {
        this.dataConn = dataConn;
        conn = this.dataConn.getConnection();
    }

    /**
     * Returns what the last read left in info, e.g. the third object after a getList of three
     * rows, or null after a lookup that matched nothing.
     */
    public Object getInfor()
    {
        return info;
    }

    /**
     * Builds e.g. 'select ... where GZID=7' and keeps only the first row; an SQLException is
     * printed, not thrown, so a failure also comes back as null or a partly filled object.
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
                info = new scheduleWorkInfo();
                info.setGZID(rs.getInt(1));
                info.setGZYG(rs.getInt(2));
                info.setGZSJ(Convert.toUnicode(rs.getString(3)));
                info.setGZSW(Convert.toUnicode(rs.getString(4)));
                info.setGZZT(rs.getInt(5));
                info.setGZNG(Convert.toUnicode(rs.getString(6)));
                info.setGZBZ(Convert.toUnicode(rs.getString(7)));
            }
            rs.close();
            stmt.close();
        }
        catch(SQLException e)
        {
            System.out.println("错误原因:" + e.getMessage());
        }
        return info;
    }

    /**
     * sCondition is appended verbatim after 'where 1=1 and', so it must be a full SQL expression
     * such as GZYG=3; an empty string leaves a dangling 'and', the query fails and null is
     * returned.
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
                info = new scheduleWorkInfo();
                info.setGZID(rs.getInt(1));
                info.setGZYG(rs.getInt(2));
                info.setGZSJ(Convert.toUnicode(rs.getString(3)));
                info.setGZSW(Convert.toUnicode(rs.getString(4)));
                info.setGZZT(rs.getInt(5));
                info.setGZNG(Convert.toUnicode(rs.getString(6)));
                info.setGZBZ(Convert.toUnicode(rs.getString(7)));
            }
            rs.close();
            stmt.close();
        }
        catch(SQLException e)
        {
            System.out.println("错误原因:" + e.getMessage());
        }
        return info;
    }

    /**
     * Each call returns a new list with one fresh object per row; on SQLException it returns an
     * empty list and keeps the error in strMessage.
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
                info = new scheduleWorkInfo();
                info.setGZID(rs.getInt(1));
                info.setGZYG(rs.getInt(2));
                info.setGZSJ(Convert.toUnicode(rs.getString(3)));
                info.setGZSW(Convert.toUnicode(rs.getString(4)));
                info.setGZZT(rs.getInt(5));
                info.setGZNG(Convert.toUnicode(rs.getString(6)));
                info.setGZBZ(Convert.toUnicode(rs.getString(7)));
                arrayList.add(info);
            }

            rs.close();
            stmt.close();
        }
        catch(SQLException e)
        {
            System.out.println("错误原因:" + e.getMessage());
            arrayList = new ArrayList();
            strMessage = e.getMessage();
        }
        return arrayList;
    }

    public Collection getList(String sCondition, String sSortField, int iOrder, int iCurrentPage)
    {
        info = null;
        try
        {
            // This sSQL is not what runs: DataList builds the paged query from the table, columns,
            // condition, sort field, order and page, and its PageInfor is stored in pageInfor for
            // the caller.
            sSQL = " select " + columnList + " from " + tableName + " where 1=1 and " + sCondition;
            stmt = conn.createStatement();
            DataList dataList = new DataList(stmt);
            rs = dataList.getResultSet(tableName, columnList, sCondition, sSortField, iOrder, iCurrentPage);
            pageInfor = dataList.getPageInfor();
            arrayList = new ArrayList();
            while(rs.next())
            {
                info = new scheduleWorkInfo();
                info.setGZID(rs.getInt(1));
                info.setGZYG(rs.getInt(2));
                info.setGZSJ(Convert.toUnicode(rs.getString(3)));
                info.setGZSW(Convert.toUnicode(rs.getString(4)));
                info.setGZZT(rs.getInt(5));
                info.setGZNG(Convert.toUnicode(rs.getString(6)));
                info.setGZBZ(Convert.toUnicode(rs.getString(7)));
                arrayList.add(info);
            }

            rs.close();
            stmt.close();
        }
        catch(SQLException e)
        {
            System.out.println("错误原因:" + e.getMessage());
            arrayList = new ArrayList();
            // On failure pageInfor is replaced, so it never keeps describing an earlier page.
            pageInfor = new PageInfor();
            strMessage = e.getMessage();
        }
        return arrayList;
    }

    public boolean add(String value_str[])
        throws Exception
    {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try
        {
            int iKey = KeyGenerator.getInstance().getNextKey(tableName);
            // The caller's array is changed in place: slot 0 gets the next key KeyGenerator issues
            // for OA_GZJH, e.g. 42 becomes '42', replacing anything passed there.
            value_str[0] = String.valueOf(iKey);
            flag = dataAction.add(tableName, columns, value_str);
            strMessage = dataAction.getMessage();
            return flag;
        }
        catch(Exception e)
        {
            // Rethrown unchanged; flag stays false and strMessage keeps its previous text.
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
            // Picks the row by KenString.toKey(value_str[0]) and passes the whole array, key
            // included, as the new values.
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
            // Each ID goes through toKey before arrayToString joins them, so the 'GZID in (...)'
            // list uses the same key form as the single delete.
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
