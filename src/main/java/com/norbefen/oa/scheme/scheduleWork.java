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
    private final String primaryKey = "GZID";

    private final String tableName = "OA_GZJH";

    private final String columnList = "GZID,GZYG,GZSJ,GZSW,GZZT,GZNG,GZBZ";

    private final String columns[] = {
        "GZID", "GZYG", "GZSJ", "GZSW", "GZZT", "GZNG", "GZBZ"
    };

    private String condition;

    private scheduleWorkInfo info;

    public scheduleWork()
    {
        condition = "";
        info = null;
    }

    private static boolean initialized = false;

    private static String className = "scheduleWork";

    public scheduleWork(DataConn dataConn)
    {
        condition = "";
        info = null;
        this.dataConn = dataConn;
        conn = this.dataConn.getConnection();
    }

    public Object getInfor()
    {
        return info;
    }

    public Object getInfor(int iKey)
    {
        info = null;
        try
        {
            sSQL = String.valueOf(String.valueOf((new StringBuffer("select GZID,GZYG,GZSJ,GZSW,GZZT,GZNG,GZBZ from OA_GZJH where GZID=")).append(iKey)));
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
            System.out.println("\u9519\u8BEF\u539F\u56E0:".concat(String.valueOf(String.valueOf(e.getMessage()))));
        }
        return info;
    }

    public Object getInfor(String sCondition)
    {
        info = null;
        try
        {
            sSQL = String.valueOf(String.valueOf((new StringBuffer(" select GZID,GZYG,GZSJ,GZSW,GZZT,GZNG,GZBZ from OA_GZJH where 1=1 and ")).append(sCondition)));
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
            System.out.println("\u9519\u8BEF\u539F\u56E0:".concat(String.valueOf(String.valueOf(e.getMessage()))));
        }
        return info;
    }

    public Collection getList(String sCondition)
    {
        info = null;
        try
        {
            sSQL = String.valueOf(String.valueOf((new StringBuffer(" select GZID,GZYG,GZSJ,GZSW,GZZT,GZNG,GZBZ from OA_GZJH where 1=1 and ")).append(sCondition)));
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            arrayList = new ArrayList();
            for(; rs.next(); arrayList.add(info))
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
            System.out.println("\u9519\u8BEF\u539F\u56E0:".concat(String.valueOf(String.valueOf(e.getMessage()))));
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
            sSQL = String.valueOf(String.valueOf((new StringBuffer(" select GZID,GZYG,GZSJ,GZSW,GZZT,GZNG,GZBZ from OA_GZJH where 1=1 and ")).append(sCondition)));
            stmt = conn.createStatement();
            DataList dataList = new DataList(stmt);
            rs = dataList.getResultSet("OA_GZJH", "GZID,GZYG,GZSJ,GZSW,GZZT,GZNG,GZBZ", sCondition, sSortField, iOrder, iCurrentPage);
            pageInfor = dataList.getPageInfor();
            arrayList = new ArrayList();
            for(; rs.next(); arrayList.add(info))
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
            System.out.println("\u9519\u8BEF\u539F\u56E0:".concat(String.valueOf(String.valueOf(e.getMessage()))));
            arrayList = new ArrayList();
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
            int iKey = KeyGenerator.getInstance().getNextKey("OA_GZJH");
            value_str[0] = String.valueOf(String.valueOf((new StringBuffer("")).append(iKey).append("")));
            flag = dataAction.add("OA_GZJH", columns, value_str);
            strMessage = dataAction.getMessage();
            return flag;
        }
        catch(Exception e)
        {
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
            condition = String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(columns[0])))).append(" = ").append(toKey(value_str[0]))));
            flag = dataAction.update("OA_GZJH", columns, value_str, condition);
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
            condition = String.valueOf(String.valueOf((new StringBuffer("GZID=")).append(toKey(sKey)).append("")));
            flag = dataAction.delete("OA_GZJH", condition);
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
            String keys[] = new String[sID.length];
            for(int i = 0; i < sID.length; i++)
                keys[i] = toKey(sID[i]);
            String idStr = KenString.arrayToString(keys);
            condition = String.valueOf(String.valueOf((new StringBuffer("GZID in (")).append(idStr).append(")")));
            flag = dataAction.delete("OA_GZJH", condition);
            strMessage = dataAction.getMessage();
            return flag;
        }
        catch(Exception e)
        {
            throw e;
        }
    }

    private static String toKey(String sKey)
    {
        return String.valueOf(Integer.parseInt(sKey.trim()));
    }
}
