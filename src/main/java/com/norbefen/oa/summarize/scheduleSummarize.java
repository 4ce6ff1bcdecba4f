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
    private final String primaryKey = "GZZJID";

    private final String tableName = "OA_GZZJ";

    private final String columnList = "GZZJID,GZZJYG,GZZJSJ,GZZJSW,GZZJZT,GZZJSJ2,GZZJBZ";

    private final String columns[] = {
        "GZZJID", "GZZJYG", "GZZJSJ", "GZZJSW", "GZZJZT", "GZZJSJ2", "GZZJBZ"
    };

    private String condition;

    private scheduleSummarizeInfo info;

    public scheduleSummarize()
    {
        condition = "";
        info = null;
    }

    private static boolean initialized = false;

    private static String className = "scheduleSummarize";

    public scheduleSummarize(DataConn dataConn)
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
            sSQL = String.valueOf(String.valueOf((new StringBuffer("select GZZJID,GZZJYG,GZZJSJ,GZZJSW,GZZJZT,GZZJSJ2,GZZJBZ from OA_GZZJ where GZZJID=")).append(iKey)));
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
            System.out.println("\u9519\u8BEF\u539F\u56E0:".concat(String.valueOf(String.valueOf(e.getMessage()))));
            DataConn.close(stmt);
        }
        return info;
    }

    public Object getInfor(String sCondition)
    {
        info = null;
        try
        {
            sSQL = String.valueOf(String.valueOf((new StringBuffer(" select GZZJID,GZZJYG,GZZJSJ,GZZJSW,GZZJZT,GZZJSJ2,GZZJBZ from OA_GZZJ where 1=1 and ")).append(sCondition)));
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
            System.out.println("\u9519\u8BEF\u539F\u56E0:".concat(String.valueOf(String.valueOf(e.getMessage()))));
            DataConn.close(stmt);
        }
        return info;
    }

    public Collection getList(String sCondition)
    {
        info = null;
        try
        {
            sSQL = String.valueOf(String.valueOf((new StringBuffer(" select GZZJID,GZZJYG,GZZJSJ,GZZJSW,GZZJZT,GZZJSJ2,GZZJBZ from OA_GZZJ where 1=1 and ")).append(sCondition)));
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            arrayList = new ArrayList();
            for(; rs.next(); arrayList.add(info))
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
            System.out.println("\u9519\u8BEF\u539F\u56E0:".concat(String.valueOf(String.valueOf(e.getMessage()))));
            DataConn.close(stmt);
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
            sSQL = String.valueOf(String.valueOf((new StringBuffer(" select GZZJID,GZZJYG,GZZJSJ,GZZJSW,GZZJZT,GZZJSJ2,GZZJBZ from OA_GZZJ where 1=1 and ")).append(sCondition)));
            stmt = conn.createStatement();
            DataList dataList = new DataList(stmt);
            rs = dataList.getResultSet("OA_GZZJ", "GZZJID,GZZJYG,GZZJSJ,GZZJSW,GZZJZT,GZZJSJ2,GZZJBZ", sCondition, sSortField, iOrder, iCurrentPage);
            pageInfor = dataList.getPageInfor();
            arrayList = new ArrayList();
            for(; rs.next(); arrayList.add(info))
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
            System.out.println("\u9519\u8BEF\u539F\u56E0:".concat(String.valueOf(String.valueOf(e.getMessage()))));
            DataConn.close(stmt);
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
            int iKey = KeyGenerator.getInstance().getNextKey("OA_GZZJ");
            value_str[0] = String.valueOf(String.valueOf((new StringBuffer("")).append(iKey).append("")));
            flag = dataAction.add("OA_GZZJ", columns, value_str);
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
            flag = dataAction.update("OA_GZZJ", columns, value_str, condition);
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
            condition = String.valueOf(String.valueOf((new StringBuffer("GZZJID=")).append(toKey(sKey)).append("")));
            flag = dataAction.delete("OA_GZZJ", condition);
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
            condition = String.valueOf(String.valueOf((new StringBuffer("GZZJID in (")).append(idStr).append(")")));
            flag = dataAction.delete("OA_GZZJ", condition);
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
