/*
 * Adds department-head lookups on top of Department. getUserInfor walks from an employee to the
 * employee's department and then to that department's head, leaving the last user looked up in the
 * userInfor field that the no-argument getUserInfor returns. isBMmanager records the departments
 * found in sFzrBmid, and getBMYGIDs and getFZR_BMID read that field afterwards. isBMmanager must
 * therefore run first on the same instance.
 */
package com.norbefen.system;

import com.norbefen.database.DataConn;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;

/**
 * 部门扩展类，返回主要取部门负责人信息
 */
public class DepartExtends extends Department{
	/** 用户管理的实例 */
	private User user = null	;
	/** 用户信息类 */
	private UserInfor userInfor = null;
	/** 未使用的表名、字段和条件 */
	private String sTableName = null;
	private String sFieldNames = null;
	private String sWhere = null;
	/** 数据库的连接 */
	private DataConn dataConn;
	private Connection conn = null;
	private Statement stmt = null;
	private ResultSet rs = null;
	private String sSql = "";
	// 用户所负责的部门编号，以逗号分隔，以 0 开头
	private String sFzrBmid = null;

	public DepartExtends(DataConn dataConnection) {
		super(dataConnection);
		dataConn = dataConnection;
		conn = dataConn.getConnection();
	}

	public Object getUserInfor(){
		return userInfor;
	}

	/**
	 * 根据用户ID取得该用户所在部门负责人的信息
	 * @param YGID 用户编号
	 * @return Object 用户信息类的对象的引用
	 */
	public Object getUserInfor(int YGID) {
		// The User helper is created on first use and then reused by both getUserInfor versions
		// and getBMYGIDs.
		if(user == null){
			user = new User(dataConn);
		}
		// The field is overwritten at each step. When no department is found it is left holding
		// the employee rather than a head.
		userInfor = (UserInfor)user.getInfor(YGID);
		if(userInfor == null){
			return null;
		}
		//取得用户部门信息和负责人
		DepartmentInfor dInfo = (DepartmentInfor)getDepartInfor(userInfor.getYGBM());
		if(dInfo == null){
			return null;
		}else{
			//取得部门负责人信息
			userInfor = (UserInfor)user.getInfor(dInfo.getBMFZR());
			dInfo = null;
			return userInfor;
		}
	}

	/**
	 * 根据用户查询条件取得该用户所在部门负责人的信息
	 * @param condition 查询的条件
	 * @return Object 用户信息类的对象的引用
	 */
	public Object getUserInfor(String condition) {
		if(user == null){
			user = new User(dataConn);
		}
		// This follows the same chain as the id version, starting from whichever employee
		// User.getInfor returns for the condition.
		userInfor = (UserInfor)user.getInfor(condition);
		if(userInfor == null){
			return null;
		}
		//取得用户部门信息和负责人
		DepartmentInfor dInfo = (DepartmentInfor)getDepartInfor(userInfor.getYGBM());
		if(dInfo == null){
			return null;
		}else{
			//取得部门负责人信息
			userInfor = (UserInfor)user.getInfor(dInfo.getBMFZR());
			dInfo = null;
			return userInfor;
		}
	}
	
	/**
	 * 判断用户是否是部门负责人
	 * @param YGID 用户编号
	 * @return boolean
	 */
	public boolean isBMmanager(int YGID) {
		// The field is reset on every call, so it reflects only this call. Heading departments 3
		// and 7 gives "0,3,7" and true, while heading none leaves "0" and returns false.
		sFzrBmid = "0";
		Collection list = getDepartList("BMFZR = " + YGID);
		Iterator iterList = list.iterator();
		DepartmentInfor  dInfo = null;
		boolean flag = false;
		while(iterList.hasNext()){
			flag = true;
			dInfo = (DepartmentInfor)iterList.next();
			sFzrBmid += "," + dInfo.getBMID();
		}
		return flag;
	}
	
	/**
	 * 判断用户是否是部门负责人
	 * @param condition 查询的条件
	 * @return boolean
	 */
	public boolean isBMmanager(String condition) {
		// This works like isBMmanager(int) but takes any department condition, so sFzrBmid lists
		// every matching department.
		sFzrBmid = "0";
		Collection list = getDepartList(condition);
		Iterator iterList = list.iterator();
		DepartmentInfor  dInfo = null;
		boolean flag = false;
		while(iterList.hasNext()){
			flag = true;
			dInfo = (DepartmentInfor)iterList.next();
			sFzrBmid += "," + dInfo.getBMID();
		}
		return flag;
	}
	
	/**
	 * 取得负责部门内所有用户的编号，以逗号分隔
	 * @return String
	 */
	public String getBMYGIDs() {
		if(user == null){
			user = new User(dataConn);
		}
		String sYGID = "0";
		// Before any isBMmanager call the field is null, and "0" comes back without a query.
		if(sFzrBmid == null){
			return sYGID;
		}
		StringBuffer condition = new StringBuffer();
		// The leading 0 in sFzrBmid keeps this IN list non-empty even when no department matched.
		condition.append("YGBM IN(").append(sFzrBmid).append(")");
		Collection list = user.getList(condition.toString());
		Iterator iterList = list.iterator();
		UserInfor  userInfor = null;
		while(iterList.hasNext()){
			userInfor = (UserInfor)iterList.next();
			sYGID += "," + userInfor.getYGID();
		}
		// The result is wrapped in zeros, for example "0,12,15,0" for employees 12 and 15, or
		// "0,0" when the departments have no staff.
		sYGID += ",0";
		return sYGID;
	}

	/**
	 * 取得部门负责人的部门编号
	 * @return String
	 */
	public String getFZR_BMID() {
		// This is null until isBMmanager has run on this instance.
		return sFzrBmid;
	}


	/**
	 * 测试
	 */
	public static void main(String[] args){
		DataConn dataConn = new DataConn();
		DepartExtends departExtends = new DepartExtends(dataConn);
		// The second line depends on the first, which fills sFzrBmid for employee 1.
		System.out.println(departExtends.isBMmanager(1));
		System.out.println(departExtends.getBMYGIDs());
	}
}
