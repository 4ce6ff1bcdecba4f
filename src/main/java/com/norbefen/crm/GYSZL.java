/*
 * Reads and writes rows of the CRMJIPIN_GYSZL table, using the statement, result-set, SQL-text,
 * list, flag and message fields inherited from DataBase. Read methods build a select over
 * fieldList and copy each row into a GYSZLInfo column by column. The last object built is kept in
 * info for getInfor(). Write methods pass the table name, columnNames and a caller-supplied value
 * array to DataAction, then copy its message into strMessage. The statement and result set are
 * instance fields that each query overwrites, so one instance should run one query at a time.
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

public class GYSZL extends DataBase {

    /**
     * GYSID is the key column and must stay first in fieldList and columnNames, because reads use
     * result index 1 for it and writes use value_str[0] and columnNames[0] for it.
     */
    private final String keyName = "GYSID";
    private final String tableName = "CRMJIPIN_GYSZL";
    /**
     * The column order here sets the result-set indices 1 to 17 used by every read method, so any
     * change must be matched in those setter calls.
     */
    private final String fieldList = "GYSID,GYSBH,GYSFZ,GYSMC,GYSSX,GYSDH,GYSCZ,GYSDZ,GYSYB,GYSWZ,GYSYJ,GYSGX,GYSBZ,GYSRY,GYSRYXM,GYSRQ,GYSDS";
    /**
     * This holds the same columns as fieldList, in the same order, and DataAction pairs it
     * position by position with value_str, so a value array must have 17 entries in this order.
     */
    private final String[] columnNames = {"GYSID","GYSBH","GYSFZ","GYSMC","GYSSX","GYSDH","GYSCZ","GYSDZ","GYSYB","GYSWZ","GYSYJ","GYSGX","GYSBZ","GYSRY","GYSRYXM","GYSRQ","GYSDS"};

    private String condition = "";
    private GYSZLInfo info = null ;
    /**
     * This constructor leaves dataConn and conn unset, so the query and write methods need an
     * instance built with the DataConn constructor.
     */
    public GYSZL(){}
    private static boolean initialized = false;
    private static String className = "GYSZL";
    /**
    *********************************************************************
    *              以下代码够是生成事务处理返回键必须内容
    *********************************************************************
    **/
    private int newKey = 0;
    private void setNewKey(int iKey){
           newKey = iKey;
    }
    /**
     * Returns the key chosen by the last transat_add on this instance, or 0 if none ran; add never
     * updates it.
     */
    public int getNewKey(){
           return this.newKey;
    }
    /**
     * The DataConn is kept for the DataAction objects the write methods create, and its Connection
     * is used directly by the read methods.
     */
    public GYSZL(DataConn dataConnection) {
        dataConn = dataConnection;
        this.conn = dataConn.getConnection();
    }

    /**
     * Returns whatever the most recent read call left in info: the single row from getInfor, the
     * last row from either getList, or null.
     */
    public Object getInfor(){
        return this.info;
    }
    /**
     * Builds "select <fieldList> from CRMJIPIN_GYSZL where GYSID=<iKey>", so iKey 42 ends in
     * "where GYSID=42". It returns the row's GYSZLInfo, or null when no row matches or an
     * SQLException occurs; the error is only printed and strMessage is left unchanged.
     */
    public Object getInfor(int iKey){
        info = null;
        try{

             sSQL = new StringBuffer
                    ("select " +
                                fieldList +
                     " from " +
                                tableName +
                     " where " +
                                keyName + "=" + iKey
                    ).toString();

             stmt = conn.createStatement();
             rs = stmt.executeQuery(sSQL);
             // Only the first row is read, so a match on more than one row still yields one
             // object.
             if(rs.next()){
                info = new GYSZLInfo();
                // Indices follow fieldList. int columns use getInt, which returns 0 for SQL NULL,
                // so 0 can mean either zero or no value.
                info.setGYSID(rs.getInt(1));/*自动编号*/
                 info.setGYSBH(Convert.toUnicode(rs.getString(2))); /*编号*/
                 info.setGYSFZ(rs.getInt(3)); /*数字字段*/
                 info.setGYSMC(Convert.toUnicode(rs.getString(4))); /*名称*/
                 info.setGYSSX(Convert.toUnicode(rs.getString(5))); /*简称*/
                 info.setGYSDH(Convert.toUnicode(rs.getString(6))); /*电话*/
                 info.setGYSCZ(Convert.toUnicode(rs.getString(7))); /*传真*/
                 info.setGYSDZ(Convert.toUnicode(rs.getString(8))); /*地址*/
                 info.setGYSYB(Convert.toUnicode(rs.getString(9))); /*邮编*/
                 info.setGYSWZ(Convert.toUnicode(rs.getString(10))); /*网址*/
                 info.setGYSYJ(Convert.toUnicode(rs.getString(11))); /*电子邮件*/
                 info.setGYSGX(Convert.toUnicode(rs.getString(12))); /*关系*/
                 info.setGYSBZ(Convert.toUnicode(rs.getString(13))); /*备注*/
                 info.setGYSRY(rs.getInt(14)); /*数字字段*/
                 info.setGYSRYXM(Convert.toUnicode(rs.getString(15))); /*姓名*/
                 info.setGYSRQ(Convert.toUnicode(rs.getString(16))); /*日期时间*/
                 info.setGYSDS(Convert.toUnicode(rs.getString(17))); /*备注*/
                 }
                rs.close();
                stmt.close();
        }catch(SQLException e){
                System.out.println("错误原因:" + e.getMessage());
        }
        return info;
    }
    /**
     * sCondition is appended after "where 1=1 and ", so it must be a complete SQL boolean
     * expression such as GYSMC='x'. An empty string leaves the statement ending in "and", the
     * query fails and null is returned. Pass 1=1 to match any row.
     */
    public Object getInfor(String sCondition){
        info = null;
        try{

             sSQL = new StringBuffer
                    (" select " +
                     fieldList +
                     " from " +
                     tableName +
                     " where 1=1 and "
                     +
                     sCondition
                     ).toString();

             stmt = conn.createStatement();
             rs = stmt.executeQuery(sSQL);
             // As in the key lookup, only the first matching row is returned, in whatever order
             // the database yields.
             if(rs.next()){
                info = new GYSZLInfo();
                 info.setGYSID(rs.getInt(1));/*自动编号*/
                 info.setGYSBH(Convert.toUnicode(rs.getString(2))); /*编号*/
                 info.setGYSFZ(rs.getInt(3)); /*数字字段*/
                 info.setGYSMC(Convert.toUnicode(rs.getString(4))); /*名称*/
                 info.setGYSSX(Convert.toUnicode(rs.getString(5))); /*简称*/
                 info.setGYSDH(Convert.toUnicode(rs.getString(6))); /*电话*/
                 info.setGYSCZ(Convert.toUnicode(rs.getString(7))); /*传真*/
                 info.setGYSDZ(Convert.toUnicode(rs.getString(8))); /*地址*/
                 info.setGYSYB(Convert.toUnicode(rs.getString(9))); /*邮编*/
                 info.setGYSWZ(Convert.toUnicode(rs.getString(10))); /*网址*/
                 info.setGYSYJ(Convert.toUnicode(rs.getString(11))); /*电子邮件*/
                 info.setGYSGX(Convert.toUnicode(rs.getString(12))); /*关系*/
                 info.setGYSBZ(Convert.toUnicode(rs.getString(13))); /*备注*/
                 info.setGYSRY(rs.getInt(14)); /*数字字段*/
                 info.setGYSRYXM(Convert.toUnicode(rs.getString(15))); /*姓名*/
                 info.setGYSRQ(Convert.toUnicode(rs.getString(16))); /*日期时间*/
                 info.setGYSDS(Convert.toUnicode(rs.getString(17))); /*备注*/
                 }
                rs.close();
                stmt.close();
        }catch(SQLException e){
                 System.out.println("错误原因:" + e.getMessage());
        }
        return info;
    }
    /**
     * Returns every row matching sCondition, built with the same "where 1=1 and" rule as
     * getInfor(String). Each call returns a fresh list. On SQLException it returns an empty list
     * and stores the message in strMessage.
     */
    public Collection getList(String sCondition){
                info = null;
        try{

             sSQL = new StringBuffer
                    (" select " +
                     fieldList +
                     " from " +
                     tableName +
                     " where 1=1 and "
                     +
                     sCondition
                     ).toString();

             stmt = conn.createStatement();
             rs = stmt.executeQuery(sSQL);
              // The list is created only after the query succeeds, so when there is an error the
              // catch block supplies its own empty list.
              arrayList = new ArrayList();
            while(rs.next()){
                info = new GYSZLInfo();
                 info.setGYSID(rs.getInt(1));/*自动编号*/
                 info.setGYSBH(Convert.toUnicode(rs.getString(2))); /*编号*/
                 info.setGYSFZ(rs.getInt(3)); /*数字字段*/
                 info.setGYSMC(Convert.toUnicode(rs.getString(4))); /*名称*/
                 info.setGYSSX(Convert.toUnicode(rs.getString(5))); /*简称*/
                 info.setGYSDH(Convert.toUnicode(rs.getString(6))); /*电话*/
                 info.setGYSCZ(Convert.toUnicode(rs.getString(7))); /*传真*/
                 info.setGYSDZ(Convert.toUnicode(rs.getString(8))); /*地址*/
                 info.setGYSYB(Convert.toUnicode(rs.getString(9))); /*邮编*/
                 info.setGYSWZ(Convert.toUnicode(rs.getString(10))); /*网址*/
                 info.setGYSYJ(Convert.toUnicode(rs.getString(11))); /*电子邮件*/
                 info.setGYSGX(Convert.toUnicode(rs.getString(12))); /*关系*/
                 info.setGYSBZ(Convert.toUnicode(rs.getString(13))); /*备注*/
                 info.setGYSRY(rs.getInt(14)); /*数字字段*/
                 info.setGYSRYXM(Convert.toUnicode(rs.getString(15))); /*姓名*/
                 info.setGYSRQ(Convert.toUnicode(rs.getString(16))); /*日期时间*/
                 info.setGYSDS(Convert.toUnicode(rs.getString(17))); /*备注*/
                 arrayList.add(info);
                }
                rs.close();
                stmt.close();
        }catch(SQLException e){
                 System.out.println("错误原因:" + e.getMessage());
                 arrayList = new ArrayList();
                 strMessage = e.getMessage();
        }
        return arrayList;

    }
     /**
      * Paging and sorting are done by DataList, which receives tableName, fieldList, sCondition,
      * the sort field, iOrder and the page number. How iOrder and page numbering are read is
      * decided there. Afterwards pageInfor describes the page returned.
      */
     public Collection getList(String sCondition, String sSortField, int iOrder, int iCurrentPage) {
        info = null;
        try {

            sSQL = new StringBuffer
                (" select " +
                fieldList +
                " from " +
                tableName +
                " where 1=1 and "
                +
                sCondition
                ).toString();

            stmt = conn.createStatement();
            DataList _Page = new DataList(stmt);
            rs = _Page.getResultSet(tableName, fieldList, sCondition, sSortField, iOrder, iCurrentPage);
            // pageInfor is taken right after the result set is fetched, so it describes these
            // rows. On SQLException it is reset to a new PageInfor and an empty list is returned.
            pageInfor = _Page.getPageInfor();
            arrayList = new ArrayList();
            while (rs.next()) {
               info = new GYSZLInfo();
                 info.setGYSID(rs.getInt(1));/*自动编号*/
                 info.setGYSBH(Convert.toUnicode(rs.getString(2))); /*编号*/
                 info.setGYSFZ(rs.getInt(3)); /*数字字段*/
                 info.setGYSMC(Convert.toUnicode(rs.getString(4))); /*名称*/
                 info.setGYSSX(Convert.toUnicode(rs.getString(5))); /*简称*/
                 info.setGYSDH(Convert.toUnicode(rs.getString(6))); /*电话*/
                 info.setGYSCZ(Convert.toUnicode(rs.getString(7))); /*传真*/
                 info.setGYSDZ(Convert.toUnicode(rs.getString(8))); /*地址*/
                 info.setGYSYB(Convert.toUnicode(rs.getString(9))); /*邮编*/
                 info.setGYSWZ(Convert.toUnicode(rs.getString(10))); /*网址*/
                 info.setGYSYJ(Convert.toUnicode(rs.getString(11))); /*电子邮件*/
                 info.setGYSGX(Convert.toUnicode(rs.getString(12))); /*关系*/
                 info.setGYSBZ(Convert.toUnicode(rs.getString(13))); /*备注*/
                 info.setGYSRY(rs.getInt(14)); /*数字字段*/
                 info.setGYSRYXM(Convert.toUnicode(rs.getString(15))); /*姓名*/
                 info.setGYSRQ(Convert.toUnicode(rs.getString(16))); /*日期时间*/
                 info.setGYSDS(Convert.toUnicode(rs.getString(17))); /*备注*/

                  arrayList.add(info);
            }
            rs.close();
            stmt.close();
        } catch (SQLException e) {
            System.out.println("错误原因:" + e.getMessage());
            arrayList = new ArrayList();
            pageInfor = new PageInfor();
            strMessage = e.getMessage();
        }
        return arrayList;

    }


     /**
      * Takes the next key for the table, records it for getNewKey, writes it into value_str[0]
      * (changing the caller's array) and inserts the row. Unlike add, it leaves value_str[1] as
      * the caller gave it. Exceptions reach the caller with flag still false.
      */
     public boolean transat_add(String[] value_str) throws Exception {
       flag = false;
       DataAction dataAction = new DataAction(dataConn);
       try{
           int iKey = KeyGenerator.getInstance().getNextKey(tableName);
           this.setNewKey(iKey);
           value_str[0] = String.valueOf(iKey);
           flag = dataAction.add(tableName, columnNames, value_str);
           strMessage = dataAction.getMessage();
       }catch(Exception e){
           throw e;
       }
        return flag;
   }
    /**添加**/
    public boolean add(String[] value_str) throws Exception {
        // Sets both the key and the GYSBH number before inserting, writing into the caller's
        // array. It does not record the key for getNewKey.
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
           try{
            int iKey = KeyGenerator.getInstance().getNextKey(tableName);
            value_str[0] = String.valueOf(iKey);
            // Worked example: key 42 gives value_str[0] = 42 unquoted and value_str[1] =
            // 'CRMJIPIN_GYSZL42` with the single quotes included, so string values in the array
            // carry their own quotes.
            value_str[1] = "'" + tableName + iKey + "'"; /*--编号*/
            flag = dataAction.add(tableName, columnNames, value_str);
            strMessage = dataAction.getMessage();
        } catch (Exception e) {
            throw e;
        }
        return flag;
    }

    /**
     * 修改记录
     * @param value_str String   字段值列表
     * @return boolean 修改是否成功
     */
    public boolean update(String[] value_str) throws Exception {
        // Updates the row whose key is in value_str[0]; all 17 columns in columnNames, the key
        // included, are passed with their values. Exceptions propagate to the caller.
        flag = false;
                DataAction dataAction = new DataAction(dataConn);
        try {
             // columnNames[0] is GYSID, so the key value passes through KenString.toKey and is
             // compared against the key column.
             condition = columnNames[0]+" = "+KenString.toKey(value_str[0]);
            flag = dataAction.update(tableName, columnNames, value_str, condition);
            strMessage = dataAction.getMessage();
        } catch (Exception e) {
            throw e;
        }
        return flag;
    }

    public boolean delete(String sKey) throws Exception {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try {
            // The single key is normalised by KenString.toKey, so this deletes the row whose GYSID
            // equals it.
            condition = keyName + "=" + KenString.toKey(sKey);
            flag = dataAction.delete(tableName, condition);
            strMessage = dataAction.getMessage();
        } catch (Exception e) {
            throw e;
        }
        return flag;
    }

    public boolean delete(String[] sID) throws Exception{
         flag = false;
         DataAction dataAction = new DataAction(dataConn);
        try{
            // Each ID is passed through KenString.toKey, then the results are joined by
            // KenString.arrayToString into a "GYSID in (...)" condition. One DataAction.delete
            // call then removes every listed row.
            String[] keys = new String[sID.length];
            for (int i = 0; i < sID.length; i++) {
                keys[i] = KenString.toKey(sID[i]);
            }
            String idStr = KenString.arrayToString(keys);
            condition = keyName + " in " + "(" + idStr + ")";
            flag = dataAction.delete(tableName, condition);
            strMessage = dataAction.getMessage();
         }catch(Exception e){
            throw e;
         }
         return flag;
    }



}
