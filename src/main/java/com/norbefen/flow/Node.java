/*
 * Reads and writes rows of table LC_MBJD as NodeInfor objects and keeps each row's JDSX ordered
 * among rows sharing its JDMB. Every query builds SQL from fieldList and caller condition text,
 * then copies the sixteen columns by position into setters, so fieldList, fieldNames and those
 * calls must keep one order. add, delete and change shift or swap JDSX through DataAction around
 * the row write. delete, change and getNodeUserID fetch nodes through getInfor first. Statement,
 * result set, flag, message and page state are inherited Base fields that each call overwrites.
 */
package com.norbefen.flow;

import com.norbefen.database.Base;
import com.norbefen.database.DataAction;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.database.KeyGenerator;
import com.norbefen.system.Role;
import com.norbefen.system.User;
import com.norbefen.system.UserInfor;
import com.norbefen.tool.CheckPartner;
import com.norbefen.tool.Convert;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

//流程的节点
public class Node extends Base
{
	//基本信息
	private final String tableName = "LC_MBJD";   //表名
	/**
	 * Its order fixes result set positions 1 to 16 and must match fieldNames.
	 */
	private final String fieldList = "JDID,JDMB,JDLXMC,JDMC,JDSM,JDBLQX,JDBLRY,JDBLSM,JDSX,JDHQ,SWLB,JSBM,JSID,ZWBM,ZWID,SJLD";   //字段列表
	private final String[] fieldNames = {"JDID","JDMB","JDLXMC","JDMC","JDSM","JDBLQX","JDBLRY","JDBLSM","JDSX","JDHQ","SWLB","JSBM","JSID","ZWBM","ZWID","SJLD"};   //字段数组
	private String[] fieldValues = {"","","","","","","","","","","","","","","",""};   //字段的值，对应于fieldNames
	
	//变量
	private NodeInfor currentInfor = null;
	/**
	 * Static: once CheckPartner.isValid() returns true, no Node instance checks again; until then
	 * every getInfor call repeats the check.
	 */
	private static boolean partnerValid = false;
	
	public Node(){}
	
	public Node(DataConn dataConn)
	{
		this.dataConn = dataConn;
		conn = dataConn.getConnection();
	}
	
	/**
	 * Returns null when no row has this JDID, when the partner check fails, or after a
	 * SQLException is printed.
	 */
	public Object getInfor(int iKey)
	{
	    if (!partnerValid){
	        if(!CheckPartner.isValid()) partnerValid = false;
	        else partnerValid = true;
	        
	        if(!partnerValid) return null;
        }
        
        
        intKey = iKey;
        // Cleared so that a missing row returns null rather than an earlier node.
        currentInfor = null;
		try
		{
			sSQL = "select " + fieldList + " from " + tableName + "  where JDID=" + intKey;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			if (rs.next())
			{
				currentInfor = new NodeInfor();
				intKey = rs.getInt(1);
				currentInfor.setJDID(intKey);
				currentInfor.setJDMB(rs.getInt(2));
				currentInfor.setJDLXMC(Convert.toUnicode(rs.getString(3)));
				currentInfor.setJDMC(Convert.toUnicode(rs.getString(4)));
				currentInfor.setJDSM(Convert.toUnicode(rs.getString(5)));
				currentInfor.setJDBLQX(rs.getInt(6));
				currentInfor.setJDBLRY(Convert.toZeroStr(rs.getString(7)));
				currentInfor.setJDBLSM(Convert.toUnicode(rs.getString(8)));
				currentInfor.setJDSX(rs.getInt(9));
				currentInfor.setJDHQ(rs.getInt(10));
				currentInfor.setSWLB(Convert.toUnicode(rs.getString(11)));
				currentInfor.setJSBM(rs.getInt(12));
				currentInfor.setJSID(rs.getInt(13));
				currentInfor.setZWBM(rs.getInt(14));
				currentInfor.setZWID(rs.getInt(15));
				currentInfor.setSJLD(rs.getInt(16));
			}
			rs.close();
			stmt.close();
		}
		catch(SQLException e)
		{System.out.println("错误原因:" + e.getMessage());}
		return currentInfor;
	}
	
	/**
	 * Maps every row matching the raw WHERE text by JDID, and a repeated JDID replaces the earlier
	 * entry. On any exception the message is printed and the hashMap field is returned as it
	 * stands.
	 */
	public HashMap getHashMap(String strCondition) {
		try {
			sSQL = "select "+fieldList+" from "+tableName+"  where "+strCondition;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			hashMap = new HashMap();
			while (rs.next())
			{
				currentInfor = new NodeInfor();
				intKey = rs.getInt(1);
				currentInfor.setJDID(intKey);
				currentInfor.setJDMB(rs.getInt(2));
				currentInfor.setJDLXMC(Convert.toUnicode(rs.getString(3)));
				currentInfor.setJDMC(Convert.toUnicode(rs.getString(4)));
				currentInfor.setJDSM(Convert.toUnicode(rs.getString(5)));
				currentInfor.setJDBLQX(rs.getInt(6));
				currentInfor.setJDBLRY(Convert.toZeroStr(rs.getString(7)));
				currentInfor.setJDBLSM(Convert.toUnicode(rs.getString(8)));
				currentInfor.setJDSX(rs.getInt(9));
				currentInfor.setJDHQ(rs.getInt(10));
				currentInfor.setSWLB(Convert.toUnicode(rs.getString(11)));
				currentInfor.setJSBM(rs.getInt(12));
				currentInfor.setJSID(rs.getInt(13));
				currentInfor.setZWBM(rs.getInt(14));
				currentInfor.setZWID(rs.getInt(15));
				currentInfor.setSJLD(rs.getInt(16));
				hashMap.put(new Integer(intKey),currentInfor);
			}
			rs.close();
			stmt.close();
		} catch(Exception e) { System.out.println("错误原因:"+e.getMessage()); }
		return hashMap;
	}
	
	/**
	 * Uses the same mapping as getHashMap, keeps rows in result set order, and handles exceptions
	 * the same way.
	 */
	public Collection getList(String strCondition) {
		try {
			sSQL = "select "+fieldList+" from "+tableName+"  where "+strCondition;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			arrayList = new ArrayList();
			while (rs.next())
			{
				currentInfor = new NodeInfor();
				intKey = rs.getInt(1);
				currentInfor.setJDID(intKey);
				currentInfor.setJDMB(rs.getInt(2));
				currentInfor.setJDLXMC(Convert.toUnicode(rs.getString(3)));
				currentInfor.setJDMC(Convert.toUnicode(rs.getString(4)));
				currentInfor.setJDSM(Convert.toUnicode(rs.getString(5)));
				currentInfor.setJDBLQX(rs.getInt(6));
				currentInfor.setJDBLRY(Convert.toZeroStr(rs.getString(7)));
				currentInfor.setJDBLSM(Convert.toUnicode(rs.getString(8)));
				currentInfor.setJDSX(rs.getInt(9));
				currentInfor.setJDHQ(rs.getInt(10));
				currentInfor.setSWLB(Convert.toUnicode(rs.getString(11)));
				currentInfor.setJSBM(rs.getInt(12));
				currentInfor.setJSID(rs.getInt(13));
				currentInfor.setZWBM(rs.getInt(14));
				currentInfor.setZWID(rs.getInt(15));
				currentInfor.setSJLD(rs.getInt(16));
				arrayList.add(currentInfor);
			}
			rs.close();
			stmt.close();
		} catch(Exception e) { System.out.println("错误原因:"+e.getMessage()); }
		return arrayList;
	}
	
	/**
	 * DataList picks the page from the condition, sort field, iOrder and iCurrentPage. pageInfor
	 * is replaced with its page data for the caller to read afterwards.
	 */
	public Collection getList(String strCondition,String strField,int iOrder,int iCurrentPage)
	{
		try {
			stmt = conn.createStatement();
			DataList dataList = new DataList(stmt);
			rs = dataList.getResultSet(tableName,fieldList,strCondition,strField,iOrder,iCurrentPage);
			pageInfor = dataList.getPageInfor();
			arrayList = new ArrayList();
			while (rs.next()) {
				currentInfor = new NodeInfor();
				intKey = rs.getInt(1);
				currentInfor.setJDID(intKey);
				currentInfor.setJDMB(rs.getInt(2));
				currentInfor.setJDLXMC(Convert.toUnicode(rs.getString(3)));
				currentInfor.setJDMC(Convert.toUnicode(rs.getString(4)));
				currentInfor.setJDSM(Convert.toUnicode(rs.getString(5)));
				currentInfor.setJDBLQX(rs.getInt(6));
				currentInfor.setJDBLRY(Convert.toZeroStr(rs.getString(7)));
				currentInfor.setJDBLSM(Convert.toUnicode(rs.getString(8)));
				currentInfor.setJDSX(rs.getInt(9));
				currentInfor.setJDHQ(rs.getInt(10));
				currentInfor.setSWLB(Convert.toUnicode(rs.getString(11)));
                currentInfor.setJSBM(rs.getInt(12));
                currentInfor.setJSID(rs.getInt(13));
                currentInfor.setZWBM(rs.getInt(14));
                currentInfor.setZWID(rs.getInt(15));
			    currentInfor.setSJLD(rs.getInt(16));
				arrayList.add(currentInfor);
			}
			rs.close();
			stmt.close();
		} catch(Exception e) { System.out.println("错误原因:"+e.getMessage()); }
		return arrayList;
	}
		
	//增加
	public boolean add(String[] value_str) throws Exception {
		flag = false;
		DataAction dataAction = new DataAction(dataConn);
		try {
			//id不是自增的，所以先查，确实是主键不重复
			value_str[0] = "'"+KeyGenerator.getInstance().getNextKey(tableName)+"'";
			sCond = fieldNames[0]+"="+value_str[0];
			if (dataAction.isExist(tableName,sCond)) {
				strMessage = "主键值已经存在！";
				return false;
			}
			
			//插入数据
			flag = dataAction.update(tableName,"JDSX=JDSX + 1","JDSX>"+value_str[8]+" and JDMB="+value_str[1]);
			
		    int iJDSX = Integer.parseInt(value_str[8])+1; 
		    value_str[8] = "'"+iJDSX+"'";
			flag = dataAction.add(tableName,fieldNames,value_str);
			strMessage = dataAction.getMessage();
		} catch(Exception e) {
			throw e;
		}
		return flag;
	}
	
	//更新
	public boolean update(String[] value_str) throws Exception {
		flag = false;
		DataAction dataAction = new DataAction(dataConn);
		try {
			sCond = fieldNames[0]+" = " + value_str[0];
			flag = dataAction.update(tableName,fieldNames,value_str,sCond);
			strMessage = dataAction.getMessage();
		} catch(Exception e) {
			throw e;
		}
		return flag;
	}
	
	//删除
	public boolean delete(int iJDID) throws Exception {
		flag = false;
		DataAction dataAction = new DataAction(dataConn);
		try {
		    currentInfor = (NodeInfor) this.getInfor(iJDID);
		    int iJDSX = currentInfor.getJDSX();
		    int iJDMB = currentInfor.getJDMB();
			flag = dataAction.update(tableName,"JDSX=JDSX - 1","JDSX>"+iJDSX+" and JDMB="+iJDMB);
			if (flag){
				sCond = fieldNames[0]+"="+iJDID+"";
				flag = dataAction.delete(tableName,sCond);
			}
			strMessage = dataAction.getMessage();
		} catch(Exception e) {
			throw e;
		}
		return flag;
	}
	
	//用于确定某个节点下的所有流程经办人的ID
	public String getNodeUserID(int iJDID, UserInfor userInfor) {
	    // Each list starts as "0" so that an IN clause from an unused source, such as str_YGID4
	    // when SJLD is not 1, still has a value.
	    String str_ZWID = "0", str_YGID1 = "0", str_YGID2 = "0", str_YGID3 = "0", str_YGID4 = "0", str_YGID = "0";
		try {
		    currentInfor = (NodeInfor) this.getInfor(iJDID);
		    if (currentInfor == null) return null;
		    
			//所有的节点审批人都已首选形式加入，故直接使用
			str_YGID1 = currentInfor.getJDBLRY();
			
			//获得所有角色相同的用户, 注意角色是只在行政角色下所表示的角色，而非所有的角色
			Role role = new Role(dataConn);
			// JSID with the user's YGBM gives ZWIDs through Role, which User then turns into
			// employee IDs.
			str_ZWID = role.getZWIDS(currentInfor.getJSID(),userInfor.getYGBM());
			
			User user = new User(dataConn);
			str_YGID2 = user.getYGIDS(str_ZWID);
			
			//获得所有岗位相同的用户
			str_YGID3 = user.getYGIDS(String.valueOf(currentInfor.getZWID()), currentInfor.getZWBM());
			
			//需要上级领导审批时加入当前用户的上级
			if (currentInfor.getSJLD() == 1) {
			    str_YGID4 = user.getParentUser(userInfor.getYGID());
			}
			
			//可以选择多个审批人
			sCond = "YGZT=0 AND ("
				+ "     YGID IN ("+str_YGID1+") " 
				+ " OR YGID IN ("+str_YGID2+") " 
				+ " OR YGID IN ("+str_YGID3+") "
				+ " OR YGID IN ("+str_YGID4+") ) ";
				
			// Keeps only YGZT=0 users found in any of the four lists and appends each ID after a
			// comma.
			UserInfor tempInfor = null;
			Iterator iterUser = user.getList(sCond).iterator();
			while(iterUser.hasNext()){
			    tempInfor = (UserInfor)iterUser.next();
			    str_YGID += (","+tempInfor.getYGID());
			}
		} catch(Exception e) {
			strMessage = e.getMessage();
			return null;	//出错时与节点不存在一样返回 null
		}
		
	    return str_YGID;
	}
	
	//用于调整节点的顺序
	public boolean change(int iFirst,int iSecond) throws Exception {
		flag = false;
		DataAction dataAction = new DataAction(dataConn);
		try {
		    currentInfor = (NodeInfor) this.getInfor(iFirst);
		    int iJDSX_first = currentInfor.getJDSX();
		    currentInfor = (NodeInfor) this.getInfor(iSecond);
		    int iJDSX_second = currentInfor.getJDSX();
		    
			flag = dataAction.update(tableName,"JDSX="+iJDSX_second,"JDID="+iFirst);
			if (flag){
				flag = dataAction.update(tableName,"JDSX="+iJDSX_first,"JDID="+iSecond);
			}
			strMessage = dataAction.getMessage();
		} catch(Exception e) {
			throw e;
		}
		return flag;
	}
}
