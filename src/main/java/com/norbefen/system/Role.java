/*
 * Reads and maintains role rows in table XT_JSB, and the links from positions in XT_ZWB to a role
 * through their ZWJS column. Every query method builds a SQL string and runs it on the connection
 * taken from the DataConn at construction. It then maps columns 1 to 3 into RoleInfor objects, so
 * the column order must match fieldList. The statement, result set, result containers, flag and
 * message are inherited fields that every call reuses, so one instance should not run two queries
 * at once. Write methods go through DataAction and copy its message into strMessage.
 */
package com.norbefen.system;

import com.norbefen.database.DataAction;
import com.norbefen.database.DataBase;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.database.KeyGenerator;
import com.norbefen.tool.Convert;
import com.norbefen.tool.KenString;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class Role extends DataBase {

  private final String tableName="XT_JSB";
  private final String fieldList="JSID,JSMC,JSBZ";
  private final String[] fieldNames={"JSID","JSMC","JSBZ"};
  private String condition="";

  /**
   * Holds the row built most recently by any query method, not only getInfor(int); after a list
   * query it is the last row read.
   */
  private RoleInfor roleInfor=null;
  public Object getInfor(){
     return roleInfor;
  }

  public Role(DataConn dataConnection){
      this.dataConn=dataConnection;
      this.conn=dataConn.getConnection();
  }

  public Object getInfor(int iJSID){
     // Cleared first so that a missing row or a failed query yields null rather than the previous
     // result.
     roleInfor=null;
     try {

       sSQL="select "+ fieldList +" from "+ this.tableName +" where JSID=" + iJSID;
       stmt = conn.createStatement();
       rs   = stmt.executeQuery(sSQL);

       if (rs.next()) {
         roleInfor=new RoleInfor();
         roleInfor.setJSID(rs.getInt(1));
         roleInfor.setJSMC(Convert.toUnicode(rs.getString(2)));
         roleInfor.setJSBZ(Convert.toUnicode(rs.getString(3)));
       }

       rs.close();
       stmt.close();
     }catch(SQLException e) {
         System.out.println("错误原因:"+e.getMessage());
     }
     return roleInfor;
  }

  public java.util.HashMap getHashMap( String sCondition ){
    int iYGID=0;
    try {
      // The condition follows WHERE verbatim, so it must be a complete predicate; pass e.g. 1=1 to
      // read every row, since an empty string leaves an invalid statement whose error is only
      // printed.
      sSQL="select  "+ fieldList +"  from "+ this.tableName +" where " + sCondition;
      stmt = conn.createStatement();
      rs = stmt.executeQuery(sSQL);
      hashMap=new HashMap();

      while (rs.next()) {
        roleInfor=new RoleInfor();
        iYGID=rs.getInt(1);
        roleInfor.setJSID(rs.getInt(1));
 	roleInfor.setJSMC(Convert.toUnicode(rs.getString(2)));
 	roleInfor.setJSBZ(Convert.toUnicode(rs.getString(3)));
 	// Keyed by JSID, so each role appears once, and iteration follows HashMap order rather than
 	// table order.
 	hashMap.put(new Integer(iYGID),roleInfor);
      }
      rs.close();
      stmt.close();
    }catch (Exception e) {
        System.out.println(e.getMessage());
    }
    return hashMap;
  }

  public Collection getList(String sCondition){
      try{
	     sSQL="select  "+ fieldList +"  from "+ this.tableName +" where " + sCondition;
	     stmt = conn.createStatement();
         rs = stmt.executeQuery(sSQL);
         arrayList=new ArrayList();

         while (rs.next()) {
            roleInfor=new RoleInfor();
	        roleInfor.setJSID(rs.getInt(1));
 	        roleInfor.setJSMC(Convert.toUnicode(rs.getString(2)));
 	        roleInfor.setJSBZ(Convert.toUnicode(rs.getString(3)));
            arrayList.add(roleInfor);
         }
         rs.close();
         stmt.close();

      }catch(Exception e){
	      System.out.println(e.getMessage());
      }

      return arrayList;
  }
  public Collection getList(String sCondition,String sSortField,int iOrder, int iCurrentPage) {
       try {
	      stmt = conn.createStatement();
          DataList dataList=new DataList(stmt);
          // DataList builds and runs the sorted query for the requested page; the page details it
          // computes are kept in pageInfor for the caller to read after this call.
          rs=dataList.getResultSet(tableName,fieldList,sCondition,sSortField,iOrder,iCurrentPage);
          pageInfor=dataList.getPageInfor();
	      arrayList=new ArrayList();
          while (rs.next()) {
             roleInfor=new RoleInfor();
	         roleInfor.setJSID(rs.getInt(1));
 	         roleInfor.setJSMC(Convert.toUnicode(rs.getString(2)));
 	         roleInfor.setJSBZ(Convert.toUnicode(rs.getString(3)));
             arrayList.add(roleInfor);
          }
          rs.close();
          stmt.close();
        }catch(Exception e){
	       System.out.println(e.getMessage());
        }
        return arrayList;

  }


  /**
   * 增加角色信息，并将指定职务关联到该角色
   */
  public boolean add(String[] value_str , String[] ZWID_str) throws Exception{
	flag = false;

    DataAction dataAction=new DataAction(dataConn);
    try{

         // The caller's array is changed: slot 0 receives the new JSID from KeyGenerator, so after
         // the call it holds the key of the inserted role.
         value_str[0]=String.valueOf(KeyGenerator.getInstance().getNextKey(tableName));
         condition=fieldNames[0]+"="+value_str[0];
	     if(dataAction.isExist(tableName,condition)){
	    	 strMessage="主键值已经存在！";
	    	 return false;
	      }
	      // The name in slot 1 is placed into the condition as-is, so it must already be written
	      // as an SQL literal.
	      condition=fieldNames[1]+"="+value_str[1];
	      if(dataAction.isExist(tableName,condition)){
	    	  strMessage="角色名称已经存在！";
	    	  return false;
	      }
          String str_ZWID=Convert.toZeroStr(KenString.arrayToString(ZWID_str));
          // Positions listed in ZWID_str are pointed at the new role before the role row is
          // inserted, and the insert runs only when this update reports success.
          flag=dataAction.update("XT_ZWB","ZWJS="+value_str[0],"ZWID IN ("+str_ZWID+")");
          if(flag)
            flag=dataAction.add(tableName,fieldNames,value_str);
	      strMessage=dataAction.getMessage();
    }catch(Exception e){
    	throw e;
    }

    return flag;
  }

  /**
   * 修改角色信息，并重新设置关联到该角色的职务
   */
  public boolean update(String[] value_str,String[] ZWID_str) throws Exception {
     flag = false;
     DataAction dataAction=new DataAction(dataConn);
     try{
          // Name uniqueness ignores the role's own row, so keeping the current name passes while
          // taking another role's name fails.
          condition=fieldNames[1]+"="+value_str[1]+" and "+fieldNames[0]+"<>"+value_str[0];
          if(dataAction.isExist(tableName,condition)){
        	  strMessage="角色名称已经存在！";
        	  return false;
          }
          // Clearing every position linked to this role must come before the new links are set,
          // because in the other order the fresh links would be reset to 0. Only the final role
          // update decides the returned flag.
          dataAction.update("XT_ZWB","ZWJS=0","ZWJS ="+value_str[0]);
          String str_ZWID=Convert.toZeroStr(KenString.arrayToString(ZWID_str));
          dataAction.update("XT_ZWB","ZWJS="+value_str[0],"ZWID IN ("+str_ZWID+")");
	      condition="JSID="+value_str[0];
          flag=dataAction.update(tableName,fieldNames,value_str,condition);
          strMessage=dataAction.getMessage();
    }catch(Exception e){
    	throw e;
    }

    return flag;
  }
  /**
   * 删除角色信息
   */
  public boolean delete(int iJSID) throws Exception {
         flag = false;
    DataAction dataAction=new DataAction(dataConn);

    try{

            // 修改机构职务中对应角色信息
            dataAction.update("XT_ZWB","ZWJS=0","ZWJS ="+iJSID);
	        // 删除角色信息
	        condition=fieldNames[0]+"="+iJSID+"";
            // Returns only the deletion result; the unlink step before it is not checked.
            flag=dataAction.delete(tableName,condition);
        	strMessage=dataAction.getMessage();
    }catch(Exception e){
    	throw e;
    }

    return flag;
  }

    public String getZWIDS(int iJSID) throws Exception {
         // Starts at 0 so the result is never empty and can go straight into an IN list; rows 3
         // and 7 give 0,3,7.
         String temp="0";
         try {
             // ZWJS>0 skips unlinked positions, so iJSID 0 yields just 0.
             sSQL="select ZWID from XT_ZWB WHERE ZWJS >0 AND ZWJS="+iJSID;
             stmt = conn.createStatement();
             rs   = stmt.executeQuery(sSQL);

             while (rs.next()) {
			   temp +=","+rs.getInt(1);
             }
             rs.close();
             stmt.close();
        }catch(Exception e) {
              System.out.println("错误原因:"+e.getMessage());
        }
        return temp;
    }

    public String getZWIDS(int iJSID,int iBMID) throws Exception {
         String temp="0";
         try {
         	// An iBMID of 0 means no ZWBM filter is applied.
         	if( iBMID==0 ){
	             sSQL="select ZWID from XT_ZWB WHERE ZWJS >0 AND ZWJS="+iJSID;
         	}else {
	             sSQL="select ZWID from XT_ZWB WHERE ZWJS >0 AND ZWJS="+iJSID+" AND ZWBM="+iBMID;
         	}
             stmt = conn.createStatement();
             rs   = stmt.executeQuery(sSQL);

             while (rs.next()) {
			   temp +=","+rs.getInt(1);
             }
             rs.close();
             stmt.close();
        }catch(Exception e) {
              System.out.println("错误原因:"+e.getMessage());
        }
        return temp;
    }

/**
 * Only opens a connection and builds a Role; no query runs.
 */
public static void main(String[] args){
		DataConn dataConn=new DataConn();
		new Role(dataConn);
	}
}
