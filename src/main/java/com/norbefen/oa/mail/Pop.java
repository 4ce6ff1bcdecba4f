/*
 * Reads and writes the mail account rows of table OA_YJZH for the JSP pages named below. Every
 * reader runs a select over fieldList and copies columns 1 to 11, in that order, into a PopInfor,
 * so fieldList, fieldNames and the setter sequence must stay aligned. Writers go through
 * DataAction, which takes fieldNames with a value array in the same order and leaves its outcome
 * text in strMessage. The statement, result set, SQL text, key and flag are fields inherited from
 * Base and are shared by every call on an instance.
 */
package com.norbefen.oa.mail;

import com.norbefen.database.Base;
import com.norbefen.database.DataAction;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.database.KeyGenerator;
import com.norbefen.tool.Convert;
import com.norbefen.tool.KenString;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;


public class Pop extends Base {
    public static final String strLevel = "../../../";
    public static final String strLink_list= "pop_list.jsp";
    public static final String strLink_update= "pop_update.jsp";
    public static final String strLink_action= "pop_control.jsp";
    public static final int iModuleID= 36;
    private String tableName = "OA_YJZH";
    private String fieldList = "ZHID,ZHRY,ZHMC,ZHPOP,ZHSMTP,ZHYH,ZHMM,ZHWJJ,ZHMR,ZHYZ,ZHDZ";
    /**
     * Index order is the contract for add and update: value_str[0] is ZHID, [1] ZHRY, [2] ZHMC,
     * and the rest follow this list.
     */
    private String[] fieldNames= { "ZHID","ZHRY","ZHMC","ZHPOP","ZHSMTP","ZHYH","ZHMM","ZHWJJ","ZHMR","ZHYZ","ZHDZ"};
    private String[] emptyValues= { "","","","","","","","","",""};
    private PopInfor popInfor= null;



  public Pop() {
  }

  /**
   * The connection is taken from dataConn once, here; the no-argument constructor leaves conn
   * unset, so the query methods need an instance built this way.
   */
  public Pop(DataConn dataConn) {
     this.dataConn= dataConn;
     conn= dataConn.getConnection();
 }

  /**
   * Returns null both when no row has this ZHID and when the query throws, because popInfor is
   * cleared before the try.
   */
  public Object getInfor(int iKey)  {
     this.intKey= iKey;
     popInfor= null;
     try {
       sSQL= "select "+ fieldList + " from "+ tableName +"  where ZHID="+ intKey;
       stmt=conn.createStatement ();
       rs = stmt.executeQuery(sSQL);
       if (rs.next()) {
         popInfor= new PopInfor();
         this.intKey= rs.getInt(1);
         popInfor.setZHID( this.intKey );
         popInfor.setZHRY( rs.getInt (2) );
         popInfor.setZHMC( Convert.toUnicode(rs.getString(3) ) );
         popInfor.setZHPOP( Convert.toUnicode(rs.getString(4) ) );
         popInfor.setZHSMTP( Convert.toUnicode(rs.getString(5) ) );
         popInfor.setZHYH( Convert.toUnicode(rs.getString(6) ) );
         popInfor.setZHMM( Convert.toUnicode(rs.getString(7) ) );
         popInfor.setZHWJJ( rs.getInt(8) );
         popInfor.setZHMR( rs.getInt(9) );
         popInfor.setZHYZ( rs.getInt(10) );
         popInfor.setZHDZ( Convert.toUnicode(rs.getString(11) ) );
       }
       rs.close();
       stmt.close();
     } catch (SQLException ex) {
        System.out.println("错误原因:" + ex.getMessage());
     }
     return popInfor;
  }

  /**
   * sCondition is appended after WHERE as it stands, so it must be a complete SQL condition such
   * as ZHRY=5; an empty string leaves a bare WHERE and the query fails. On any failure the message
   * is printed and the inherited arrayList is returned as it stood.
   */
  public Collection getList(String sCondition ) {
     try {
       sSQL = "select " + fieldList + " from " + tableName +
           "  where " + sCondition ;
       stmt = conn.createStatement();
       rs= stmt.executeQuery (sSQL);
       arrayList= new ArrayList();
       while (rs.next()) {
         popInfor = new PopInfor();
         this.intKey= rs.getInt(1);
         popInfor.setZHID( this.intKey );
         popInfor.setZHRY( rs.getInt (2) );
         popInfor.setZHMC( Convert.toUnicode(rs.getString(3) ) );
         popInfor.setZHPOP( Convert.toUnicode(rs.getString(4) ) );
         popInfor.setZHSMTP( Convert.toUnicode(rs.getString(5) ) );
         popInfor.setZHYH( Convert.toUnicode(rs.getString(6) ) );
         popInfor.setZHMM( Convert.toUnicode(rs.getString(7) ) );
         popInfor.setZHWJJ( rs.getInt(8) );
         popInfor.setZHMR( rs.getInt(9) );
         popInfor.setZHYZ( rs.getInt(10) );
         popInfor.setZHDZ( Convert.toUnicode(rs.getString(11) ) );
         arrayList.add(popInfor);
       }
       rs.close();
       stmt.close();
     } catch (Exception ex) {
       System.out.println("错误原因:" + ex.getMessage());
     }
     return arrayList;
   }

   /**
    * DataList builds and runs the query for one page from the condition, sort field, order flag
    * and page number, and its pageInfor is copied into the inherited field for the caller to read
    * afterwards.
    */
   public Collection getList(String sCondition,
                         String sSortField, int iOrder, int iCurrentPage)
   {
     try {
       stmt= conn.createStatement();
       DataList dataList = new DataList(stmt);
       rs= dataList.getResultSet(tableName, fieldList,sCondition,sSortField,iOrder,iCurrentPage);
       pageInfor= dataList.getPageInfor();
       arrayList= new ArrayList();

       while (rs.next()) {
         popInfor = new PopInfor();
         this.intKey= rs.getInt(1);
         popInfor.setZHID( this.intKey );
         popInfor.setZHRY( rs.getInt (2) );
         popInfor.setZHMC( Convert.toUnicode(rs.getString(3) ) );
         popInfor.setZHPOP( Convert.toUnicode(rs.getString(4) ) );
         popInfor.setZHSMTP( Convert.toUnicode(rs.getString(5) ) );
         popInfor.setZHYH( Convert.toUnicode(rs.getString(6) ) );
         popInfor.setZHMM( Convert.toUnicode(rs.getString(7) ) );
         popInfor.setZHWJJ( rs.getInt(8) );
         popInfor.setZHMR( rs.getInt(9) );
         popInfor.setZHYZ( rs.getInt(10) );
         popInfor.setZHDZ( Convert.toUnicode(rs.getString(11) ) );
         arrayList.add(popInfor);
       }
       rs.close();
       stmt.close();
     } catch (Exception ex) {
       System.out.println("错误原因:" + ex.getMessage());
     }
     return arrayList;
   }



  /**
   * Each record is keyed by its ZHID as an Integer, so lookups need an Integer or an autoboxed int
   * id.
   */
  public HashMap getHashMap (String sCondition) {
    try {
      sSQL= "select " + fieldList + " from " + tableName + " WHERE "+ sCondition;
      stmt = conn.createStatement();
      rs= stmt.executeQuery(sSQL);
      hashMap= new HashMap();
      while (rs.next()) {
        popInfor= new PopInfor();
        this.intKey= rs.getInt(1);
        popInfor.setZHID( this.intKey );
        popInfor.setZHRY( rs.getInt (2) );
        popInfor.setZHMC( Convert.toUnicode(rs.getString(3) ) );
        popInfor.setZHPOP( Convert.toUnicode(rs.getString(4) ) );
        popInfor.setZHSMTP( Convert.toUnicode(rs.getString(5) ) );
        popInfor.setZHYH( Convert.toUnicode(rs.getString(6) ) );
        popInfor.setZHMM( Convert.toUnicode(rs.getString(7) ) );
        popInfor.setZHWJJ( rs.getInt(8) );
        popInfor.setZHMR( rs.getInt(9) );
        popInfor.setZHYZ( rs.getInt(10) );
        popInfor.setZHDZ( Convert.toUnicode(rs.getString(11) ) );
        hashMap.put(new Integer(this.intKey), popInfor);
      }
      rs.close();
      stmt.close();
    } catch(Exception ex) {
       System.out.println(ex.getMessage());
    }
    return hashMap;
  }


  /**
   * Overwrites value_str[0] with the next key for OA_YJZH from KeyGenerator, so any id the caller
   * passed is ignored and the caller's array comes back changed.
   */
  public boolean add(String[] value_str)  throws Exception{
      flag= false;
      DataAction dataAction= new DataAction(dataConn);
      try {
          value_str[0]= String.valueOf(KeyGenerator.getInstance().getNextKey(tableName));

          sCond= fieldNames[0]+ "=" + value_str[0] ;
          if ( dataAction.isExist(this.tableName, sCond )) {
           strMessage= "主键值已经存在！";
           return false;
          }
          // ZHRY and ZHMC are converted in place, so the same text feeds both the duplicate check
          // and the insert.
          value_str[1]= KenString.toKey(value_str[1]);
          value_str[2]= KenString.toLiteral(value_str[2]);
          // A name clashes if the same ZHMC already exists for this person or for ZHRY 0; for
          // example, adding name x for person 5 is refused when a row holds x with ZHRY 5 or with
          // ZHRY 0.
          sCond= fieldNames[2]+ "=" + value_str[2] + " AND ( "+ fieldNames[1] +"="+ value_str[1]+ " or "+ fieldNames[1] +"=0 ) ";
          if ( dataAction.isExist(this.tableName, sCond )) {
            strMessage= "帐号已经存在！";
            return false;
          }
          flag= dataAction.add(this.tableName, this.fieldNames, value_str);
          this.strMessage= dataAction.getMessage();
      } catch (Exception ex) {
          throw ex;
      }
      return flag;
  }


   /**
    * Uses the same name rule as add, but ZHID <> excludes the row being edited, so saving it with
    * its own unchanged name succeeds; value_str[0] must hold the existing ZHID.
    */
   public boolean update(String[] value_str)  throws Exception{
      flag= false;
      DataAction dataAction= new DataAction(dataConn);
      try {
          value_str[0]= KenString.toKey(value_str[0]);
          value_str[1]= KenString.toKey(value_str[1]);
          value_str[2]= KenString.toLiteral(value_str[2]);
          sCond= fieldNames[0]+ " <> " + value_str[0] + " AND " + fieldNames[2]+ "=" + value_str[2] + " AND ( "+ fieldNames[1] +"="+ value_str[1]+ " or "+ fieldNames[1] +"=0 ) ";
          if ( dataAction.isExist(this.tableName, sCond )) {
            strMessage= "帐号已经存在！";
            return false;
          }
          // Only the row with that ZHID is written, and every column in fieldNames is set, ZHID
          // included.
          sCond= this.fieldNames[0] + " = " + value_str[0] ;
          flag= dataAction.update(this.tableName, this.fieldNames, value_str, sCond);
          this.strMessage= dataAction.getMessage();
      } catch (Exception ex) {
          throw ex;
      }
      return flag;
  }


  /**
   * Deletes every row whose ZHID is among the given ids, after KenString.toKeys turns the array
   * into the key list.
   */
  public boolean delete(String[] id_str) throws Exception {
      flag= false;
      DataAction dataAction= new DataAction(dataConn);
      try {
          flag= dataAction.delete(this.tableName, this.fieldNames[0],KenString.toKeys(id_str));
          strMessage= dataAction.getMessage();
      } catch (Exception ex) {
          throw ex;
      }
      return flag;
  }


  /**
   * Builds an instance without a connection; nothing is queried.
   */
  public static void main(String[] args) {

   Pop pop = new Pop();
  }
}
