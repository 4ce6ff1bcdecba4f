/*
 * Applies a user's saved mail rule from table OA_YJGZ to that user's OA_YJRY rows whose RYWJ is 1.
 * excuteRule loads the rule with getInfor and first marks rows whose subject matches a delete
 * keyword by setting RYWJ to -1. It then either creates folders named after sender values and
 * moves matching rows, or creates folders named after subject keywords and moves rows by subject.
 * Each step touches only rows with RYWJ 1, so a row that an earlier step moved or marked is left
 * alone by later ones.
 */
package com.norbefen.oa.mail;

import com.norbefen.database.Base;
import com.norbefen.database.DataAction;
import com.norbefen.database.DataConn;
import com.norbefen.tool.Convert;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;


public class Rule extends Base {
    public static final String strLevel = "../../";
    public static final String strLink_list= "rule_update.jsp";
    public static final String strLink_update= "rule_update.jsp";
    public static final String strLink_action= "rule_control.jsp";
    public static final int iModuleID= 80;
    private String tableName = "OA_YJGZ";
    private String fieldList = "GZRY,GZGRBJ,GZGRZT,GZSCBJ,GZSCZT";
    private String[] fieldNames= { "GZRY","GZGRBJ","GZGRZT","GZSCBJ","GZSCZT"};
    private String[] emptyValues= { "","","","",""};
    private RuleInfor ruleInfor= null;

  public Rule() {
  }

  public Rule(DataConn dataConn) {
     this.dataConn= dataConn;
     conn= dataConn.getConnection();
 }

  /**
   * Looks the rule up by GZRY and returns null when the user has none or the query fails; on
   * failure the database message is also left in strMessage.
   */
  public Object getInfor(int iKey)  {
     this.intKey= iKey;
     ruleInfor= null;
     try {
       sSQL= "select "+ fieldList + " from "+ tableName +"  where GZRY="+ intKey;
       stmt=conn.createStatement ();
       rs = stmt.executeQuery(sSQL);
       if (rs.next()) {
         ruleInfor= new RuleInfor();
         this.intKey= rs.getInt(1);
         ruleInfor.setGZRY( this.intKey );
         ruleInfor.setGZGRBJ( rs.getInt (2) );
         ruleInfor.setGZGRZT( Convert.toUnicode(rs.getString(3)) );
         ruleInfor.setGZSCBJ( rs.getInt (4) );
         ruleInfor.setGZSCZT( Convert.toUnicode(rs.getString(5) ) );
       }
       rs.close();
       stmt.close();
     } catch (SQLException ex) {
        System.out.println("错误原因:" + ex.getMessage());
        DataConn.close(stmt);
        strMessage= ex.getMessage();
     }
     return ruleInfor;
  }


 /**
  * Returns false only when no rule can be read; once a rule exists it returns true, whatever the
  * delete, folder and move steps achieved, since their results are not checked.
  */
 public boolean excuteRule (int iYGID) {
     flag=false;
     // Cleared first, so a non-empty message after getInfor can only come from a query error
     // there.
     strMessage="";
     ruleInfor= (RuleInfor)this.getInfor(iYGID);
     if ( ruleInfor==null ) {
         if ( strMessage.equals("") ) //查询出错时保留出错原因
             strMessage="你还有设置任何规则";
         return false;
     }
     // Deletion runs before grouping, so a row marked -1 no longer has RYWJ 1 and is not moved
     // into a folder.
     if ( ruleInfor.getGZSCBJ()==1 ) { //是否删除邮件
         deleteByTitle(iYGID, ruleInfor.getGZSCZT() );
     }
     // Any GZGRBJ other than 1 or 2, such as the default 0, skips grouping.
     int iGRBJ= ruleInfor.getGZGRBJ();
     if ( iGRBJ==1 ) {  //按人名归组
         createNameFolder(iYGID);
         changeByName(iYGID);
     } else if ( iGRBJ==2 ) { //根据邮件标题归组
         createTitleFolder(iYGID, ruleInfor.getGZGRZT() );
         changeByTitle(iYGID, ruleInfor.getGZGRZT() );
     }
     return true;
 }


  //按人名创建目录
  //直接按收件箱中所有人员作为文件夹名称
 public boolean createNameFolder (int iYGID) {
     flag=false;
     // Gathers the distinct YJYG values and then the distinct YJFJDZ values into one list, so a
     // value found in both columns appears twice and is checked twice.
     Vector vect= new Vector();
     String[] folder_value_str;
     try {
        stmt = conn.createStatement();
        sSQL = " select distinct YJYG from OA_YJXX AS A,OA_YJRY AS B where ( A.YJID=B.RYYJ AND B.RYWJ=1 AND B.YGID="+ iYGID + ")";
        rs = stmt.executeQuery(sSQL);
        while (rs.next()) {
          vect.add(Convert.toUnicode(rs.getString("YJYG")));
        }
        sSQL = " select distinct YJFJDZ from OA_YJXX AS A,OA_YJRY AS B where ( A.YJID=B.RYYJ AND B.RYWJ=1 AND B.YGID="+ iYGID + ")";
        rs = stmt.executeQuery(sSQL);
        while( rs.next() ) {
          vect.add( Convert.toUnicode(rs.getString("YJFJDZ")));
        }
        rs.close();
        stmt.close();
        DataAction dataAction= new DataAction(dataConn);
        Folder folder= new Folder(dataConn);
        // Values are positional for Folder.add: index 1 is the owner id, and index 2, filled per
        // name below, is the name already wrapped in quotes.
        folder_value_str=new String[] { "0",iYGID+"",""};
        String str="";
        for ( i=0; i<vect.size(); i++ ) {
        // 单引号转义后再拼入SQL
        str= vect.get(i).toString().trim().replace("'", "''");
        if ( str.equals("") )
            continue;
            // A folder is added only when the user has none with that name; the method returns the
            // isExist result for the last name checked, so true means the last folder already
            // existed.
            flag= dataAction.isExist("OA_YJWJJ", "WJRY="+iYGID+" AND WJMC='"+ str + "'");
            if ( !flag ) {
                folder_value_str[2]='\''+ str +'\'';
                folder.add(folder_value_str);
            }
        }

      } catch (Exception ex) {
        System.out.println("错误原因:" + ex.getMessage());
        DataConn.close(stmt);
      }
     return flag;
  }

  //根据邮件标题创建目录
  public boolean createTitleFolder (int iYGID, String sGRZT) {
      flag=false;
      try {
          DataAction dataAction= new DataAction(dataConn);
          Folder folder= new Folder(dataConn);
          String[] folder_value_str=new String[] { "0",iYGID+"",""};
          // StringTokenizer drops empty pieces, so "a;;b;" yields a and b; a piece made only of
          // spaces is kept.
          StringTokenizer strTokenizer= new StringTokenizer(sGRZT,";",false);
          String temp="";
          while ( strTokenizer.hasMoreElements() ) {
              temp= strTokenizer.nextElement().toString().replace("'", "''");
              if ( temp.equals("") ) {
                 continue;
              }
              flag= dataAction.isExist("OA_YJWJJ", "WJRY="+iYGID+" AND WJMC='"+ temp + "'");
              if ( !flag ) {
                  folder_value_str[2]='\'' + temp +'\'';
                  folder.add(folder_value_str);
              } 
          } // while 标题
      } catch (Exception ex) {
        System.out.println("错误原因:" + ex.getMessage());
    }
    return flag;
  }

  //按人名归类
  public boolean changeByName (int iYGID) {
     // flag is never set in this method, so it always returns false.
     flag= false;
     try {
       Folder folder= new Folder(dataConn);
       FolderInfor folderInfor= null;
       String temp="";
       // Walks every folder the user owns, keyword folders included, so any folder whose name
       // equals a YJYG or YJFJDZ value receives those rows.
       Iterator iterFolder= folder.getList("WJRY="+iYGID).iterator();
       stmt= conn.createStatement();
       while ( iterFolder.hasNext() ) {
           folderInfor= (FolderInfor)iterFolder.next();
           temp= folderInfor.getWJMC();
           if ( temp.equals("") )
            continue;
           temp= temp.replace("'", "''");
           sSQL= " update OA_YJRY set RYWJ = "+ folderInfor.getWJID()
                +" where RYID IN "
                +" ( select RYID from OA_YJXX AS A,OA_YJRY AS B"
                + " where ( A.YJID=B.RYYJ AND B.RYWJ=1 AND B.YGID="+ iYGID +" and ( YJYG = '" + temp +"' or YJFJDZ = '"+ temp +"' )) )";
           stmt.executeUpdate(sSQL);
       }
       stmt.close();
     } catch (Exception ex) {
        System.out.println("Error:"+ ex.getMessage());
        DataConn.close(stmt);
     }
     return flag;
  }

  //按邮件主题归类
  public boolean changeByTitle (int iYGID, String sGRZT) {
  flag= false;
     try {
       Folder folder= new Folder(dataConn);
       Iterator iterFolder= null;
       stmt= conn.createStatement();
       // 邮件标题多个关键字归类 开始
       StringTokenizer strTokenizer= new StringTokenizer(sGRZT,";",false);
       String temp="";
       int iWJID=0;
       while ( strTokenizer.hasMoreElements() ) {
              temp= strTokenizer.nextElement().toString().replace("'", "''");
              if ( temp.equals("") ) {
                 continue;
              }
              iWJID=0;
              // The keyword's folder is found by exact name; if none exists, iWJID stays 0 and the
              // keyword is skipped.
              iterFolder= folder.getList( ("WJRY="+ iYGID +" AND WJMC ='"+ temp +"'")).iterator();
              if ( iterFolder!=null && iterFolder.hasNext() ) {
                iWJID= ((FolderInfor)iterFolder.next()).getWJID();
              }
              if (iWJID==0)
                 continue;
              // Matching is a LIKE substring test, so % and _ inside a keyword act as wildcards; a
              // subject matching keywords a and b lands in a's folder, because after that update
              // its RYWJ is no longer 1.
              sSQL= " update OA_YJRY set RYWJ = "+ iWJID
                +" where RYID IN "
                +" ( select RYID from OA_YJXX AS A,OA_YJRY AS B"
                + " where ( A.YJID=B.RYYJ AND B.RYWJ=1 AND B.YGID="+ iYGID +" AND A.YJBT like '%" + temp + "%' ))";
              stmt.executeUpdate(sSQL);
       } //while 标题
       stmt.close();
     } catch (Exception ex) {
        System.out.println("Error:"+ ex.getMessage());
        DataConn.close(stmt);
     }
     return flag;
}

   /**
    * Marks rather than removes: matching rows get RYWJ -1, and the result is always false since
    * flag is never set.
    */
   public boolean deleteByTitle (int iYGID, String sSCZT) {
   flag= false;
     try {
       stmt= conn.createStatement();
       // 邮件标题多个关键字删除 开始
       StringTokenizer strTokenizer= new StringTokenizer(sSCZT,";",false);
       String temp="";
       while ( strTokenizer.hasMoreElements() ) {
              temp= strTokenizer.nextElement().toString().replace("'", "''");
              if ( temp.equals("") ) {
                 continue;
              }
              sSQL= " update OA_YJRY set RYWJ = -1 where RYID IN "
                + " ( select RYID from OA_YJXX AS A,OA_YJRY AS B"
                + " where ( A.YJID=B.RYYJ AND B.RYWJ=1 AND B.YGID="+ iYGID +" AND A.YJBT like '%" + temp + "%' ))";
              stmt.executeUpdate(sSQL);
       } //while 标题
       stmt.close();
     } catch (Exception ex) {
        System.out.println("Error:"+ ex.getMessage());
        DataConn.close(stmt);
     }
     return flag;
}




  /**
   * Runs the rule of user 1 over a default DataConn.
   */
  public static void main(String[] args) {
     DataConn dataConn= new DataConn();
     Rule rule= new Rule(dataConn);
     rule.excuteRule(1);
  }
}
